/*
 * Models an axis title element with up to four optional parts: tx, spPr, txPr and extLst. Each
 * part is held in a nullable field that stays null until it is parsed, added or set. The reader
 * constructor fills the fields in parseContent, which walks the element's children and builds each
 * recognised child straight from the reader. writeContent emits the non-null parts back under the
 * cx prefix. Outside code reaches the parts through delegate objects built in initDelegates: the
 * adders go through addTx, addSpPr and addTxPr, which refuse a second instance, while the setters
 * overwrite a part without any check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AxisTitleElementData extends ElementBase
{
    /**
     * parseContent switches on the position returned here, so 0 is tx, 1 is spPr, 2 is txPr and 3
     * is extLst. Any other index reaches the default branch and the child is skipped.
     */
    private final static NameIndex childNames = new NameIndex("tx", "spPr", "txPr", "extLst");

    private ShapeProperties spPr;
    private ShapeProperties.Factory spPrAdder;
    private ShapeProperties.Setter spPrSetter;
    private TextBodyData txPr;
    private TextBodyData.TextBodyFactory txPrAdder;
    private TextBodyData.TextBodyVisitor txPrSetter;
    private ExtensionListElement2 extLst;
    private ExtensionListElement2.ExtensionListFactory extLstAdder;
    private ExtensionListElement2.ExtensionListSetter extLstSetter;

    private TextElementData tx;
    private TextElementData.TextElementDataFactory txAdder;
    private TextElementData.TextElementDataAppender txSetter;

    /**
     * The private setters replace a part unconditionally, unlike the add methods below, and each
     * is reached only through its setter delegate from initDelegates.
     */
    private void setSpPr(ShapeProperties value) { spPr = value; }

    private void setTxPr(TextBodyData value) { txPr = value; }

    private void setExtLst(ExtensionListElement2 value) { extLst = value; }

    private void setTx(TextElementData value) { tx = value; }

    /**
     * The element reads no attributes, so there is no attribute state to restore here and
     * readAttributes below is empty.
     */
    @Override
    protected void resetFields() { }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is captured before any read so the loop can recognise this element's own
        // closing tag and stop there.
        String endElement = reader.getLocalName();
        boolean flag;
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Walks the child elements up to the matching end element; unknown children are skipped.
        outer:
        while (true) {
            // flag records that reader.skip() has already moved the reader to the next node, so
            // the loop condition must test that node instead of calling read() and passing over
            // it.
            flag = false;
            while ((flag || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), endElement)))
            {
                // Whitespace, text and other non-element nodes restart the outer loop, which
                // clears flag and reads on.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                int index = childNames.indexOf(reader.getLocalName()); {
                    switch (index) {
                        case 0:
                            // A repeated child simply replaces the earlier one, because only the
                            // add methods enforce a single instance. After each recognised child
                            // the outer loop restarts with flag cleared, so the next node is
                            // fetched with read().
                            tx = new TextElementData(reader);
                            continue outer;

                        case 1:
                            spPr = new ShapeProperties(reader);
                            continue outer;

                        case 2:
                            txPr = new TextBodyData(reader);
                            continue outer;

                        case 3:
                            extLst = new ExtensionListElement2(reader);
                            continue outer;

                        // An unrecognised element is skipped whole and flag stays set. For
                        // <tx/><foo/><spPr/>, the skip of foo leaves the reader on spPr, which is
                        // then matched without an extra read.
                        default:
                            reader.skip();
                            flag = true;
                            break;
                    }
                }
            }
            return;
        }
    }

    @Override
    protected void onConstructed() { }

    /**
     * Each delegate pairs a fixed getDelegateId string with a call on this instance, so code
     * holding only the delegate can create or replace one part.
     */
    @Override
    protected void initDelegates() {
        txAdder = new TextElementData.TextElementDataFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxInternal()";
            }

            @Override
            public TextElementData create() {
                return AxisTitleElementData.this.addTx();
            }
        };
        txSetter = new TextElementData.TextElementDataAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
            }

            @Override
            public void append(TextElementData value) {
                AxisTitleElementData.this.setTx(value);
            }
        };
        spPrAdder = new ShapeProperties.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties create() {
                return AxisTitleElementData.this.addSpPr();
            }
        };
        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void setValue(ShapeProperties value) {
                AxisTitleElementData.this.setSpPr(value);
            }
        };
        txPrAdder = new TextBodyData.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxPrInternal()";
            }

            @Override
            public TextBodyData create() {
                return AxisTitleElementData.this.addTxPr();
            }
        };
        txPrSetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBodyData value) {
                AxisTitleElementData.this.setTxPr(value);
            }
        };
        extLstAdder = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 value) {
                AxisTitleElementData.this.setExtLst(value);
            }
        };
    }

    /**
     * Parts are written in the fixed order tx, spPr, txPr, extLst with the cx prefix, whatever
     * order they were read in, and null parts are left out. An instance with nothing set writes
     * only the bare element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (tx != null)
            tx.writeContent("cx", writer, "tx");
        if (spPr != null)
            spPr.writeContent("cx", writer, "spPr");
        if (txPr != null)
            txPr.writeContent("cx", writer, "txPr");
        if (extLst != null)
            extLst.writeContent("cx", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * The no-argument constructor starts empty through init(). The reader constructor below builds
     * the instance through parseElement instead.
     */
    public AxisTitleElementData() {
        init();
    }

    public AxisTitleElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Throws if tx already exists, so replacing it must go through the setter delegate. Otherwise
     * the new empty part is stored and returned, and the caller fills the same object the element
     * will later write.
     */
    private TextElementData addTx() {
        if (tx != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        this.tx = new TextElementData();
        return this.tx;
    }

    private ShapeProperties addSpPr() {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        this.spPr = new ShapeProperties();
        return this.spPr;
    }

    private TextBodyData addTxPr() {
        if (txPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        this.txPr = new TextBodyData();
        return this.txPr;
    }

    public final TextBodyData getTxPr() {
        return txPr;
    }

    public final ExtensionListElement2.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    public final TextElementData getTx() {
        return tx;
    }

    public final TextElementData.TextElementDataAppender getTxSetter() {
        return txSetter;
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    public final ShapeProperties.Factory getSpPrAdder() {
        return spPrAdder;
    }

    public final TextBodyData.TextBodyFactory getTxPrAdder() {
        return txPrAdder;
    }

    /**
     * Delegate types for setting or creating an AxisTitleElementData. AxisTitleSetter declares no
     * method of its own.
     */
    public abstract static class AxisTitleSetter extends Delegate {
    }

    public abstract static class AxisTitleFactory extends Delegate {
        public abstract AxisTitleElementData create();
    }
}
