/*
 * Reads and writes an XML element that holds one unsigned builtInGroupCount attribute and at most
 * one functionGroup child. The XmlReader constructor hands the reader to the inherited
 * parseElement. parseContent reads the attributes first, then walks child nodes until the matching
 * end tag, building a NameElement4 for a functionGroup child and skipping any other child.
 * writeContent writes the element back, leaves out builtInGroupCount when it holds 16, and writes
 * the child under the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FunctionGroups extends ElementBase {
    /**
     * Index 0 is the child element name matched in parseContent, and index 1 is the attribute name
     * matched in readAttributes, so both switches use this one table.
     */
    private static final NameIndex attrNames = new NameIndex("functionGroup", "builtInGroupCount");
    /**
     * Kept as a long so the whole unsigned 32-bit range, 0 to 4294967295, fits without turning
     * negative.
     */
    private long builtInGroupCount;
    private NameElement4.NameElementDelegateB addFunctionGroupDelegate;
    private NameElement4 functionGroup;
    private NameElement4.NameElementDelegateA setFunctionGroupDelegate;

    @Override
    protected void onConstructed() {
    }

    public FunctionGroups() {
        init();
    }

    public static abstract class AddFunctionGroupDelegate extends Delegate {
    }

    public static abstract class SetFunctionGroupDelegate extends Delegate {
        public abstract void invoke(FunctionGroups object);
    }

    public FunctionGroups(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each attribute is looked up first by getAttributeName, and by resolveName only when that
     * lookup misses. Attributes named xmlns are skipped, and unknown names change nothing.
     */
    private void readAttributes(XmlReader reader) {
        String attrValue;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName()))
                continue;
            boolean handled = false;
            switch (attrNames.indexOf(reader.getAttributeName())) {
                case 1:
                    attrValue = reader.getAttributeValue();
                    // The mask keeps only the low 32 bits. If parsing "4294967295" yields the int
                    // -1, the stored value becomes 4294967295L rather than -1.
                    builtInGroupCount = NameValidator.parseUnsignedInt(attrValue) & 0xFFFFFFFFL;
                    handled = true;
                    break;
            }
            if (!handled) {
                switch (attrNames.indexOf(resolveName(reader))) {
                    case 1:
                        attrValue = reader.getAttributeValue();
                        builtInGroupCount = NameValidator.parseUnsignedInt(attrValue) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        // Moves back from the last attribute to the element, so the isEmptyElement and read calls
        // in parseContent act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
        addFunctionGroupDelegate = new NameElement4.NameElementDelegateB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData.AddFunctionGroupInternal()";
            }
        };
        setFunctionGroupDelegate = new NameElement4.NameElementDelegateA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupsElementData.SetFunctionGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FunctionGroupElementData)";
            }
        };
    }

    @Override
    protected void resetFields() {
        // 16 is the value writeContent leaves out, so a builtInGroupCount equal to 16 is never
        // written.
        builtInGroupCount = 0x00000010L;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String startElementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) return;
        boolean next = false;
        // After skip the reader already stands on the following node, so next lets the loop
        // examine that node without another read. It calls read only once atEndOfElement reports
        // true.
        while ((next && !reader.atEndOfElement()) || reader.read()) {
            next = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.namesEqual(reader.getName(), startElementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (attrNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The NameElement4 constructor consumes the child's subtree. A second
                    // functionGroup child replaces the first, so only the last one read is kept
                    // and written.
                    functionGroup = new NameElement4(reader);
                    continue;
            }
            reader.skip();
            next = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        Object attrValue;
        // The attribute goes out before the child, because an XML writer accepts no attributes
        // once child content has started.
        if ((builtInGroupCount & 0xFFFFFFFFL) != 0x00000010L) {
            attrValue = NameValidator.formatUnsignedInt(builtInGroupCount);
            writer.writeUriAttribute("builtInGroupCount", (String) attrValue);
        }
        if (functionGroup != null)
            functionGroup.writeContent("ssml", writer, "functionGroup");
        writer.writeEndElement();
    }
}
