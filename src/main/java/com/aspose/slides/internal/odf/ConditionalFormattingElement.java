/*
 * Models a conditional formatting element: its pivot flag and sqref text attributes, a list of
 * cfRule children and an optional extLst child. readAttributes looks attributes up in the same
 * name index as the children, using entries 2 and 3, while parseContent acts only on entries 0 and
 * 1 and skips any other child. writeContent emits the attributes first, then every rule in parse
 * order, then extLst, so the output order is fixed whatever the input order. The setExtLst
 * delegate built in initDelegates routes to the private setExtLst method and is the only delegate
 * here with an invoke body.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConditionalFormattingElement extends ElementBase {
    public static abstract class SetDelegate extends Delegate {
        public abstract void invoke(ConditionalFormattingElement value);
    }

    public static abstract class AddDelegate extends Delegate {
    }

    /**
     * Indices 0 and 1 name child elements and 2 and 3 name attributes; the switches in
     * readAttributes and parseContent depend on this order, so inserting a name shifts every case.
     */
    private static final NameIndex childNames = new NameIndex("cfRule", "extLst", "pivot", "sqref");

    private void setExtLst(ExtensionListElementData value) {
        extLst = value;
    }

    private void readAttributes(XmlReader xmlReader) {
        // Visits each attribute in turn; namespace declarations with the "xmlns" prefix are passed
        // over.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isProcessed = false;
            // First matches the attribute's name as written; if that is not pivot or sqref, the
            // name from resolveName gets a second lookup below.
            switch (childNames.indexOf(xmlReader.getName())) {
            case 2:
                pivot = NameValidator.toBoolean(xmlReader.getValue());
                isProcessed = true;
                break;
            case 3:
                sqref = xmlReader.getValue();
                isProcessed = true;
                break;
            }
            if (!isProcessed) {
                switch (childNames.indexOf(resolveName(xmlReader))) {
                case 2: {
                    pivot = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                }
                case 3: {
                    sqref = xmlReader.getValue();
                    break;
                }
                }
            }
        }
        // Returns the reader from the last attribute to the element node so parseContent can test
        // isEmptyElement and read the children.
        xmlReader.moveToElement();
    }

    private boolean pivot;
    private List<ConditionalFormatRule> cfRules;
    private ConditionalFormatRule.AddHandler addCfRule;
    private String sqref;
    private ExtensionListElementData extLst;
    private ExtensionListElementData.ExtensionListAdder addExtLst;
    private ExtensionListElementData.ExtensionListSetter setExtLst;

    @Override
    protected void resetFields() {
        // pivot defaults to false and cfRules to an empty list; sqref and extLst are not touched
        // here.
        pivot = false;
        cfRules = new List<ConditionalFormatRule>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Stored so the loop returns only at the end tag with this element's local name.
        String suffix = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;
        // set after skip(), which already moved the reader to the next node
        boolean isProcessed = false;
        // A skip leaves the reader on the following node, so read() is called then only at end of
        // file; after a parsed child or any other node it advances once.
        while (isProcessed && !xmlReader.isEof() || xmlReader.read())
        {
            isProcessed = false;
            switch (xmlReader.getNodeType()) {
            case 1:
                switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // Each cfRule child is appended, so the list keeps document order and
                    // duplicates.
                    ConditionalFormatRule element = new ConditionalFormatRule(xmlReader);
                    cfRules.addItem(element);
                    break;
                }
                case 1: {
                    // A repeated extLst child replaces the earlier one; only the last is kept.
                    extLst = new ExtensionListElementData(xmlReader);
                    break;
                }
                default:
                    xmlReader.skip();
                    isProcessed = true;
                    break;
                }
                continue;
            // Node type 15 is an end element; an end tag with another local name is ignored.
            case 15:
                if (StringUtil.areEqual(xmlReader.getLocalName(), suffix)) {
                    return;
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns) {
        writer.writeStartElement(prefix, ns, null);
        // The attribute appears only for a true flag, written as "1"; false is the default and is
        // omitted.
        if (pivot) writer.writeUriAttribute("pivot", pivot ? "1" : "0");
        // sqref is omitted when no value was read or set.
        if (sqref != null) writer.writeUriAttribute("sqref", sqref);
        {
            List.Enumerator<ConditionalFormatRule> enumerator = cfRules.iterator();
            try {
                while (enumerator.hasNext()) {
                    ConditionalFormatRule value = enumerator.next();
                    value.writeContent("ssml", writer, "cfRule");
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
            }
        }
        // extLst is written after all rules.
        if (extLst != null) extLst.writeContent("ssml", writer, "extLst");
        writer.writeEndElement();
    }

    public ConditionalFormattingElement() {
        init();
    }

    public ConditionalFormattingElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addCfRule = new ConditionalFormatRule.AddHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AddCfRuleInternal()";
            }
        };
        appendCfRule = new ConditionalFormatRule.SetHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AppendCfRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData)";
            }
        };
        addExtLst = new ExtensionListElementData.ExtensionListAdder() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AddExtLstInternal()";
            }
        };
        // Unlike the other delegates here, this one has an invoke that stores the given list
        // through setExtLst on the enclosing instance.
        setExtLst = new ExtensionListElementData.ExtensionListSetter() {
            @Override
            public void invoke(ExtensionListElementData value) {
                ConditionalFormattingElement.this.setExtLst(value);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    private ConditionalFormatRule.SetHandler appendCfRule;
}
