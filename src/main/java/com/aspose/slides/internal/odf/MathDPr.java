/*
 * Holds the properties of an OMML delimiter: its begin, separator and end characters, its grow
 * flag, its shape and its control properties. parseContent fills the fields from XML, or the
 * handler objects set up in initDelegates fill them, and writeContent writes back those that are
 * set in a fixed order. The setter handlers replace a field on every call, while the ctrlPr
 * handler creates that field only once. Attributes of dPr itself are neither read nor kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Delimiter properties (m:dPr). There are optional begChr, sepChr, endChr, grow, shp and ctrlPr
 * children, and each is held at most once.
 */
public class MathDPr extends ElementBase {
    /**
     * A name's position is the case number it gets in parseContent; a name not listed falls to the
     * default branch.
     */
    private static final NameIndex tagNames = new NameIndex("begChr", "sepChr", "endChr", "grow", "shp", "ctrlPr");

    public MathDPr() {
        init();
    }

    /**
     * Builds the properties from the dPr element the reader stands on.
     */
    public MathDPr(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Only one ctrlPr can be created this way; a second call throws. Parsing assigns the field
     * directly, so a repeated ctrlPr in the input replaces the first instead.
     */
    private CtrlPropertiesElement createCtrlPr() {
        if (ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        ctrlPr = new CtrlPropertiesElement();
        return ctrlPr;
    }

    /**
     * This setter and the ones below replace whatever was there, with no one-only check, unlike
     * createCtrlPr.
     */
    private void setBeginChar(CharValueElement v) {
        begChr = v;
    }

    private void setSeparatorChar(CharValueElement v) {
        sepChr = v;
    }

    private void setEndChar(CharValueElement v) {
        endChr = v;
    }

    private void setGrow(OnOffElement2 v) {
        grow = v;
    }

    private void setShape(ValueEnumElementData v) {
        shp = v;
    }

    /**
     * Reads nothing, so attributes on dPr are dropped and are not written back.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Nothing to reset; every child field stays null until it is parsed or set.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // This is the local name, so the closing tag is matched by name only and its prefix does
        // not matter.
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already stands on the next node.
        boolean skipped = false;
        // Example: dPr holds begChr, then an unknown foo with nested content, then endChr. begChr
        // goes to its field. foo hits the default branch, and skip leaves the reader on endChr
        // with skipped set, so this condition makes no new read and endChr is handled next. The
        // loop ends on the dPr end tag or when a read fails.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Each known child is parsed by its own class and assigned directly, so a repeated
            // child in the input replaces the earlier one.
            switch (tagNames.indexOf(reader.getLocalName())) {
                case 0:
                    begChr = new CharValueElement(reader);
                    break;
                case 1:
                    sepChr = new CharValueElement(reader);
                    break;
                case 2:
                    endChr = new CharValueElement(reader);
                    break;
                case 3:
                    grow = new OnOffElement2(reader);
                    break;
                case 4:
                    shp = new ValueEnumElementData(reader);
                    break;
                case 5:
                    ctrlPr = new CtrlPropertiesElement(reader);
                    break;
                default:
                    // Unrecognised children are skipped with their whole subtree.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        // The dPr element itself takes the prefix and name the owner passes in. If no child is
        // set, an empty element is written.
        writer.writeStartElement(prefix, tagName, null);

        // Children are written in schema order, each only when present, always with the "m" prefix.
        if (begChr != null)
            begChr.writeContent("m", writer, "begChr");
        if (sepChr != null)
            sepChr.writeContent("m", writer, "sepChr");
        if (endChr != null)
            endChr.writeContent("m", writer, "endChr");
        if (grow != null)
            grow.writeContent("m", writer, "grow");
        if (shp != null)
            shp.writeContent("m", writer, "shp");
        if (ctrlPr != null)
            ctrlPr.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    /**
     * Each of these is null until parsed or set through a handler, and a null child is not
     * written.
     */
    private CharValueElement begChr;
    private CharValueElement sepChr;
    private CharValueElement endChr;
    private OnOffElement2 grow;
    private ValueEnumElementData shp;
    private CtrlPropertiesElement ctrlPr;

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each setter handler only forwards to the matching private setter, so whoever holds it
        // can replace the field at any time, including after parsing.
        beginCharHandler = new CharValueElement.ValueSetter() {
            @Override
            public void apply(CharValueElement obj) {
                setBeginChar(obj);
            }

            // getDelegateId gives the handler a fixed identifying string; it has no effect on what
            // apply does.
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetBegChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }
        };

        separatorCharHandler = new CharValueElement.ValueSetter() {
            @Override
            public void apply(CharValueElement obj) {
                setSeparatorChar(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetSepChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }
        };

        endCharHandler = new CharValueElement.ValueSetter() {
            @Override
            public void apply(CharValueElement obj) {
                setEndChar(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetEndChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }
        };

        // grow and shp follow the same forwarding pattern as the three character handlers above.
        growHandler = new OnOffElement2.ValueSetter() {
            @Override
            public void apply(OnOffElement2 obj) {
                setGrow(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetGrowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }
        };

        shapeHandler = new ValueEnumElementData.SetterDelegate() {
            @Override
            public void set(ValueEnumElementData obj) {
                setShape(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetShpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ShpElementData)";
            }
        };

        // Goes through createCtrlPr, so it carries the one-ctrlPr rule and its exception.
        runPropertiesHandler = new CtrlPropertiesElement.RunPropertiesGetter() {
            @Override
            public CtrlPropertiesElement get() {
                return createCtrlPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddCtrlPrInternal()";
            }
        };
    }

    /**
     * Filled by initDelegates; these stay null until it runs.
     */
    private CharValueElement.ValueSetter beginCharHandler;
    private CharValueElement.ValueSetter separatorCharHandler;
    private CharValueElement.ValueSetter endCharHandler;
    private OnOffElement2.ValueSetter growHandler;
    private ValueEnumElementData.SetterDelegate shapeHandler;
    private CtrlPropertiesElement.RunPropertiesGetter runPropertiesHandler;

    public final CharValueElement.ValueSetter getBeginCharHandler() {
        return beginCharHandler;
    }

    public final CharValueElement.ValueSetter getSeparatorCharHandler() {
        return separatorCharHandler;
    }

    public final CharValueElement.ValueSetter getEndCharHandler() {
        return endCharHandler;
    }

    public final OnOffElement2.ValueSetter getGrowHandler() {
        return growHandler;
    }

    public final ValueEnumElementData.SetterDelegate getShapeHandler() {
        return shapeHandler;
    }

    public final CtrlPropertiesElement.RunPropertiesGetter getRunPropertiesHandler() {
        return runPropertiesHandler;
    }

    /**
     * The getters return the stored child objects themselves, so changes made through them show up
     * in what writeContent writes.
     */
    public final CharValueElement getBeginChar() {
        return begChr;
    }

    public final CharValueElement getSeparatorChar() {
        return sepChr;
    }

    public final CharValueElement getEndChar() {
        return endChr;
    }

    public final OnOffElement2 getGrow() {
        return grow;
    }

    public final ValueEnumElementData getShape() {
        return shp;
    }

    public final CtrlPropertiesElement getRunProperties() {
        return ctrlPr;
    }

    public static abstract class Setter extends Delegate {
        public abstract void invoke(MathDPr obj);
    }

    public static abstract class Adder extends Delegate {
    }
}
