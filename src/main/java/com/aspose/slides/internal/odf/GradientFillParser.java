/*
 * Reads and writes a DrawingML gradient fill element, whose namespace is the one named in
 * writeContent. parseContent takes the flip and rotWithShape attributes and then builds one object
 * per child kind: gsLst, a lin or path shade, and tileRect. writeContent emits them back as
 * attributes first, then gsLst, shade and tileRect. A value of -1 in flip or rotWithShape means
 * the attribute is absent, and writeContent leaves it out. Separately, initDelegates builds
 * factory objects through which other code can attach empty children via the add methods, and each
 * add method rejects a second child of its kind.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** The gradient fill properties element. */
public class GradientFillParser extends ElementBase {
    private GradientStopListElementData.GsAppender gsLstSetter;
    /**
     * Built by initDelegates; its create(name) forwards to addShadeProperties.
     */
    private AnimationChildNode.NamedValueFactory shadePropertiesFactory;
    /**
     * Built by initDelegates; its create() forwards to addTileRect.
     */
    private InsetsElement.ElementFactory tileRectFactory;
    /**
     * Flip mode as the int returned by AxisFlagConverter.fromName; -1 (from resetFields) means
     * absent and suppresses the attribute on write.
     */
    private int flip;
    private InsetsElement.Options tileRectSetter;
    private GradientStopListElementData gsLst;
    /**
     * Tri-state byte: 1 is written as "1", -1 means absent and is not written, and any other value
     * is written as "0".
     */
    private byte rotWithShape;
    /**
     * Pairs the name "lin" with a LinearShade or "path" with a PathShadeParser; the stored name
     * later chooses the cast in writeContent.
     */
    private AnimationChildNode shadeProperties;
    private InsetsElement tileRect;

    /** Indexes of the known element and attribute names. */
    private static final com.aspose.slides.internal.util.NameIndex elementNames =
            new com.aspose.slides.internal.util.NameIndex("gsLst", "lin", "path", "tileRect", "flip",
                    "rotWithShape");

    /** The default constructor. */
    public GradientFillParser() {
        init();
    }

