/*
 * Parses and writes a tick labels element whose only content is an optional extension list child.
 * parseContent builds an ExtensionListElement2 from an extLst child, stores it through setExtLst
 * and skips every other child. writeContent writes the element and, when a list is present, that
 * list under the "cx" prefix. The setter delegate created in initDelegates routes an externally
 * supplied list into the same field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TickLabelsExtLst extends ElementBase {
    /**
     * Its single name, extLst, is matched against child element names, not against attributes.
     */
    private static final NameIndex ATTRIBUTE_NAMES;
    private ExtensionListElement2.ExtensionListSetter setExtLstDelegate;
    private ExtensionListElement2 extLst;
    private ExtensionListElement2.ExtensionListFactory addExtLstDelegate;

    public TickLabelsExtLst() {
        init();
    }

    public TickLabelsExtLst(XmlReader xReader) {
        parseElement(xReader);
    }

    /**
     * Each call replaces any earlier list, so with two extLst children only the last one is kept.
     */
    private void setExtLst(ExtensionListElement2 obj) {
        extLst = obj;
    }

    /**
     * No attributes are read, so the reader stays on the element and the isEmptyElement test below
     * sees the element itself.
     */
    private void parseChildren(XmlReader xReader) {
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xReader) {
        String currentElName = xReader.getLocalName();
        parseChildren(xReader);
        // A self-closing element leaves extLst as it was, which is null on a new instance.
        if (xReader.isEmptyElement()) {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean skipped = false;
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
                            // The child parser reads through the extLst subtree itself, so skipped
                            // stays false and the loop reads the next node normally.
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
        // Without an extension list, the output is an empty element.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData.AddExtLstInternal()";
            }
        };
        // apply stores the given list through setExtLst, the same path parseContent uses, so both
        // routes set the one field.
        setExtLstDelegate = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public void apply(ExtensionListElement2 extLst) {
                TickLabelsExtLst.this.setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Exposes the setter delegate so other code can assign this element's extension list without
     * calling the private setter.
     */
    public final ExtensionListElement2.ExtensionListSetter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    static {
        ATTRIBUTE_NAMES = new NameIndex("extLst");
    }

    public static abstract class SetExtLstDelegate extends Delegate {
    }

    public static abstract class AddExtLstDelegate extends Delegate {
        public abstract TickLabelsExtLst createExtLst();
    }
}
