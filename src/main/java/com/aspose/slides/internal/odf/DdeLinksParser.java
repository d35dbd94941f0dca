/*
 * Collects dde-link elements into a list and writes them back inside a container element.
 * resetFields creates the empty list. parseContent appends one DdeLinkElement per dde-link child
 * in document order and skips all other children. writeContent emits each stored link as
 * table:dde-link between the container's own start and end tags. initDelegates builds two delegate
 * objects, each identified by a fixed string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DdeLinksParser extends ElementBase {
    public static abstract class DdeLinksSetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }

    private static final NameIndex ELEMENT_NAMES = new NameIndex("dde-link");

    /**
     * Filled by parseContent in input order; duplicate links are kept as separate entries.
     */
    private List<DdeLinkElement> ddeLinks;

    private DdeLinkElement.DdeLinksSetDelegate appendDelegate;
    private DdeLinkElement.AddDelegate addDelegate;

    public DdeLinksParser() {
        init();
    }

    public DdeLinksParser(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void resetFields() {
        ddeLinks = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String tagName = reader.getElementName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // readed: a skip already moved the reader to the next node; 1 = element, 15 = end element
        boolean readed = false;
        while (((readed && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getElementName(), tagName))) {
            readed = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                // Only the local name dde-link is recognised. For example, children dde-link, foo,
                // dde-link give two list entries, and foo is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        DdeLinkElement val = new DdeLinkElement(reader);
                        ddeLinks.addItem(val);
                        break;

                    default:
                        reader.skip();
                        readed = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(namespacePrefix, tagName, null);

        // The finally block disposes the enumerator when it implements IDisposable, so it is
        // released even if writing a link fails.
        List.Enumerator<DdeLinkElement> enumerator = ddeLinks.iterator();
        try {
            while (enumerator.hasNext()) {
                DdeLinkElement ddeLink = enumerator.next();
                ddeLink.writeContent("table", writer, "dde-link");
            }
        } finally {
            if (Operators.is(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId, which returns a fixed identifier
        // string.
        addDelegate = new DdeLinkElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData.AddDdeLinkInternal()";
            }
        };
        appendDelegate = new DdeLinkElement.DdeLinksSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData.AppendDdeLinkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinkElementData)";
            }
        };
    }
}
