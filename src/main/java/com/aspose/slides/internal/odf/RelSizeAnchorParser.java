/*
 * Models an anchor that places at most one shape between two anchor points, from and to. Parsing
 * reads both points through AnchorPoint and stores any sp, grpSp, graphicFrame, cxnSp or pic child
 * as the current shape, paired with its element name. The factory from initDelegates offers a
 * second route through createShape, which refuses to replace an existing shape. Writing emits
 * from, then to, then the shape if one is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelSizeAnchorParser extends ElementBase {
    /**
     * This index has no AlternateContent entry, so the shape kinds sit at 2 to 6: sp is 2, grpSp
     * 3, graphicFrame 4, cxnSp 5 and pic 6.
     */
    private static final com.aspose.slides.internal.util.NameIndex childNames = new com.aspose.slides.internal.util.NameIndex("from", "to", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");
    private AnchorPoint from;


    /**
     * Holds at most one shape and stays null until a shape element is parsed or createShape runs.
     */
    private AnimationChildNode currentShape;
    private AnchorPoint to;
    private AnimationChildNode.NamedValueFactory shapeFactory;

    public RelSizeAnchorParser() {
        init();
    }

    public RelSizeAnchorParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds an empty parser for the named shape and stores it as the single shape. For example,
     * cxnSp gives index 5 and a ConnectorShapeParser. A call made after a shape exists throws
     * before any name lookup, and from, to or any index outside 2 to 6 throws Wrong element.
     */
    private AnimationChildNode createShape(String name) {
        if (currentShape != null) {
            throw new com.aspose.slides.exceptions.Exception("Shape already is initialized.");
        }

        switch (childNames.indexOf(name)) {
        case 2:
            currentShape = new AnimationChildNode("sp", new ShapeElementParser());
            break;
        case 3:
            currentShape = new AnimationChildNode("grpSp", new GroupShapeParser());
            break;
        case 4:
            currentShape = new AnimationChildNode("graphicFrame", new GraphicFrameParser());
            break;
        case 5:
            currentShape = new AnimationChildNode("cxnSp", new ConnectorShapeParser());
            break;
        case 6:
            currentShape = new AnimationChildNode("pic", new PictureElementParser());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        return currentShape;
    }

    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Returns null when the anchor holds no shape.
     */
    public final AnimationChildNode getShape() {
        return currentShape;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop ends only at this anchor's own end tag.
        String elementName = reader.getLocalName();

        skipAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skipped element the reader already stands on the next node
        for (boolean needRead = false; (needRead && !reader.isSkipped()) || reader.read(); ) {
            needRead = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isSameName(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (childNames.indexOf(reader.getLocalName())) {
            case 0:
                // from and to are each parsed by AnchorPoint's reader constructor; a repeated one
                // replaces the earlier one.
                from = new AnchorPoint(reader);
                break;
            case 1:
                to = new AnchorPoint(reader);
                break;
            case 2:
                // Shape elements are assigned directly, without createShape's check, so a later
                // shape element replaces an earlier one.
                currentShape = new AnimationChildNode("sp", new ShapeElementParser(reader));
                break;
            case 3:
                currentShape = new AnimationChildNode("grpSp", new GroupShapeParser(reader));
                break;
            case 4:
                currentShape = new AnimationChildNode("graphicFrame", new GraphicFrameParser(reader));
                break;
            case 5:
                currentShape = new AnimationChildNode("cxnSp", new ConnectorShapeParser(reader));
                break;
            case 6:
                currentShape = new AnimationChildNode("pic", new PictureElementParser(reader));
                break;
            default:
                reader.skipElement();
                needRead = true;
                break;
            }

        }

    }


    @Override
    public void writeContent(String uri, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);

        // Both points are always written, so each needs a value from parsing or onConstructed.
        from.writeContent("cdr", writer, "from");
        to.writeContent("cdr", writer, "to");

        // When no shape is set, nothing is written after to; a stored name whose index is outside
        // 2 to 6 also writes nothing.
        if (currentShape != null) {
            switch (childNames.indexOf(currentShape.getName())) {
            case 2:
                ((ShapeElementParser) (currentShape.getValue())).writeContent("cdr", writer, currentShape.getName());
                break;
            case 3:
                ((GroupShapeParser) (currentShape.getValue())).writeContent("cdr", writer, currentShape.getName());
                break;
            case 4:
                ((GraphicFrameParser) (currentShape.getValue())).writeContent("cdr", writer, currentShape.getName());
                break;
            case 5:
                ((ConnectorShapeParser) (currentShape.getValue())).writeContent("cdr", writer, currentShape.getName());
                break;
            case 6:
                ((PictureElementParser) (currentShape.getValue())).writeContent("cdr", writer, currentShape.getName());
                break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        from = new AnchorPoint();
        to = new AnchorPoint();
    }

    @Override
    protected void initDelegates() {
        // Routes creation by name to createShape. getShapeFactory hands this object out, and it
        // stays null until initDelegates runs.
        shapeFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return RelSizeAnchorParser.this.createShape(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_RelSizeAnchorElementData.AddShapeInternal(System.String)";
            }
        };
    }

    public final AnimationChildNode.NamedValueFactory getShapeFactory() {
        return shapeFactory;
    }

    public final AnchorPoint getFrom() {
        return from;
    }

    public final AnchorPoint getTo() {
        return to;
    }
}
