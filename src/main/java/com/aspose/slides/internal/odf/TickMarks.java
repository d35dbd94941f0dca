/*
 * Parses and writes a tick marks element that has an optional type attribute and an optional
 * extension list child. One name table serves both: index 1, "type", is looked up among the
 * attributes and converted with TickMarkType, and index 0, "extLst", is looked up among the child
 * elements and parsed into an ExtensionListElement2. writeContent emits the type only when it is
 * not 0 and the list only when present, so a default instance writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TickMarks extends ElementBase {
    /**
     * Attribute and child lookups share this table. An attribute named extLst, or a child named
     * type, matches an index that no case handles, so the attribute is ignored and the child is
     * skipped.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    private ExtensionListElement2.ExtensionListFactory addExtLstDelegate;
    private int type;
    private ExtensionListElement2.ExtensionListSetter setExtLstDelegate;
    private ExtensionListElement2 extLst;

    public TickMarks() {
        init();
    }

    public TickMarks(XmlReader xReader) {
        parseElement(xReader);
    }

    private void setExtLst(ExtensionListElement2 obj) {
        extLst = obj;
    }

    /**
     * Only the type attribute is taken; every other attribute, including namespace declarations,
     * leaves the fields unchanged.
     */
    private void parseAttributes(XmlReader xReader) {
        while (xReader.moveToNextAttribute()) {
            if ("xmlns".equals(xReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(xReader.getName())) {
                case 1: {
                    type = TickMarkType.parseTickMarkType(xReader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                // retry with the name resolved by the base class
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(xReader))) {
                    case 1: {
                        type = TickMarkType.parseTickMarkType(xReader.getValue());
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        xReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // 0 is the value that writeContent treats as unset, so a reset element writes no type
        // attribute.
        type = 0;
    }

    /**
     * Stores the code directly with no check; a value of 0 suppresses the attribute when the
     * element is written.
     */
    public final void setType(int value) {
        type = value;
    }

    @Override
    protected void parseContent(XmlReader xReader) {
        String currentElName = xReader.getLocalName();
        parseAttributes(xReader);
        if (xReader.isEmptyElement()) {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean skipped = false;
        // The loop runs until this element's end tag (node type 15) or the end of input, and no
        // read() follows a skip unless the reader is at EOF.
        while (skipped && !xReader.isEof() || xReader.read()) {
            skipped = false;
            switch (xReader.getNodeType()) {
                case 15: {
                    if (StringUtil.areEqual(xReader.getLocalName(), currentElName)) {
                        return;
                    }
                    break;
                }
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(xReader.getLocalName())) {
                        case 0: {
                            // ExtensionListElement2 reads its own subtree, so the loop resumes
                            // with a normal read; a later extLst child overwrites this one.
                            setExtLst(new ExtensionListElement2(xReader));
                            break;
                        }
                        default: {
                            xReader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Example: an element parsed without a type attribute keeps the 0 set by resetFields, so
        // it is written back without one.
        if (type != 0) {
            writer.writeAttribute("type", TickMarkType.formatTickMarkType(type));
        }
        if (extLst != null) {
            extLst.writeContent("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addExtLstDelegate = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData.AddExtLstInternal()";
            }
        };
        // apply forwards to the private setExtLst, which gives outside code the same way of
        // setting extLst that parsing uses.
        setExtLstDelegate = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public void apply(ExtensionListElement2 extLst) {
                TickMarks.this.setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    public final ExtensionListElement2.ExtensionListSetter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    /**
     * Returns the raw integer code, which is 0 when no type has been read or set since the last
     * reset.
     */
    public final int getType() {
        return type;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("extLst", "type");
    }

    public static abstract class SetExtLstDelegate extends Delegate {
        public abstract void setExtLst(TickMarks obj);
    }

    public static abstract class AddExtLstDelegate extends Delegate {
    }
}
