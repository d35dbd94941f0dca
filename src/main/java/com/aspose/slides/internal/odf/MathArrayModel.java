/*
 * Models a group ("g") element: it reads the group's attributes, its title and description text,
 * event listeners, glue points and any number of shape children, including nested groups, and
 * writes them back in a fixed order. parseContent fills the fields and two lists; each recognised
 * shape child is parsed by its own element class and wrapped together with its local name in an
 * AnimationChildNode. writeContent later switches on that stored name to cast the value and choose
 * its prefix, so parsing, createShape and writing must all agree on the shared name table.
 * Optional values use null or sentinel numbers to mark absence, so only attributes that are
 * present are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathArrayModel extends ElementBase {
    /**
     * Shared name table: indices 0–20 are child element local names matched in parseContent,
     * createShape and writeContent, and indices 21–35 are qualified attribute names matched in
     * parseAttributes. Every case number in this class depends on this order.
     */
    private static final NameIndex elementNames =
            new NameIndex("title", "desc", "event-listeners", "glue-point",
                          "rect", "line", "polyline", "polygon",
                          "regular-polygon", "path", "circle", "ellipse",
                          "g", "page-thumbnail", "frame", "measure",
                          "caption", "connector", "control", "scene",
                          "custom-shape", "svg:y", "draw:z-index",
                          "draw:name", "draw:id", "draw:style-name",
                          "draw:class-names", "presentation:style-name",
                          "presentation:class-names", "table:end-cell-address",
                          "table:end-x", "table:end-y", "table:table-background",
                          "text:anchor-type", "text:anchor-page-number",
                          "draw:caption-id");

    private String captionId;

    private String presentationStyleName;

    private String presentationClassNames;

    /**
     * Text of the title child; a later title child replaces an earlier one.
     */
    private String title;

    private String endCellAddress;

    private String description;

    /**
     * Parsed event-listeners child; null when none was read, in which case nothing is written for
     * it.
     */
    private EventListenersParser eventListeners;

    private String y;

    /**
     * Factory created in initDelegates that adds shapes to this group by local name.
     */
    private AnimationChildNode.NamedValueFactory shapeFactory;

    private String endX;

    /**
     * Glue points in the order they were read; they are written before any shape.
     */
    private List<GluePoint> gluePoints;

    /**
     * Shape children in document or insertion order, each tagged with its element local name,
     * which writeContent uses as the output tag.
     */
    private List<AnimationChildNode> shapes;

    private String name;

    private String endY;

    /**
     * Unsigned 32-bit z-index held in a long; 0xffffffff, set by resetFields, marks it absent.
     */
    private long zIndex;

    private String drawId;

    /**
     * Three-state flag: -1 absent, 1 true, any other value false on output.
     */
    private byte tableBackground;

    private String drawStyleName;

    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;

    /**
     * AnchorType2 code; 0 marks it absent.
     */
    private int anchorType;

    private GluePoint.AddGluePointDelegate addGluePointDelegate;

    private String drawClassNames;

    /**
     * Unsigned 32-bit page number in a long; 0xffffffff marks it absent.
     */
    private long anchorPageNumber;

    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

    public MathArrayModel() { init(); }

    public MathArrayModel(XmlReader reader) { parseElement(reader); }

    /**
     * Builds an empty shape of the kind named by localName, appends it to shapes and returns it so
     * the caller can fill it; for example "circle" maps to index 10 and a new CircleElement. Any
     * name outside indices 4–20, such as "title" or an attribute name, throws "Wrong element: "
     * followed by the name. Reached through shapeFactory.
     */
    private AnimationChildNode createShape(String localName) {
        AnimationChildNode shape;
        switch (elementNames.indexOf(localName)) {
            case 4:
                shape = new AnimationChildNode("rect", new RectElementData());
                break;
            case 5:
                shape = new AnimationChildNode("line", new LineElement());
                break;
            case 6:
                shape = new AnimationChildNode("polyline", new PolylineElement2());
                break;
            case 7:
                shape = new AnimationChildNode("polygon", new PolygonElement());
                break;
            case 8:
                shape = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
                break;
            case 9:
                shape = new AnimationChildNode("path", new DrawPathElement());
                break;
            case 10:
                shape = new AnimationChildNode("circle", new CircleElement());
                break;
            case 11:
                shape = new AnimationChildNode("ellipse", new OdfEllipseElementData());
                break;
            case 12:
                shape = new AnimationChildNode("g", new MathArrayModel());
                break;
            case 13:
                shape = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
                break;
            case 14:
                shape = new AnimationChildNode("frame", new OdfFrameElement2());
                break;
            case 15:
                shape = new AnimationChildNode("measure", new MeasureElementData());
                break;
            case 16:
                shape = new AnimationChildNode("caption", new CaptionElement());
                break;
            case 17:
                shape = new AnimationChildNode("connector", new OdfConnectorElement());
                break;
            case 18:
                shape = new AnimationChildNode("control", new DrawControlElement());
                break;
            case 19:
                shape = new AnimationChildNode("scene", new SceneElement());
                break;
            case 20:
                shape = new AnimationChildNode("custom-shape", new CustomShapeElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringUtil.concatValues("Wrong element: ", localName));
        }

        shapes.addItem(shape);
        return shape;
    }

    /**
     * Stores each recognised attribute in its field, matching first by the written qualified name
     * and then by the resolved one; attributes matching neither are ignored. Values stay text
     * except the z-index and anchor page number (unsigned 32-bit), table-background (boolean byte)
     * and anchor type (AnchorType2 code).
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces and carry no data for this
            // element.
            if ("xmlns".equals(reader.getPrefix())) continue;

            int attr;
            boolean processed = true;

            switch (elementNames.indexOf(reader.getName())) {
                case 21:
                    y = reader.getValue();
                    break;
                case 22:
                    // The mask keeps the parsed value in 0..4294967295; draw:z-index="5", for
                    // example, stores 5 and writes "5" back.
                    zIndex = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 23:
                    name = reader.getValue();
                    break;
                case 24:
                    drawId = reader.getValue();
                    break;
                case 25:
                    drawStyleName = reader.getValue();
                    break;
                case 26:
                    drawClassNames = reader.getValue();
                    break;
                case 27:
                    presentationStyleName = reader.getValue();
                    break;
                case 28:
                    presentationClassNames = reader.getValue();
                    break;
                case 29:
                    endCellAddress = reader.getValue();
                    break;
                case 30:
                    endX = reader.getValue();
                    break;
                case 31:
                    endY = reader.getValue();
                    break;
                case 32:
                    // writeContent reads 1 as true and any other value except -1 as false.
                    tableBackground = parseBoolean(reader.getValue());
                    break;
                case 33:
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 34:
                    anchorPageNumber = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 35:
                    captionId = reader.getValue();
                    break;
                default:
                    processed = false;
            }

            if (processed) continue;
            // Not matched by its written name: retry with the resolved qualified name
            attr = elementNames.indexOf(resolveName(reader));

            switch (attr) {
                case 21:
                    y = reader.getValue();
                    break;
                case 22:
                    zIndex = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 23:
                    name = reader.getValue();
                    break;
                case 24:
                    drawId = reader.getValue();
                    break;
                case 25:
                    drawStyleName = reader.getValue();
                    break;
                case 26:
                    drawClassNames = reader.getValue();
                    break;
                case 27:
                    presentationStyleName = reader.getValue();
                    break;
                case 28:
                    presentationClassNames = reader.getValue();
                    break;
                case 29:
                    endCellAddress = reader.getValue();
                    break;
                case 30:
                    endX = reader.getValue();
                    break;
                case 31:
                    endY = reader.getValue();
                    break;
                case 32:
                    tableBackground = parseBoolean(reader.getValue());
                    break;
                case 33:
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 34:
                    anchorPageNumber = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 35:
                    captionId = reader.getValue();
                    break;
            }
        }

        // Returns the reader to the element node so parseContent can test isEmptyElement and
        // continue into the body.
        reader.moveToElement();
    }

    /**
     * Returns the shapes as an array, in the order they were parsed or added.
     */
    public final AnimationChildNode[] getShapes() {
        return shapes.toArray(new AnimationChildNode[0]);
    }

    /**
     * Sets the absent markers that writeContent tests: 0xffffffff for the z-index and anchor page
     * number, -1 for table-background and 0 for anchor type. It also starts both child lists
     * empty, and the parse and createShape paths need those lists in place before they append.
     */
    @Override
    protected void resetFields() {
        zIndex = 0xffffffffL;
        tableBackground = (byte) - 1;
        anchorType = 0;
        anchorPageNumber = 0xffffffffL;
        gluePoints = new List<GluePoint>();
        shapes = new List<AnimationChildNode>();
    }

    /**
     * Reads the attributes, then walks the body node by node until this element's end tag. Title
     * and desc text fill their fields, event-listeners and glue-point children are parsed into
     * their fields, shape children are parsed and appended to shapes, and unrecognised elements
     * are skipped.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no body and no end tag to consume.
        if (reader.isEmptyElement()) return;

        outer:
        while (true) {
            // After skip() the reader already stands on the next node, so no read is needed
            boolean skipped = false;

            // Reads the next node unless a skip already advanced the reader; stops at EOF or at
            // the end tag whose local name equals this element's.
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement
                        || !StringUtil.areEqual(reader.getLocalName(), localName))) {
                // Non-element nodes restart the outer loop, which clears skipped so that the next
                // node is read.
                if (reader.getNodeType() != XmlNodeKind.Element) continue outer;
                GluePoint gluePoint;
                RectElementData rect;
                LineElement line;
                PolylineElement2 polyline;
                PolygonElement polygon;
                RegularPolygonElement regularPolygon;
                DrawPathElement path;
                CircleElement circle;
                OdfEllipseElementData ellipse;
                MathArrayModel group;
                DrawShapeAttributes pageThumbnail;
                OdfFrameElement2 frame;
                MeasureElementData measure;
                CaptionElement caption;
                OdfConnectorElement connector;
                DrawControlElement control;
                SceneElement scene;
                CustomShapeElementData customShape;
                List<AnimationChildNode> targetList;
                AnimationChildNode shape;

                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // readString gathers text up to the next non-text node. The loop then
                        // keeps reading and appending until the reader stands on an end element,
                        // and continue outer reads past it.
                        title = reader.readString();
                        // An empty title element has nothing further to read.
                        if (reader.isEmptyElement()) continue outer;

                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.read();
                            title = StringUtil.concat(title, reader.readString());
                        }

                        continue outer;
                    case 1:
                        description = reader.readString();
                        if (reader.isEmptyElement()) continue outer;

                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.read();
                            description = StringUtil.concat(description,
                                    reader.readString());
                        }

                        continue outer;
                    case 2:
                        // The parser reads the listeners element from the reader; a later
                        // event-listeners child replaces an earlier one.
                        eventListeners = new EventListenersParser(reader);
                        continue outer;
                    case 3:
                        // Glue points accumulate in document order.
                        gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        continue outer;

                    // Each shape case parses the child with its own class and wraps it under the
                    // same local name that createShape and writeContent use; every one goes to
                    // shapes.
                    case 4:
                        rect = new RectElementData(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("rect", rect);
                        break;

                    case 5:
                        line = new LineElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("line", line);
                        break;

                    case 6:
                        polyline = new PolylineElement2(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("polyline", polyline);
                        break;

                    case 7:
                        polygon = new PolygonElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("polygon", polygon);
                        break;

                    case 8:
                        regularPolygon = new RegularPolygonElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("regular-polygon", regularPolygon);
                        break;

                    case 9:
                        path = new DrawPathElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("path", path);
                        break;

                    case 10:
                        circle = new CircleElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("circle", circle);
                        break;

                    case 11:
                        ellipse = new OdfEllipseElementData(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("ellipse", ellipse);
                        break;

                    // A nested group is parsed by this same class, recursively.
                    case 12:
                        group = new MathArrayModel(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("g", group);
                        break;

                    case 13:
                        pageThumbnail = new DrawShapeAttributes(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("page-thumbnail", pageThumbnail);
                        break;

                    case 14:
                        frame = new OdfFrameElement2(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("frame", frame);
                        break;

                    case 15:
                        measure = new MeasureElementData(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("measure", measure);
                        break;

                    case 16:
                        caption = new CaptionElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("caption", caption);
                        break;

                    case 17:
                        connector = new OdfConnectorElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("connector", connector);
                        break;

                    case 18:
                        control = new DrawControlElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("control", control);
                        break;

                    case 19:
                        scene = new SceneElement(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("scene", scene);
                        break;

                    case 20:
                        customShape = new CustomShapeElementData(reader);
                        targetList = shapes;
                        shape = new AnimationChildNode("custom-shape", customShape);
                        break;

                    // For an unknown child, skip consumes it and moves to the next node; the inner
                    // continue with skipped set avoids a read that would pass over that node.
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }

                // Appending keeps shapes in document order, which writeContent reproduces.
                targetList.addItem(shape);
                continue outer;
            }

            // Reached at EOF or at this element's end tag.
            break;
        }
    }

    /**
     * Writes the start tag, then only attributes that differ from their absent markers, then
     * children in the fixed order title, desc, event-listeners, glue points, shapes, and finally
     * closes the element. Glue points therefore always precede shapes on output, whatever their
     * order in the input.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        if (y != null) writer.writeUriAttribute("svg:y", y);

        // Compares the stored value as unsigned against the absent marker set by resetFields.
        if ((zIndex & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("draw:z-index",
                    NameValidator.formatUInt32(zIndex));

        if (name != null) writer.writeUriAttribute("draw:name", name);

        if (drawId != null) writer.writeUriAttribute("draw:id", drawId);

        if (drawStyleName != null)
            writer.writeUriAttribute("draw:style-name", drawStyleName);

        if (drawClassNames != null)
            writer.writeUriAttribute("draw:class-names", drawClassNames);

        if (presentationStyleName != null)
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);

        if (presentationClassNames != null)
            writer.writeUriAttribute("presentation:class-names",
                    presentationClassNames);

        if (endCellAddress != null)
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);

        if (endX != null) writer.writeUriAttribute("table:end-x", endX);

        if (endY != null) writer.writeUriAttribute("table:end-y", endY);

        // -1 means the attribute was never read.
        if (tableBackground != (byte) - 1)
            writer.writeUriAttribute("table:table-background",
                    tableBackground == 1 ? "true" : "false");

        if (anchorType != 0)
            writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));

        if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("text:anchor-page-number",
                    NameValidator.formatUInt32(anchorPageNumber));

        if (captionId != null) writer.writeUriAttribute("draw:caption-id", captionId);

        // title and desc are always written with the svg prefix; parsing matched them by local
        // name only.
        if (title != null) writeTextNode("svg", writer, "title", title, false);

        if (description != null) writeTextNode("svg", writer, "desc", description, false);

        if (eventListeners != null)
            eventListeners.writeContent("office", writer, "event-listeners");

        // Each glue point writes itself as draw:glue-point.
        List.Enumerator<GluePoint> gluePointsIterator = gluePoints.iterator();
        try {
            while (gluePointsIterator.hasNext()) {
                GluePoint item = gluePointsIterator.next();
                item.writeContent("draw", writer, "glue-point");
            }
        } finally {
            // Runs in finally, so the enumerator is disposed even if a write throws; disposal
            // happens only when the enumerator implements IDisposable.
            if (TypeHelper.isInstance(gluePointsIterator, IDisposable.class)) {
                gluePointsIterator.dispose();
            }
        }

        List.Enumerator<AnimationChildNode> shapesIterator = shapes.iterator();
        try {
            while (shapesIterator.hasNext()) {
                AnimationChildNode shape = shapesIterator.next();
                // The name stored when the shape was parsed or created selects the cast and is
                // passed on as the output tag.
                switch (elementNames.indexOf(shape.getName())) {
                    case 4:
                        ((RectElementData) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 5:
                        ((LineElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 6:
                        ((PolylineElement2) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 7:
                        ((PolygonElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 8:
                        ((RegularPolygonElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 9:
                        ((DrawPathElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 10:
                        ((CircleElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 11:
                        ((OdfEllipseElementData) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 12:
                        ((MathArrayModel) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 13:
                        ((DrawShapeAttributes) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 14:
                        ((OdfFrameElement2) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 15:
                        ((MeasureElementData) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 16:
                        ((CaptionElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 17:
                        ((OdfConnectorElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    case 18:
                        ((DrawControlElement) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;

                    // Scenes use the dr3d prefix; every other shape is written under draw.
                    case 19:
                        ((SceneElement) shape.getValue()).writeContent("dr3d",
                                writer, shape.getName());
                        continue;

                    case 20:
                        ((CustomShapeElementData) shape.getValue()).writeContent("draw",
                                writer, shape.getName());
                        continue;
                }
            }
        } finally {
            if (TypeHelper.isInstance(shapesIterator, IDisposable.class)) {
                shapesIterator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() { }

    /**
     * Creates delegate objects, each with a fixed id. The create method of shapeFactory forwards
     * to createShape on this instance, so the shapes it makes land in this group's list.
     */
    @Override
    protected void initDelegates() {
        addEventListenersDelegate =
                new EventListenersParser.ListenerAddDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddEventListenersInternal()";
                    }
                };
        setEventListenersDelegate =
                new EventListenersParser.ListenerAppendDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
                    }
                };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        shapeFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String localName) {
                return MathArrayModel.this.createShape(localName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddShapeInternal(System.String)";
            }
        };
    }

    /**
     * Callers add shapes by local name through this factory; createShape lists the accepted names.
     */
    public final AnimationChildNode.NamedValueFactory getShapeFactory() { return shapeFactory; }
    /**
     * Returns draw:name as read, or null if that attribute was not read.
     */
    public final String getName() { return name; }
    /**
     * Returns draw:id as read, or null if that attribute was not read.
     */
    public final String getId() { return drawId; }
}
