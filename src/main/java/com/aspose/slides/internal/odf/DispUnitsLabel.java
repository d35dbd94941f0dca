/*
 * Models an XML element with up to four optional children named layout, tx, spPr and txPr, which
 * are read from a reader and written back out. The reader constructor passes the reader to
 * parseElement, and parseContent walks the children. It stores each known child in its field and
 * skips unknown ones. Code that builds the element instead goes through the add delegates, whose
 * add methods create each child once and refuse a second one. writeContent emits the stored
 * children in a fixed order and leaves out any that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DispUnitsLabel extends ElementBase {
    
    private LayoutElementData layout;
    private TxElement tx;
    private ShapeProperties spPr;
    private TextBodyData txPr;
    /**
     * Positions here are the case numbers in parseContent: 0 layout, 1 tx, 2 spPr, 3 txPr.
     * Changing this order without changing the cases sends children to the wrong field.
     */
    private static final NameIndex childNames = new NameIndex("layout", "tx", "spPr", "txPr");
    
    /**
     * Each delegate wraps one private add or set method with a fixed string id and calls it
     * through DispUnitsLabel.this, so it always acts on the instance that built it. The delegate
     * getters return null until this has run.
     */
    @Override
    protected void initDelegates() {
        addLayoutDelegate = new LayoutElementData.ExtLstAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddLayoutInternal()";
            }
            
            @Override
            public LayoutElementData create() {
                return DispUnitsLabel.this.addLayout();
            }
        };
        setLayoutDelegate = new LayoutElementData.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }
            
            @Override
            public void setExtLst(LayoutElementData layout) {
                DispUnitsLabel.this.setLayout(layout);
            }
        };
        addTxDelegate = new TxElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxInternal()";
            }
            
            @Override
            public TxElement create() {
                return DispUnitsLabel.this.addTx();
            }
        };
        setTxDelegate = new TxElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
            }
        };
        addSpPrDelegate = new ShapeProperties.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddSpPrInternal()";
            }
            
            @Override
            public ShapeProperties create() {
                return DispUnitsLabel.this.addSpPr();
            }
        };
        setSpPrDelegate = new ShapeProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
            
            @Override
            public void setValue(ShapeProperties spPr) {
                DispUnitsLabel.this.setSpPr(spPr);
            }
        };
        addTxPrDelegate = new TextBodyData.TextBodyFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxPrInternal()";
            }
            
            @Override
            public TextBodyData create() {
                return DispUnitsLabel.this.addTxPr();
            }
        };
        setTxPrDelegate = new TextBodyData.TextBodyVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
            
            @Override
            public void apply(TextBodyData txPr) {
                DispUnitsLabel.this.setTxPr(txPr);
            }
        };
    }
    
    /**
     * Builds an unparsed element through init; every child stays null until it is added or set.
     */
    public DispUnitsLabel() {
        super();
        init();
    }
    
    /**
     * Reads the element the reader is positioned on, using parseElement in place of init.
     */
    public DispUnitsLabel(XmlReader reader) {
        super();
        parseElement(reader);
    }
    
    private void setSpPr(ShapeProperties spPr) {
        this.spPr = spPr;
    }
    
    private void setTxPr(TextBodyData txPr) {
        this.txPr = txPr;
    }
    
    private void setLayout(LayoutElementData layout) {
        this.layout = layout;
    }
    
    private void parseAttributes(XmlReader reader) {
    }
    
    /**
     * Creates, stores and returns the layout child so the caller fills it in place. A second call
     * throws, so this path keeps at most one layout; addTx, addSpPr and addTxPr follow the same
     * rule.
     */
    private LayoutElementData addLayout() {
        if (layout != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
        }
        return layout = new LayoutElementData();
    }
    
    private TxElement addTx() {
        if (tx != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }
        return tx = new TxElement();
    }
    
    private ShapeProperties addSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        return spPr = new ShapeProperties();
    }
    
    private TextBodyData addTxPr() {
        if (txPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }
        return txPr = new TextBodyData();
    }
    
    public static abstract class DispUnitsLabelFactory extends Delegate {
        public abstract DispUnitsLabel create();
    }
    
    public static abstract class DispUnitsLabelHandler extends Delegate {
    }
    
    /**
     * Only the add delegates have public getters; the set delegates stay private to this class.
     */
    public final LayoutElementData.ExtLstAdder getAddLayoutDelegate() {
        return addLayoutDelegate;
    }
    
    public final TextBodyData.TextBodyFactory getAddTxPrDelegate() {
        return addTxPrDelegate;
    }
    
    public final LayoutElementData getLayout() {
        return layout;
    }
    
    public final TxElement getTx() {
        return tx;
    }
    
    public final ShapeProperties.Factory getAddSpPrDelegate() {
        return addSpPrDelegate;
    }
    
    public final TextBodyData getTxPr() {
        return txPr;
    }
    
    private LayoutElementData.ExtLstAdder addLayoutDelegate;
    private LayoutElementData.ExtLstSetter setLayoutDelegate;
    private TxElement.Factory addTxDelegate;
    private TxElement.Setter setTxDelegate;
    private ShapeProperties.Factory addSpPrDelegate;
    private ShapeProperties.Setter setSpPrDelegate;
    private TextBodyData.TextBodyFactory addTxPrDelegate;
    private TextBodyData.TextBodyVisitor setTxPrDelegate;
    
    public final TxElement.Factory getAddTxDelegate() {
        return addTxDelegate;
    }
    
    public final ShapeProperties getSpPr() {
        return spPr;
    }
    
    /**
     * Nothing to reset, because the four children are only assigned by the add, set and parse
     * paths.
     */
    @Override
    protected void resetFields() {
    }
    
    @Override
    protected void parseContent(XmlReader reader) {
        // Taken before the attributes are read, because the loop stops at the end tag with this
        // same local name.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so the fields keep
        // their current values.
        if (reader.isEmptyElement()) {
            return;
        }
        // true right after a skip, which already moved the reader to the next node
        boolean elementContentWhitespace = false;
        // Reads the next node unless a skip already moved onto it, and stops at EOF or at the
        // matching end tag. For <dispUnitsLbl><layout/><x/><tx/></dispUnitsLbl>, layout is parsed,
        // x is skipped with the flag set, the next pass tests tx without reading, and
        // </dispUnitsLbl> ends the loop.
        while ((elementContentWhitespace && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
            elementContentWhitespace = false;
            switch (reader.getNodeType()) {
                // Only element starts (node type 1) are acted on. Text, whitespace and comments
                // fall through, and the next pass reads past them.
                case 1: {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            // A repeated child here replaces the earlier one, so the last
                            // occurrence wins; addLayout would throw instead.
                            layout = new LayoutElementData(reader);
                            break;
                        }
                        case 1: {
                            tx = new TxElement(reader);
                            break;
                        }
                        case 2: {
                            spPr = new ShapeProperties(reader);
                            break;
                        }
                        case 3: {
                            txPr = new TextBodyData(reader);
                            break;
                        }
                        default: {
                            // Unknown children are skipped whole and not kept, so they are absent
                            // when the element is written again.
                            reader.skip();
                            elementContentWhitespace = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    protected void onConstructed() {
    }
    
    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        // The start tag uses the caller's ns and name, while every child is written with the c
        // prefix and a fixed name.
        writer.writeStartElement(ns, name, null);
        // Children go out in the order layout, tx, spPr, txPr, whatever order they were read in.
        // When all four are null, an empty element is written.
        if (layout != null) {
            layout.writeContent("c", writer, "layout");
        }
        if (tx != null) {
            tx.writeContent("c", writer, "tx");
        }
        if (spPr != null) {
            spPr.writeContent("c", writer, "spPr");
        }
        if (txPr != null) {
            txPr.writeContent("c", writer, "txPr");
        }
        writer.writeEndElement();
    }
}
