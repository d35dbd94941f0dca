/*
 * Reads and writes one conditional-format value object. parseContent pulls the type, val and gte
 * attributes through parseAttributes, then walks the child nodes, keeping an extLst child and
 * skipping every other one. writeContent emits the same attributes plus that child. A single
 * NameIndex serves both steps: index 0 is acted on only for a child element, and indexes 1 to 3
 * only for attributes. resetFields supplies the defaults that writeContent compares against when
 * it decides which attributes to leave out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CfvoElement extends ElementBase {
    private static final NameIndex attrNames = new NameIndex("extLst", "type", "val", "gte");

    public abstract static class CfvoSetCallback extends Delegate {
    }
    public abstract static class CfvoAddCallback extends Delegate {
    }

    public CfvoElement() {
        init();
    }

    public CfvoElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * EnumConverter converts this to and from the type attribute text; resetFields sets it to 0.
     */
    private int type;
    private String value;
    private boolean greaterOrEqual;
    private ExtensionListElementData extLst;
    /**
     * initDelegates builds these delegate holders; the setter forwards its argument to setExtLst,
     * while the adder only reports an identifier string.
     */
    private ExtensionListElementData.ExtensionListAdder addExtLstCallback;
    private ExtensionListElementData.ExtensionListSetter setExtLstCallback;

    private void setExtLst(ExtensionListElementData extLst) { this.extLst = extLst; }

    private void parseAttributes(XmlReader reader) {
        // Namespace declarations are skipped, and each other attribute is tried by its local name
        // first. Only a miss falls through to a second lookup with the name from resolveName, and
        // names that miss both lookups are ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean wellKnownAttr = true;
            String attrPrefix = reader.getLocalName();
            switch (attrNames.indexOf(attrPrefix)) {
                case 1: type = EnumConverter.parseCfvoType(reader.getValue()); break;
                case 2: value = reader.getValue(); break;
                case 3: {
                    String s = reader.getValue();
                    greaterOrEqual = NameValidator.parseBoolean(s);
                } break;
                default: { wellKnownAttr = false; } break;
            }
            if (wellKnownAttr)
                continue;

            String attrName = resolveName(reader);
            switch (attrNames.indexOf(attrName)) {
                case 1: type = EnumConverter.parseCfvoType(reader.getValue()); break;
                case 2: value = reader.getValue(); break;
                case 3: {
                    String s = reader.getValue();
                    greaterOrEqual = NameValidator.parseBoolean(s);
                } break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in parseContent see the element itself.
        reader.moveToElement();
    }

    @Override protected void resetFields() {
        type = 0;
        // gte defaults to true, so writeContent writes it only when it is false.
        greaterOrEqual = true;
    }

    @Override protected void parseContent(XmlReader reader) {
        String elemQualName = reader.getName();

        parseAttributes(reader);

        // A self-closing element has no children and no closing node, so reading on would consume
        // the parent's next node.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // If a skip lands at end of input, the first clause is false and read() is called, which
        // returns false there and ends the loop.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 15: {
                    // Parsing ends only at the closing node whose qualified name equals the one
                    // captured at entry, which leaves the reader on this element's own end.
                    if (StringUtil.areEqual(reader.getName(), elemQualName))
                        return;
                } break;

                case 1: {
                    String elemName = reader.getLocalName();
                    switch (attrNames.indexOf(elemName)) {
                        case 0: {
                            // A repeated extLst child replaces the earlier one, so only the last
                            // one is kept.
                            ExtensionListElementData extLstObj = new ExtensionListElementData(reader);
                            extLst = extLstObj;
                        } break;
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                } break;
            }
        }
    }

    @Override public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elemName) {
        writer.writeStartElement(nsPrefix, elemName, null);
        // type is always written, even at its reset value of 0.
        writer.writeUriAttribute("type", EnumConverter.formatCfvoType(type));
        if (value != null)
            writer.writeUriAttribute("val", value);
        // Because gte is emitted only when it is false, its text here is always 0.
        if (!greaterOrEqual)
            writer.writeUriAttribute("gte", (greaterOrEqual ? "1" : "0"));
        if (extLst != null)
            extLst.writeContent("ssml", writer, "extLst");
        writer.writeEndElement();
    }

    @Override protected void onConstructed() {
    }

    @Override protected void initDelegates() {
        addExtLstCallback = new ExtensionListElementData.ExtensionListAdder() {
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData.AddExtLstInternal()";
            }
        };

        setExtLstCallback = new ExtensionListElementData.ExtensionListSetter() {
            @Override public void invoke(ExtensionListElementData value) {
                setExtLst(value);
            }
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }



}