    /** The constructor with specifying reader. */
    public GradientFillParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Builds the element from the reader's current node through the base class's parseElement
        // instead of init.
        parseElement(reader);
    }

    /**
     * Creates an empty shade for "lin" (index 1) or "path" (index 2) and stores it. The method
     * throws if a shade already exists, including one set during parsing. Any other name, such as
     * "gsLst" at index 0, throws "Wrong element".
     */
    private AnimationChildNode addShadeProperties(String name) {
        AnimationChildNode child;
        if (shadeProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("ShadeProperties already is initialized.");
        }

        switch (elementNames.indexOf(name)) {
            case 1:
                child = new AnimationChildNode("lin", new LinearShade());
                break;
            case 2:
                child = new AnimationChildNode("path", new PathShadeParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        shadeProperties = child;
        return shadeProperties;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Visits every attribute and skips namespace declarations that carry the xmlns prefix. A
        // name is first matched as written; only if that misses is it matched again after
        // resolveName.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean bProcessed = true;

            switch (elementNames.indexOf(reader.getName())) {
                case 5:
                    rotWithShape = parseBoolean(reader.getValue());
                    break;
                case 4:
                    flip = AxisFlagConverter.fromName(reader.getValue());
                    break;
                default:
                    bProcessed = false;
                    break;
            }

            if (!bProcessed) {
                switch (elementNames.indexOf(resolveName(reader))) {
                    case 5:
                        rotWithShape = parseBoolean(reader.getValue());
                        break;
                    case 4:
                        flip = AxisFlagConverter.fromName(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so that parseContent
        // can test isEmptyElement and read the children from there.
        reader.moveToElement();
    }

    /**
     * Reached through the gsLst factory; throws if a gsLst is already present, whether it was
     * added earlier or parsed.
     */
    private GradientStopListElementData addGsLst() {
        if (gsLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <gsLst> element can be added.");
        }

        return gsLst = new GradientStopListElementData();
    }

    /**
     * Same single-instance rule as addGsLst, applied to tileRect.
     */
    private InsetsElement addTileRect() {
        if (tileRect != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tileRect> element can be added.");
        }

        return tileRect = new InsetsElement();
    }

    /** Flipping mode used when applying the gradient fill to the shape. */
    public final int getFlip() {
        return flip;
    }

    /** Whether the fill should be rotated with the shape. */
    public final byte getRotWithShape() {
        return rotWithShape;
    }

    /** Color and relative position of the colors used within the gradient. */
    public final GradientStopListElementData getGsLst() {
        return gsLst;
    }

    @Override
    protected void resetFields() {
        // -1 is the absent marker that writeContent tests before writing each attribute.
        flip = -1;
        rotWithShape = -1;
    }

    /**
     * Sets whether the fill should be rotated with the shape.
     **/
    public final void setRotWithShape(byte value) {
        rotWithShape = value;
    }

    /**
     * Sets flipping mode used when applying the gradient fill to the shape.
     **/
    public final void setFlip(int value) {
        flip = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Keeps the start tag's local name so the loop below can stop at the matching end tag.
        String localName = reader.getLocalName();
        readAttributes(reader);

        // An empty element such as <a:gradFill rotWithShape="1"/> has no end tag, so reading
        // further would consume the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again.
        boolean skipped = false;
        // Each pass reads the next node unless the previous pass skipped a subtree. The loop ends
        // at an end tag with the saved local name, or when read returns false. Only element nodes
        // are handled; text and other node kinds fall through.
        while ((skipped && !reader.isEOF() || reader.read())
                && !((reader.getNodeType() == XmlNodeKind.EndElement)
                        && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), localName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1: // element
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each child parser consumes its own subtree. A second gsLst in the
                            // input replaces the first instead of throwing as addGsLst does.
                            gsLst = new GradientStopListElementData(reader);
                            break;
                        case 2:
                            // lin and path overwrite each other, so the last shade element in the
                            // input is the one kept.
                            shadeProperties = new AnimationChildNode("path", new PathShadeParser(reader));
                            break;
                        case 1:
                            shadeProperties = new AnimationChildNode("lin", new LinearShade(reader));
                            break;
                        case 3:
                            tileRect = new InsetsElement(reader);
                            break;
                        default:
                            // Unrecognised children are skipped with their whole subtree, and the
                            // flag stops the next pass from calling read again.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    /** Writes content of the element. */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
            String localName) {
        // When the writer already maps "a" to the DrawingML main namespace, null is passed and
        // that mapping is reused; otherwise the namespace URI is given explicitly.
        writer.writeStartElement(prefix, localName,
                "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))
                        ? null
                        : "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (flip != -1) {
            writer.writeUriAttribute("flip", AxisFlagConverter.toName(flip));
        }
        if (rotWithShape != -1) {
            writer.writeUriAttribute("rotWithShape", (rotWithShape == 1) ? "1" : "0");
        }
        // Children are written under the prefix "a" in the fixed order gsLst, shade, tileRect,
        // whatever order they were read in.
        if (gsLst != null) {
            gsLst.writeContent("a", writer, "gsLst");
        }
        if (shadeProperties != null) {
            // The stored name picks the cast: "lin" (index 1) to LinearShade and "path" (index 2)
            // to PathShadeParser; any other name writes nothing.
            switch (elementNames.indexOf(shadeProperties.getName())) {
                case 1:
                    ((LinearShade) shadeProperties.getValue()).writeContent("a", writer, shadeProperties.getName());
                    break;
                case 2:
                    ((PathShadeParser) shadeProperties.getValue()).writeContent("a", writer, shadeProperties.getName());
                    break;
            }
        }
        if (tileRect != null) {
            tileRect.writeContent("a", writer, "tileRect");
        }

        writer.writeEndElement();
    }

    /**
     * Linear or path shade properties of the fill.
     **/
    public final AnimationChildNode getShadeProperties() {
        return shadeProperties;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Specifies a rectangular region where the shape fill is applied.
     **/
    public final InsetsElement getTileRect() {
        return tileRect;
    }

    @Override
    protected void initDelegates() {
        // create() forwards to addGsLst, so the single-gsLst rule applies; getDelegateId returns a
        // fixed identifier string.
        gsLstFactory = new GradientStopListElementData.GsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddGsLstInternal()";
            }

            @Override
            public GradientStopListElementData create() {
                return addGsLst();
            }
        };


        gsLstSetter = new GradientStopListElementData.GsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetGsLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData)";
            }
        };


        // create(localName) forwards to addShadeProperties, which accepts only "lin" or "path".
        shadePropertiesFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddShadePropertiesInternal(System.String)";
            }

            @Override
            public AnimationChildNode create(String localName) {
                return addShadeProperties(localName);
            }
        };


        // create() forwards to addTileRect, which throws on a second tileRect.
        tileRectFactory = new InsetsElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddTileRectInternal()";
            }

            @Override
            public InsetsElement create() {
                return addTileRect();
            }
        };


        tileRectSetter = new InsetsElement.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetTileRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }

    /** For internal use only. */
    public final GradientStopListElementData.GsAdder getGsLstFactory() {
        return gsLstFactory;
    }
    /**
     * Assigned only in initDelegates, so it is null until that method has run.
     */
    private GradientStopListElementData.GsAdder gsLstFactory;

    /** For internal use only. */
    public final InsetsElement.ElementFactory getTileRectFactory() {
        return tileRectFactory;
    }

    /** For internal use only. */
    public final AnimationChildNode.NamedValueFactory getShadePropertiesFactory() {
        return shadePropertiesFactory;
    }
}
