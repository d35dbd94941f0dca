/*
 * Models a list of custData entries plus an optional tags reference. Parsing reads each custData
 * child into a CustomerDataElement appended to customerDataList, reads a tags child into a
 * RelIdElement2 and skips anything else. Code that builds the element instead goes through the
 * delegates from initDelegates, whose create methods call addCustomerData and addTags.
 * writeContent emits all custData items in list order, then tags when present. resetFields creates
 * the list that both parsing and addCustomerData append to, so it must have run before either.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomerDataListElement extends ElementBase {
    public static abstract class AddCustomerDataDelegate extends Delegate {
        public abstract CustomerDataListElement create();
    }

    public static abstract class AppendCustomerDataDelegate extends Delegate {
    }

    /**
     * Index 0 is custData and index 1 is tags, matching the case labels in parseContent.
     */
    private static final NameIndex childKeys = new NameIndex(
            "custData",
            "tags");

    private List<CustomerDataElement> customerDataList;
    private RelIdElement2 tags;

    /**
     * Built by initDelegates: the add delegates forward to the private add methods, while the
     * append and set ones carry only an identifier string.
     */
    private CustomerDataElement.AddDelegate addCustomerDataDelegate;
    private CustomerDataElement.AppendDelegate appendCustomerDataDelegate;
    private RelIdElement2.Factory addTagsDelegate;
    private RelIdElement2.Setter setTagsDelegate;

    public CustomerDataListElement() {
        init();
    }

    public CustomerDataListElement(XmlReader rdr) {
        parseElement(rdr);
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Appends a new, empty entry and returns it for the caller to fill; each call adds one more
     * item, even when an equal entry already exists.
     */
    private CustomerDataElement addCustomerData() {
        CustomerDataElement custElem = new CustomerDataElement();
        customerDataList.addItem(custElem);
        return custElem;
    }

    /**
     * Refuses a second tags element by throwing, unlike parseContent, which assigns tags directly
     * and lets a later <tags> child replace an earlier one.
     */
    private RelIdElement2 addTags() {
        if (tags != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tags> element can be added.");
        }
        tags = new RelIdElement2();
        return tags;
    }

    private void readAttributes(XmlReader rdr) {
    }

    public final RelIdElement2 getTags() {
        return tags;
    }

    @Override
    protected void resetFields() {
        customerDataList = new List<CustomerDataElement>();
    }

    @Override
    protected void parseContent(XmlReader rdr) {
        String elemName = rdr.getLocalName();
        readAttributes(rdr);
        if (rdr.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Reads a new node only when the previous step did not skip, because a skip has already
        // moved the reader on.
        while (((skipped && !rdr.isEof()) || rdr.read())
                && (rdr.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(rdr.getLocalName(), elemName))) {
            skipped = false;
            if (rdr.getNodeType() != XmlNodeKind.Element) continue;
            int anIndex = childKeys.indexOf(rdr.getLocalName());
            switch (anIndex) {
                case 0:
                    // Each custData occurrence adds one item, so the list keeps document order.
                    CustomerDataElement __custData = new CustomerDataElement(rdr);
                    customerDataList.addItem(__custData);
                    break;
                case 1:
                    // A repeated tags child overwrites the earlier one without error.
                    tags = new RelIdElement2(rdr);
                    break;
                default:
                    rdr.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter wtr, String elemName) {
        wtr.writeStartElement(nsUri, elemName, null);
        // The finally block disposes the enumerator when it implements IDisposable, even if a
        // child's writeContent throws.
        List.Enumerator<CustomerDataElement> enumerator = customerDataList.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("p", wtr, "custData");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // tags is written after all custData items and left out when it is null.
        if (tags != null) tags.writeContent("p", wtr, "tags");
        wtr.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        this.addCustomerDataDelegate = new CustomerDataElement.AddDelegate() {
            public CustomerDataElement create() {
                return addCustomerData();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AddCustDataInternal()";
            }
        };
        this.appendCustomerDataDelegate = new CustomerDataElement.AppendDelegate() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AppendCustDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataElementData)";
            }
        };
        this.addTagsDelegate = new RelIdElement2.Factory() {
            public RelIdElement2 create() {
                return addTags();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.AddTagsInternal()";
            }
        };
        this.setTagsDelegate = new RelIdElement2.Setter() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomerDataListElementData.SetTagsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TagsDataElementData)";
            }
        };
    }

    /**
     * Returns the delegate whose create adds a new custData entry through addCustomerData.
     */
    public final CustomerDataElement.AddDelegate getAddDelegate() {
        return addCustomerDataDelegate;
    }


    public final RelIdElement2.Factory getAddTagsDelegate() {
        return this.addTagsDelegate;
    }

    /**
     * Returns the entries in the order they were parsed or added, or an empty array when there are
     * none.
     */
    public final CustomerDataElement[] getCustomerDataArray() {
        return customerDataList.toArray(new CustomerDataElement[0]);
    }
}
