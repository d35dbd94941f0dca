/*
 * Holds the attributes and child content of an ODF draw ellipse element, reads them from an
 * XmlReader and writes them back through an OoxmlRelationshipWriter. In parseContent,
 * parseAttributes fills the attribute fields first; then the child loop stores title and desc
 * text, event listeners, glue points, and paragraph or list text children. Unknown child elements
 * are skipped. writeContent emits each attribute only when its field differs from the "unset"
 * value assigned in resetFields, then writes the children in a fixed order. ATTRIBUTE_NAMES serves
 * as the index table for both the child names and the attribute names, so every switch here
 * depends on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfEllipseElementData extends ElementBase {
    /**
     * Default ellipse kind, parsed from "full" once at class load; resetFields assigns it and
     * writeContent omits draw:kind while kind still equals it.
     */
    public static final int KIND_FULL = PieType.parse("full");

    /**
     * Positions are the case labels of every switch in this class. Entries 0 to 5 are child
     * element local names and entries 6 to 33 are prefixed attribute names, so inserting or
     * reordering a name silently remaps all cases.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("title", "desc", "event-listeners", "glue-point",
            "p", "list", "svg:cx", "svg:cy", "draw:kind", "draw:start-angle", "draw:end-angle", "svg:rx", "svg:ry",
            "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
            "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name",
            "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type",
            "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    /**
     * Built in initDelegates; its create(name) routes to createTextElement, so it only accepts "p"
     * or "list".
     */
    private AnimationChildNode.NamedValueFactory textElementFactory;

    /**
     * Glue point children in parse order, written back one draw:glue-point each.
     */
    private List<GluePoint> gluePoints;

    private String layer;

    private String rx;

    private String ry;

    private String styleName;

    private String x;

    private String classNames;

    private String presentationStyleName;

    /**
     * Paragraph and list children, each wrapped with its element name ("p" or "list"), which
     * writeContent uses to pick the cast and the output name.
     */
    private List<AnimationChildNode> textElements;

    /**
     * Tri-state flag: -1 means unset and is not written, 1 is written as "true", and any other
     * value as "false".
     */
    private byte tableBackground;

    private String y;

    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;

    private String presentationClassNames;

    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;

    private String transform;

    private String cy;

    private String width;

    private String cx;

    /**
     * 0 means unset; writeContent omits text:anchor-type while it is 0.
     */
    private int anchorType;

    /**
     * Parsed through PieType; written only when it differs from KIND_FULL.
     */
    private int kind;

    private String height;

    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means unset.
     */
    private long anchorPageNumber;

    /**
     * NaN means unset, so draw:start-angle is written only after a value was parsed.
     */
    private double startAngle;

    private GluePoint.AddGluePointDelegate addGluePointDelegate;

    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

    private String textStyleName;

    private String captionId;

    private String name;

    private String title;

    private String endCellAddress;

    private String desc;

    /**
     * Unsigned 32-bit value in a long, like anchorPageNumber; 4294967295 is the unset marker
     * checked in writeContent.
     */
    private long zIndex;

    private EventListenersParser eventListeners;

    /**
     * NaN means unset, like startAngle.
     */
    private double endAngle;

    private String id;

    private String endX;

    private String endY;

    public OdfEllipseElementData() {
        init();
    }

    /**
     * Builds the data from the reader's current element through the base class's parseElement.
     */
    public OdfEllipseElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reads every attribute of the current element into the matching field, leaving unknown names
     * and entries 0 to 5 of the table without effect. The reader must stand on the element; it is
     * moved back there at the end.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attributeName = reader.getAttributeName();
            // Only the exact name "xmlns" is passed over here; prefixed namespace declarations
            // fall through to the name lookups and match nothing.
            if ("xmlns".equals(attributeName)) {
                continue;
            }
            boolean parsed = true;
            // The first lookup uses the attribute's local name; any index without a case sets
            // parsed to false so a second lookup can try another form of the name.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 6:
                    cx = reader.getValue();
                    break;
                case 7:
                    cy = reader.getValue();
                    break;
                case 8:
                    kind = PieType.parse(reader.getValue());
                    break;
                case 9:
                    startAngle = parseDouble(reader.getValue());
                    break;
                case 10:
                    endAngle = parseDouble(reader.getValue());
                    break;
                case 11:
                    rx = reader.getValue();
                    break;
                case 12:
                    ry = reader.getValue();
                    break;
                case 13:
                    x = reader.getValue();
                    break;
                case 14:
                    y = reader.getValue();
                    break;
                case 15:
                    width = reader.getValue();
                    break;
                case 16:
                    height = reader.getValue();
                    break;
                case 17:
                    // The mask widens the parsed int without sign extension, so an int of -1
                    // becomes 4294967295, the same value as the unset marker.
                    zIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 18:
                    id = reader.getValue();
                    break;
                case 19:
                    layer = reader.getValue();
                    break;
                case 20:
                    styleName = reader.getValue();
                    break;
                case 21:
                    classNames = reader.getValue();
                    break;
                case 22:
                    presentationStyleName = reader.getValue();
                    break;
                case 23:
                    presentationClassNames = reader.getValue();
                    break;
                case 24:
                    transform = reader.getValue();
                    break;
                case 25:
                    name = reader.getValue();
                    break;
                case 26:
                    endCellAddress = reader.getValue();
                    break;
                case 27:
                    endX = reader.getValue();
                    break;
                case 28:
                    endY = reader.getValue();
                    break;
                case 29:
                    tableBackground = parseBoolean(reader.getValue());
                    break;
                case 30:
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 31:
                    anchorPageNumber = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 32:
                    textStyleName = reader.getValue();
                    break;
                case 33:
                    captionId = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            // Retry with the name produced by resolveName(reader); its cases mirror the first
            // switch exactly, so a change to one must be made in both.
            if (!parsed) {
                switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
                    case 6:
                        cx = reader.getValue();
                        break;
                    case 7:
                        cy = reader.getValue();
                        break;
                    case 8:
                        kind = PieType.parse(reader.getValue());
                        break;
                    case 9:
                        startAngle = parseDouble(reader.getValue());
                        break;
                    case 10:
                        endAngle = parseDouble(reader.getValue());
                        break;
                    case 11:
                        rx = reader.getValue();
                        break;
                    case 12:
                        ry = reader.getValue();
                        break;
                    case 13:
                        x = reader.getValue();
                        break;
                    case 14:
                        y = reader.getValue();
                        break;
                    case 15:
                        width = reader.getValue();
                        break;
                    case 16:
                        height = reader.getValue();
                        break;
                    case 17:
                        zIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 18:
                        id = reader.getValue();
                        break;
                    case 19:
                        layer = reader.getValue();
                        break;
                    case 20:
                        styleName = reader.getValue();
                        break;
                    case 21:
                        classNames = reader.getValue();
                        break;
                    case 22:
                        presentationStyleName = reader.getValue();
                        break;
                    case 23:
                        presentationClassNames = reader.getValue();
                        break;
                    case 24:
                        transform = reader.getValue();
                        break;
                    case 25:
                        name = reader.getValue();
                        break;
                    case 26:
                        endCellAddress = reader.getValue();
                        break;
                    case 27:
                        endX = reader.getValue();
                        break;
                    case 28:
                        endY = reader.getValue();
                        break;
                    case 29:
                        tableBackground = parseBoolean(reader.getValue());
                        break;
                    case 30:
                        anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 31:
                        anchorPageNumber = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 32:
                        textStyleName = reader.getValue();
                        break;
                    case 33:
                        captionId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseContent needs
        // for its isEmptyElement check and for moving on to the children.
        reader.moveToElement();
    }

    /**
     * Creates an empty paragraph or list child for the name, appends it to textElements and
     * returns it. Any other name, including the other table entries such as "title", throws.
     * textElements must already exist, which resetFields ensures.
     */
    private AnimationChildNode createTextElement(String name) {
        AnimationChildNode child = null;
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 4:
                child = new AnimationChildNode("p", new ParagraphElement());
                break;
            case 5:
                child = new AnimationChildNode("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concatObjects("Wrong element: ", name));
        }
        textElements.addItem(child);
        return child;
    }

    /**
     * Returns the paragraph and list children in the order they were parsed or created.
     */
    public final AnimationChildNode[] getTextElements() {
        return textElements.toArray(new AnimationChildNode[0]);
    }

    public final String getWidth() {
        return width;
    }

    public final String getHeight() {
        return height;
    }

    public final String getId() {
        return id;
    }

    /**
     * Sets every field that has an "unset" marker; each marker must match the test writeContent
     * uses to omit the attribute, or defaults would be written. It also starts both child lists
     * empty, which createTextElement and writeContent depend on.
     */
    @Override
    protected void resetFields() {
        kind = KIND_FULL;
        startAngle = Double.NaN;
        endAngle = Double.NaN;
        // 4294967295 is the largest unsigned 32-bit value and serves as "no z-index"; it is
        // compared after masking in writeContent.
        zIndex = 4294967295L;
        // -1 is the unset state of the tri-state flag.
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        gluePoints = new List<GluePoint>();
        textElements = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The qualified name is captured before parseAttributes moves through the attributes; it
        // is later compared with end elements to find this element's close.
        String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end element to wait for.
        if (reader.isEmptyElement()) {
            return;
        }
        outer:
        while (true) {
            // after skip() the reader already stands on the following node, so it is not advanced again
            boolean skipped = false;
            // The inner loop runs until moveToNext reports end of input or the reader reaches an
            // end element with this element's name. If the previous child was skipped and input
            // remains, the current node is examined without advancing.
            while ((skipped && !reader.isEof() || reader.moveToNext())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
                // Text, whitespace and other non-element nodes restart the outer loop, which
                // resets skipped and advances with moveToNext.
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }

                int elementIndex = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (elementIndex) {
                    case 0:
                        // Title text is collected from the current node; a self-closing title
                        // keeps that result.
                        title = reader.readText();
                        if (reader.isEmptyElement()) {
                            continue outer;
                        }
                        // Otherwise it appends the text read at each following node until the
                        // reader stands on an end element.
                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.moveToNext();
                            title = StringUtil.concat(title, reader.readText());
                        }
                        continue outer;
                    case 1:
                        // Same collection as for the title, applied to desc.
                        desc = reader.readText();
                        if (reader.isEmptyElement()) {
                            continue outer;
                        }
                        while (reader.getNodeType() != XmlNodeKind.EndElement) {
                            reader.moveToNext();
                            desc = StringUtil.concat(desc, reader.readText());
                        }
                        continue outer;
                    case 2:
                        // The listener parser reads the child from the reader; a later
                        // event-listeners child replaces an earlier one, unlike glue points, which
                        // accumulate.
                        eventListeners = new EventListenersParser(reader);
                        continue outer;
                    case 3:
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        continue outer;
                    // Paragraph and list children are read by their own constructors and stored
                    // with the names that writeContent dispatches on.
                    case 5:
                        ListElement list = new ListElement(reader);
                        textElements.addItem(new AnimationChildNode("list", list));
                        continue outer;
                    case 4:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        textElements.addItem(new AnimationChildNode("p", paragraph));
                        continue outer;
                    default:
                        // Unknown children are skipped; the flag set next stops the loop condition
                        // from calling moveToNext past the node that skip() landed on.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
            // Reached at end of input or at this element's end element.
            return;
        }
    }

    /**
     * Stores svg:x as given; writeContent emits it unchanged, and null omits it.
     */
    public final void setX(String value) {
        x = value;
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);
        if (cx != null) {
            writer.writeUriAttribute("svg:cx", cx);
        }
        if (cy != null) {
            writer.writeUriAttribute("svg:cy", cy);
        }
        if (kind != KIND_FULL) {
            writer.writeUriAttribute("draw:kind", PieType.format(kind));
        }
        if (!DoubleUtil.isNaN(startAngle)) {
            writer.writeUriAttribute("draw:start-angle", NameValidator.formatDouble(startAngle));
        }
        if (!DoubleUtil.isNaN(endAngle)) {
            writer.writeUriAttribute("draw:end-angle", NameValidator.formatDouble(endAngle));
        }
        if (rx != null) {
            writer.writeUriAttribute("svg:rx", rx);
        }
        if (ry != null) {
            writer.writeUriAttribute("svg:ry", ry);
        }
        if (x != null) {
            writer.writeUriAttribute("svg:x", x);
        }
        if (y != null) {
            writer.writeUriAttribute("svg:y", y);
        }
        if (width != null) {
            writer.writeUriAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeUriAttribute("svg:height", height);
        }
        // Only the low 32 bits are compared, matching how the value was parsed; for example, a
        // zIndex of 5 writes "5", while 4294967295 writes nothing.
        if ((zIndex & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("draw:z-index", NameValidator.formatUnsigned(zIndex));
        }
        if (id != null) {
            writer.writeUriAttribute("draw:id", id);
        }
        if (layer != null) {
            writer.writeUriAttribute("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeUriAttribute("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeUriAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeUriAttribute("draw:transform", transform);
        }
        // The parameter name shadows the field, so this.name is the draw:name value and the
        // parameter is the element's own name.
        if (this.name != null) {
            writer.writeUriAttribute("draw:name", this.name);
        }
        if (endCellAddress != null) {
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeUriAttribute("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeUriAttribute("table:end-y", endY);
        }
        // 1 is written as "true" and any other set value as "false".
        if (tableBackground != -1) {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
        }
        if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("text:anchor-page-number", NameValidator.formatUnsigned(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }

        if (title != null) {
            writeTextNode("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeTextNode("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        // The enumerator is disposed in finally, even if a glue point fails to write, but only
        // when it implements IDisposable.
        List.Enumerator<GluePoint> enumerator = gluePoints.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("draw", writer, "glue-point");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        List.Enumerator<AnimationChildNode> textEnumerator = textElements.iterator();
        try {
            while (textEnumerator.hasNext()) {
                AnimationChildNode textElement = textEnumerator.next();
                // Children are dispatched by their stored name; a name other than "p" or "list"
                // writes nothing.
                int elementIndex = ATTRIBUTE_NAMES.indexOf(textElement.getName());
                switch (elementIndex) {
                    case 5:
                        ((ListElement)textElement.getValue()).writeContent("text", writer, textElement.getName());
                        break;
                    case 4:
                        ((ParagraphElement)textElement.getValue()).writeContent("text", writer, textElement.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(textEnumerator, IDisposable.class)) {
                textEnumerator.dispose();
            }
        }
        // Closes the element opened at the start, after all attributes and children are written.
        writer.writeEndElement();
    }

    public final String getLayer() {
        return layer;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Stores svg:width as given; null omits it on write.
     */
    public final void setWidth(String width) {
        this.width = width;
    }

    public final String getStyleName() {
        return styleName;
    }

    @Override
    protected void initDelegates() {
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddEventListenersInternal()";
            }
        };

        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddGluePointInternal()";
            }
        };

        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };

        // create(name) routes to createTextElement, so the factory adds to this element's
        // textElements and throws for any name other than "p" or "list".
        textElementFactory = new AnimationChildNode.NamedValueFactory() {

            @Override
            public AnimationChildNode create(String name) {
                return createTextElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    /**
     * Stores svg:y as given; null omits it on write.
     */
    public final void setY(String value)
    {
        y = value;
    }

    /**
     * Returns null until initDelegates has assigned the factory.
     */
    public final AnimationChildNode.NamedValueFactory getTextElementFactory()
    {
        return textElementFactory;
    }

    /**
     * Stores svg:height as given; null omits it on write.
     */
    public final void setHeight(String value)
    {
        height = value;
    }

    public final String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    public final String getX()
    {
        return x;
    }

    /**
     * Sets draw:style-name, written only when not null.
     */
    public final void setStyleName(String value)
    {
        styleName = value;
    }

    public final String getTransform()
    {
        return transform;
    }

    public final String getY()
    {
        return y;
    }

    /**
     * Returns the draw:text-style-name value, or null if it was never read.
     */
    public final String getTextStyleName()
    {
        return textStyleName;
    }
}
