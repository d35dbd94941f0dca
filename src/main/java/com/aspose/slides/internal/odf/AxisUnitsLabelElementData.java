/*
 * Models an axis units label element made of up to four optional parts: tx text, spPr shape
 * properties, txPr text-body properties and an extLst extension list. Parsing walks the child
 * elements in parseContent, matches each local name against childNames and builds the child object
 * directly from the reader. writeContent emits every non-null part with the cx prefix.
 * initDelegates wires delegate objects to this instance: the factories call addTx, addSpPr and
 * addTxPr, which throw if the part already exists, and the setters call private setters that
 * overwrite whatever is there.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AxisUnitsLabelElementData extends ElementBase
{
    /**
     * parseContent relies on this order: 0 is tx, 1 is spPr, 2 is txPr and 3 is extLst. Any other
     * index lands in the default branch.
     */
    private final static NameIndex childNames = new NameIndex("tx", "spPr", "txPr", "extLst");

    /**
     * Each part has a value field plus an adder and a setter delegate assigned in initDelegates. A
     * null value field is simply absent from the written element.
     */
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
     * These overwrite without checking, unlike the add methods, and are reached only through the
     * setter delegates.
     */
    private void setSpPr(ShapeProperties value) { spPr = value; }

    private void setTxPr(TextBodyData value) { txPr = value; }

    private void setExtLst(ExtensionListElement2 value) { extLst = value; }

    private void setTx(TextElementData value) { tx = value; }

    /**
     * No attributes are read, so resetFields and readAttributes have no state to handle.
     */
    @Override
    protected void resetFields() { }

    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The element's own name is saved before reading on, so its closing tag ends the walk.
        String endElement = reader.getLocalName();
        boolean flag;
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Walks the child elements up to the matching end element; unknown children are skipped.
        outer:
        while (true) {
            // flag is cleared at the top of each outer pass and set only by the default branch,
            // after reader.skip() already stands on the next node. The condition therefore tests
            // that node rather than reading past it.
            flag = false;
            while ((flag || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), endElement)))
            {
                // Any non-element node, such as whitespace, restarts the outer loop, which clears
                // flag and reads the next node.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                int index = childNames.indexOf(reader.getLocalName()); {
                    switch (index) {
                        case 0:
                            // Parsing assigns directly, so if tx appears twice the second replaces
                            // the first. The single-instance rule lives only in the add methods.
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

                        // For <spPr/><x/><txPr/>, the skip of x leaves the reader on txPr. Because
                        // flag stays set, that node is matched on the next test without another
                        // read.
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
     * Each anonymous delegate pairs a fixed getDelegateId string with a call on this instance, so
     * code holding only the delegate can add or replace a part.
     */
    @Override
    protected void initDelegates() {
        txAdder = new TextElementData.TextElementDataFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxInternal()";
            }

            @Override
            public TextElementData create() {
                return AxisUnitsLabelElementData.this.addTx();
            }
        };
        txSetter = new TextElementData.TextElementDataAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
            }

            @Override
            public void append(TextElementData value) {
                AxisUnitsLabelElementData.this.setTx(value);
            }
        };
        spPrAdder = new ShapeProperties.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties create() {
                return AxisUnitsLabelElementData.this.addSpPr();
            }
        };
        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void setValue(ShapeProperties value) {
                AxisUnitsLabelElementData.this.setSpPr(value);
            }
        };
        txPrAdder = new TextBodyData.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxPrInternal()";
            }

            @Override
            public TextBodyData create() {
                return AxisUnitsLabelElementData.this.addTxPr();
            }
        };
        txPrSetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }

            @Override
            public void apply(TextBodyData value) {
                AxisUnitsLabelElementData.this.setTxPr(value);
            }
        };
        extLstAdder = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 value) {
                AxisUnitsLabelElementData.this.setExtLst(value);
            }
        };
    }

    /**
     * Output order is fixed as tx, spPr, txPr, extLst regardless of input order. Null parts are
     * omitted, so a freshly constructed label writes only the bare element.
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
     * Starts empty through init(); the reader constructor below uses parseElement instead.
     */
    public AxisUnitsLabelElementData() {
        init();
    }

    public AxisUnitsLabelElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Throws on a second tx. Otherwise it creates an empty TextElementData, stores it and returns
     * it, so the caller fills the same object the element will write.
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
     * Delegate types for setting or creating an AxisUnitsLabelElementData. The create method of
     * AxisUnitsLabelAdder returns the new label.
     */
    public abstract static class AxisUnitsLabelSetter extends Delegate {
    }

    public abstract static class AxisUnitsLabelAdder extends Delegate {
        public abstract AxisUnitsLabelElementData create();
    }
}
