/*
 * Holds a chart title that is read from markup or written to it: optional text, shape properties,
 * text body properties and an extension list as child elements, plus side, alignment and overlay
 * attributes. The XmlReader constructor hands the reader to parseElement. parseContent reads the
 * attributes first, then walks the child elements until this element's own end tag. writeContent
 * emits the element again, leaving out attributes that hold their defaults and children that are
 * null. The delegates built in initDelegates let outside code create or replace children; the
 * adders refuse a second instance of a child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChartTitleElement extends ElementBase {
    public abstract static class ElementFactory extends Delegate {
        public abstract ChartTitleElement create();
    }

    public abstract static class ElementDelegate extends Delegate {
    }

    /**
     * Defaults for pos and align, parsed once from their markup tokens. resetFields applies them,
     * and writeContent compares against them to decide whether each attribute is written.
     */
    public static final int DEFAULT_POS = SideType.parseSideType("t");
    public static final int DEFAULT_ALIGN = AlignmentPoint.parseAlignmentPoint("ctr");
    /**
     * Indices 0 to 3 name the child elements handled by parseContent; 4 to 6 name the attributes
     * handled by parseAttributes. One lookup serves both, so the case numbers in those switches
     * must follow this order; an attribute named align, for example, maps to index 5.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("tx", "spPr", "txPr", "extLst", "pos", "align", "overlay");

    /**
     * The optional children. A null field means the child is absent and writeContent does not
     * write it.
     */
    private TextElementData tx;
    private ShapeProperties spPr;
    private TextBodyData txPr;
    private ExtensionListElement2 extLst;
    /**
     * pos and align hold the codes produced by SideType and AlignmentPoint parsing, not the raw
     * attribute text.
     */
    private int pos;
    private int align;
    private boolean overlay;
    /**
     * The delegates created by initDelegates. The adders create a fresh child through the private
     * add methods; the setters replace the child outright.
     */
    private TextElementData.TextElementDataFactory txAdder;
    private TextElementData.TextElementDataAppender txSetter;
    private ShapeProperties.Factory spPrAdder;
    private ShapeProperties.Setter spPrSetter;
    private TextBodyData.TextBodyFactory txPrAdder;
    private TextBodyData.TextBodyVisitor txPrSetter;
    private ExtensionListElement2.ExtensionListFactory extLstAdder;
    private ExtensionListElement2.ExtensionListSetter extLstSetter;

    public ChartTitleElement() {
        init();
    }

    public ChartTitleElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates and stores the tx child. A second call while tx is set throws instead of replacing
     * it, unlike setTx, which parsing uses and which overwrites.
     */
    private TextElementData addTx() {
        if (tx != null)
            throw new Exception("Only one <tx> element can be added.");

        return (tx = new TextElementData());
    }

    /**
     * Same one-instance rule as addTx, applied to spPr.
     */
    private ShapeProperties addSpPr() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");

        return (spPr = new ShapeProperties());
    }

    /**
     * Same one-instance rule as addTx, applied to txPr.
     */
    private TextBodyData addTxPr() {
        if (txPr != null)
            throw new Exception("Only one <txPr> element can be added.");

        return (txPr = new TextBodyData());
    }

    private void setExtLst(ExtensionListElement2 value) {
        extLst = value;
    }

    private void parseAttributes(XmlReader reader) {
        boolean parsed;

        // Walks every attribute of the current element; namespace declarations named xmlns are
        // passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            parsed = true;

            // The first lookup uses the plain local name. parsed records whether it matched, so
            // the fallback lookup below runs only for names this switch did not recognize.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
            case 4:
                setPos(SideType.parseSideType(reader.getValue()));
                break;
            case 5:
                setAlign(AlignmentPoint.parseAlignmentPoint(reader.getValue()));
                break;
            case 6:
                setOverlay(NameValidator.parseBoolean(reader.getValue()));
                break;
            default:
                parsed = false;
                break;
            }

            if (parsed)
                continue;

            // Second chance: the name returned by resolveName is looked up in the same table with
            // the same cases. Attributes that match neither lookup are ignored without error.
            switch (ELEMENT_NAMES.indexOf(resolveName(reader))) {
            case 4:
                setPos(SideType.parseSideType(reader.getValue()));
                break;
            case 5:
                setAlign(AlignmentPoint.parseAlignmentPoint(reader.getValue()));
                break;
            case 6:
                setOverlay(NameValidator.parseBoolean(reader.getValue()));
                break;
            default:
                break;
            }
        }

        // Moves the reader from the attribute list back to the element node, so parseContent can
        // test isEmptyElement and read the children from there.
        reader.moveToElement();
    }

    public final void setPos(int value) {
        pos = value;
    }

    public final void setAlign(int value) {
        align = value;
    }

    public final void setOverlay(boolean value) {
        overlay = value;
    }

    public final int getPos() {
        return pos;
    }

    public final int getAlign() {
        return align;
    }

    public final boolean getOverlay() {
        return overlay;
    }

    public final TextElementData getTx() {
        return tx;
    }

    public final TextElementData.TextElementDataFactory getTxAdder() {
        return txAdder;
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    public final ShapeProperties.Factory getSpPrAdder() {
        return spPrAdder;
    }

    public final TextBodyData getTxPr() {
        return txPr;
    }

    public final TextBodyData.TextBodyFactory getTxPrAdder() {
        return txPrAdder;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    @Override
    protected void resetFields() {
        // With these values a freshly reset title writes no pos, align or overlay attribute.
        setPos(DEFAULT_POS);
        setAlign(DEFAULT_ALIGN);
        setOverlay(false);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate forwards to the private member of this instance and reports a fixed id
        // string. The add variants throw if the child already exists; the set variants overwrite
        // it.
        txAdder = new TextElementData.TextElementDataFactory() {
            @Override
            public TextElementData create() {
                return addTx();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddTxInternal()";
            }
        };
        txSetter = new TextElementData.TextElementDataAppender() {
            @Override
            public void append(TextElementData wrapped) {
                setTx(wrapped);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
            }
        };
        spPrAdder = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return ChartTitleElement.this.addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddSpPrInternal()";
            }
        };
        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void setValue(ShapeProperties wrapped) {
                setSpPr(wrapped);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        txPrAdder = new TextBodyData.TextBodyFactory() {
            @Override
            public TextBodyData create() {
                return addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddTxPrInternal()";
            }
        };
        txPrSetter = new TextBodyData.TextBodyVisitor() {
            @Override
            public void apply(TextBodyData wrapped) {
                setTxPr(wrapped);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        extLstAdder = new ExtensionListElement2.ExtensionListFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListElement2.ExtensionListSetter() {
            @Override
            public void apply(ExtensionListElement2 wrapped) {
                setExtLst(wrapped);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ChartTitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    private void setTx(TextElementData value) {
        tx = value;
    }

    private void setSpPr(ShapeProperties value) {
        spPr = value;
    }

    private void setTxPr(TextBodyData value) {
        txPr = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        boolean skipped = false;
        // The element's own qualified name is kept so the loop stops at its matching end tag, not
        // at the end of a nested child with another name.
        final String name = reader.getName();

        parseAttributes(reader);

        // A self-closing title carries attributes only, so there are no children to read.
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element; after skip() the reader
        // already stands on the next node, so it is not read again
        while ((skipped && !reader.isAtNodeStart() || reader.readNext())
                && !(reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Each child is parsed by its own reader constructor, which consumes that child. A
            // repeated child replaces the earlier one, because the set methods overwrite without
            // the check the add methods make.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
            case 0:
                setTx(new TextElementData(reader));
                break;
            case 1:
                setSpPr(new ShapeProperties(reader));
                break;
            case 2:
                setTxPr(new TextBodyData(reader));
                break;
            case 3:
                setExtLst(new ExtensionListElement2(reader));
                break;
            // Unknown children are skipped whole, together with their subtree.
            default:
                reader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        // Children are always written with the cx prefix, while the title element itself uses the
        // prefix the caller passes.
        String ns = "cx";

        writer.writeStartElement(prefix, name, null);

        // Example: a pos parsed from "t" equals DEFAULT_POS, so no pos attribute is written; any
        // other side is formatted back to its token.
        int ui = getPos();
        if (ui != DEFAULT_POS)
            writer.writeUriAttribute("pos", SideType.formatSideType(ui));
        ui = getAlign();
        if (ui != DEFAULT_ALIGN)
            writer.writeUriAttribute("align", AlignmentPoint.formatAlignmentPoint(ui));
        // overlay is written only when it is true, so a false value and an absent attribute come
        // out the same.
        if (getOverlay())
            writer.writeUriAttribute("overlay", getOverlay() ? "1" : "0");

        // Children are written in the fixed order tx, spPr, txPr, extLst, whatever order they were
        // read in.
        if (tx != null)
            tx.writeContent(ns, writer, "tx");
        if (spPr != null)
            spPr.writeContent(ns, writer, "spPr");
        if (txPr != null)
            txPr.writeContent(ns, writer, "txPr");
        if (extLst != null)
            extLst.writeContent(ns, writer, "extLst");

        writer.writeEndElement();
    }
}
