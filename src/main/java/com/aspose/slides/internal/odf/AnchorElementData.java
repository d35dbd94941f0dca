/*
 * Holds one anchored drawing's placement data (distances from text, stacking and layout flags,
 * position, size, wrap mode, non-visual properties and the graphic itself) and reads it from and
 * writes it back to XML. Parsing goes through parseContent, which reads attributes via
 * readAttributes and then builds one child object per recognised child element straight from the
 * reader. writeContent emits the attributes and then the children in a fixed order under the "wp"
 * prefix, with the graphic under "a". One NameIndex table maps both element and attribute names to
 * integer cases, shared by parsing, the wrap-type factory and writing. Fields that may be absent
 * carry marker values set in resetFields so that writeContent can leave them out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnchorElementData extends ElementBase
{
    /**
     * Indexes 0 to 12 are child elements and 13 to 22 are attributes; "simplePos" at 0 serves as
     * both the child element and the attribute, so each switch reads case 0 according to whether
     * it is handling an element or an attribute. Every switch in this class depends on this order,
     * so inserting or moving a name shifts the meaning of each case after it.
     */
    private static final NameIndex elementNames = new NameIndex(
        "simplePos",
        "positionH",
        "positionV",
        "extent",
        "effectExtent",
        "wrapNone",
        "wrapSquare",
        "wrapTight",
        "wrapThrough",
        "wrapTopAndBottom",
        "docPr",
        "cNvGraphicFramePr",
        "graphic",
        "distT",
        "distB",
        "distL",
        "distR",
        "relativeHeight",
        "behindDoc",
        "locked",
        "layoutInCell",
        "hidden",
        "allowOverlap");

    private Point2 simplePosData;
    private PosHElement positionHData;
    private PosVElement positionVData;
    private Extent extent;
    private EffectExtent effectExtent;
    /**
     * Holds at most one of the five wrap modes, paired with its element name; writeContent picks
     * the cast from that name.
     */
    private AnimationChildNode wrapType;
    private CNvPr docPr;
    private GraphicFramePrData cNvGraphicFramePr;
    private GraphicDataContainer graphic;
    /**
     * Each distance uses 4294967295 as its not-set marker and is left out on write while it still
     * equals that value.
     */
    private long distT;
    private long distB;
    private long distL;
    private long distR;
    /**
     * Three-state: -1 means the attribute was absent, 1 writes "1" and any other value writes "0";
     * hidden uses the same scheme.
     */
    private byte simplePos;
    /**
     * relativeHeight has no marker and is always written, so it comes out as 0 when never read.
     */
    private long relativeHeight;
    private boolean behindDoc;
    private boolean locked;
    private boolean layoutInCell;
    private byte hidden;
    private boolean allowOverlap;

    /**
     * Builds an empty wrap object for one of the names at indexes 5 to 9 and stores it as the
     * single wrap type. A second call throws because wrapType is already set, and any other name,
     * for example "docPr", throws "Wrong element". No reader is passed, so the wrap object starts
     * with default content rather than parsed content.
     */
    private AnimationChildNode addWrapType(String name)
    {
        if (wrapType != null)
        {
            throw new com.aspose.slides.exceptions.Exception("WrapType already is initialized.");
        }
        AnimationChildNode elem = null;
        switch (elementNames.indexOf(name))
        {
            case 5:
                elem = new AnimationChildNode("wrapNone", new IgnoredElement());
                break;
            case 6:
                elem = new AnimationChildNode("wrapSquare", new WrapSquare());
                break;
            case 7:
                elem = new AnimationChildNode("wrapTight", new WrapTight());
                break;
            case 8:
                elem = new AnimationChildNode("wrapThrough", new WrapThrough());
                break;
            case 9:
                elem = new AnimationChildNode("wrapTopAndBottom", new WrapTopBottom());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        wrapType = elem;
        return wrapType;
    }

    public AnchorElementData()
    {
        init();
    }

    /**
     * Creates default objects for the children that writeContent writes without a null check;
     * effectExtent, cNvGraphicFramePr and wrapType stay null and are written only when present.
     */
    @Override
    protected void onConstructed()
    {
        simplePosData = new Point2();
        positionHData = new PosHElement();
        positionVData = new PosVElement();
        extent = new Extent();
        docPr = new CNvPr();
        graphic = new GraphicDataContainer();
    }

    private EffectExtent.AddEffectExtentDelegate addEffectExtentDelegate;
    private EffectExtent.SetEffectExtentDelegate setEffectExtentDelegate;
    private AnimationChildNode.NamedValueFactory addWrapTypeDelegate;
    private GraphicFramePrData.FactoryDelegate addCNvGraphicFramePrDelegate;
    private GraphicFramePrData.SetterDelegate setCNvGraphicFramePrDelegate;

    /**
     * Each delegate carries an identifier string, and only the wrap-type factory also overrides
     * create. That override routes to addWrapType, so it inherits that method's rule of one wrap
     * type per anchor.
     */
    @Override
    protected void initDelegates()
    {
        addEffectExtentDelegate = new EffectExtent.AddEffectExtentDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddEffectExtentInternal()";
            }
        };

        setEffectExtentDelegate = new EffectExtent.SetEffectExtentDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };

        addWrapTypeDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return addWrapType(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddWrapTypeInternal(System.String)";
            }
        };

        addCNvGraphicFramePrDelegate = new GraphicFramePrData.FactoryDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddCNvGraphicFramePrInternal()";
            }
        };

        setCNvGraphicFramePrDelegate = new GraphicFramePrData.SetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.SetCNvGraphicFramePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData)";
            }
        };
    }

    @Override
    protected void resetFields()
    {
        // 4294967295 (unsigned int max) marks a distance that is not set
        distT = 4294967295L;
        distB = 4294967295L;
        distL = 4294967295L;
        distR = 4294967295L;
        // -1 marks simplePos and hidden as absent so writeContent skips them unless readAttributes
        // assigned a value; the remaining fields keep Java defaults of 0 and false.
        simplePos = -1;
        hidden = -1;
    }

    /**
     * Walks every attribute, skipping the plain "xmlns" declaration, and assigns the matching
     * field. A name is first looked up by its local name, and only on a miss is it looked up again
     * through resolveName. Names missing from both lookups are ignored without error. Numeric
     * values keep only their low 32 bits through the 0xFFFFFFFFL mask, so they lie between 0 and
     * 4294967295.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            boolean handled = true;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 13:
                    // A parsed distance of exactly 4294967295 equals the not-set marker, so
                    // writeContent will not write it back.
                    distT = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    distB = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    distL = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 16:
                    distR = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 17:
                    relativeHeight = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 18:
                    behindDoc = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 19:
                    locked = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 20:
                    layoutInCell = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 21:
                    hidden = parseBoolean(reader.getAttributeValue());
                    break;
                case 22:
                    allowOverlap = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 0:
                    simplePos = parseBoolean(reader.getAttributeValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }
            // Second lookup for attributes whose local name did not match; its cases assign the
            // same fields as the first switch.
            switch (elementNames.indexOf(resolveName(reader)))
            {
                case 13:
                    distT = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    distB = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    distL = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 16:
                    distR = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 17:
                    relativeHeight = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 18:
                    behindDoc = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 19:
                    locked = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 20:
                    layoutInCell = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 21:
                    hidden = parseBoolean(reader.getAttributeValue());
                    break;
                case 22:
                    allowOverlap = NameValidator.parseBoolean(reader.getAttributeValue());
                    break;
                case 0:
                    simplePos = parseBoolean(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, which parseContent
        // needs before it asks isEmptyElement and reads children.
        reader.moveToElement();
    }

    /**
     * Builds the object directly from a reader positioned on the anchor element, through the
     * inherited parseElement.
     */
    public AnchorElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Captured before readAttributes moves the reader onto attributes; the loop compares end
        // tags against it to find where the anchor closes.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children, so no child field is changed.
        if (reader.isEmptyElement())
        {
            return;
        }
        // After reader.skip() the reader already sits on the node after the skipped subtree.
        // skipReading makes the next loop test examine that node instead of calling read(), which
        // would step past it unseen.
        boolean skipReading = false;
        while ((skipReading && !reader.isEOF()) || reader.read())
        {
            // The loop ends at the end tag whose name equals elementName, or when read() returns
            // false at the end of input.
            if (reader.getNodeType() == XmlNodeKind.EndElement
                && StringUtil.equals(reader.getName(), elementName))
            {
                break;
            }
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipReading = false;
                continue;
            }
            // Each recognised child replaces any value read earlier, so a repeated element keeps
            // its last occurrence. A second wrap element likewise replaces the first here instead
            // of throwing as addWrapType does.
            AnimationChildNode elem = null;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    simplePosData = new Point2(reader);
                    break;
                case 1:
                    positionHData = new PosHElement(reader);
                    break;
                case 2:
                    positionVData = new PosVElement(reader);
                    break;
                case 3:
                    extent = new Extent(reader);
                    break;
                case 4:
                    effectExtent = new EffectExtent(reader);
                    break;
                case 5:
                    elem = new AnimationChildNode("wrapNone", new IgnoredElement(reader));
                    break;
                case 6:
                    elem = new AnimationChildNode("wrapSquare", new WrapSquare(reader));
                    break;
                case 7:
                    elem = new AnimationChildNode("wrapTight", new WrapTight(reader));
                    break;
                case 8:
                    elem = new AnimationChildNode("wrapThrough", new WrapThrough(reader));
                    break;
                case 9:
                    elem = new AnimationChildNode("wrapTopAndBottom", new WrapTopBottom(reader));
                    break;
                case 10:
                    docPr = new CNvPr(reader);
                    break;
                case 11:
                    cNvGraphicFramePr = new GraphicFramePrData(reader);
                    break;
                case 12:
                    graphic = new GraphicDataContainer(reader);
                    break;
                default:
                    // Unknown child elements are skipped whole, together with their subtree.
                    skipReading = true;
                    reader.skip();
                    continue;
            }
            if (elem != null)
            {
                wrapType = elem;
            }
            skipReading = false;
        }
    }

    /**
     * Writes the anchor as an element named by prefix and name, attributes first and then the
     * children in this sequence: simplePos, positionH, positionV, extent, optional effectExtent,
     * the wrap element, docPr, optional cNvGraphicFramePr and graphic. The four distances,
     * simplePos and hidden are written only when they differ from their markers; relativeHeight
     * and the other four flags are always written.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Only the low 32 bits are compared with the marker: for example distT of 4294967295
        // writes nothing, while 114300 writes distT="114300".
        long w = distT;
        if ((w & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("distT", NameValidator.formatUnsignedInt(distT));
        }
        w = distB;
        if ((w & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("distB", NameValidator.formatUnsignedInt(distB));
        }
        w = distL;
        if ((w & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("distL", NameValidator.formatUnsignedInt(distL));
        }
        w = distR;
        if ((w & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("distR", NameValidator.formatUnsignedInt(distR));
        }
        if (simplePos != -1)
        {
            writer.writeUriAttribute("simplePos", simplePos == 1 ? "1" : "0");
        }
        // Written unconditionally, so an anchor read without relativeHeight gains the attribute
        // with value 0 on output.
        writer.writeUriAttribute("relativeHeight", NameValidator.formatUnsignedInt(relativeHeight));
        writer.writeUriAttribute("behindDoc", behindDoc ? "1" : "0");
        writer.writeUriAttribute("locked", locked ? "1" : "0");
        writer.writeUriAttribute("layoutInCell", layoutInCell ? "1" : "0");
        if (hidden != -1)
        {
            writer.writeUriAttribute("hidden", hidden == 1 ? "1" : "0");
        }
        writer.writeUriAttribute("allowOverlap", allowOverlap ? "1" : "0");

        // These four children are written without a null check, so they must already exist from
        // onConstructed or from parsing.
        simplePosData.writeContent("wp", writer, "simplePos");
        positionHData.writeContent("wp", writer, "positionH");
        positionVData.writeContent("wp", writer, "positionV");
        extent.writeContent("wp", writer, "extent");
        if (effectExtent != null)
        {
            effectExtent.writeContent("wp", writer, "effectExtent");
        }
        // The name stored with the wrap value selects the cast. Both places that assign wrapType
        // pair each name at indexes 5 to 9 with its matching class, so each cast agrees with its
        // case.
        if (wrapType != null)
        {
            switch (elementNames.indexOf(wrapType.getName()))
            {
                case 5:
                    ((IgnoredElement)wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                case 6:
                    ((WrapSquare)wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                case 7:
                    ((WrapTight)wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                case 8:
                    ((WrapThrough)wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                case 9:
                    ((WrapTopBottom)wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
            }
        }
        docPr.writeContent("wp", writer, "docPr");
        if (cNvGraphicFramePr != null)
        {
            cNvGraphicFramePr.writeContent("wp", writer, "cNvGraphicFramePr");
        }
        // graphic is the only child written under the "a" prefix; every other child uses "wp".
        graphic.writeContent("a", writer, "graphic");
        writer.writeEndElement();
    }

}
