/*
 * Reads and writes one ODF frame element: a shape container whose attributes (position, size,
 * styles, z-order, presentation role) become fields, and whose child elements become typed content
 * objects, glue points, event listeners, an image map, a title, a description and a contour.
 * Parsing enters through parseContent, which first reads the attributes with readAttributes and
 * then walks the child elements. A shared name list maps each element or attribute name to a
 * switch index. writeContent sends the same state back out, omitting fields still at their
 * "absent" sentinel values. It writes in a fixed order: attributes, content objects, listeners,
 * glue points, image map, title, description, contour.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Numeric and flag fields use sentinel values set in resetFields, so writeContent can tell whether
 * an attribute was ever present.
 */
public class OdfFrameElement2 extends ElementBase {
    // Element and attribute names; the switch cases below use their index in this list.
    private static final com.aspose.slides.internal.util.NameIndex knownAttributes = new com.aspose.slides.internal.util.NameIndex("text-box",
            "image", "object", "object-ole", "applet", "floating-frame",
            "plugin", "table", "event-listeners", "glue-point", "image-map",
            "title", "desc", "contour-polygon", "contour-path", "draw:z-index",
            "draw:id", "draw:layer", "draw:style-name", "draw:class-names",
            "presentation:style-name", "presentation:class-names", "draw:transform",
            "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
            "table:table-background", "text:anchor-type", "text:anchor-page-number",
            "draw:text-style-name", "svg:x", "svg:y", "svg:width", "svg:height",
            "style:rel-width", "style:rel-height", "draw:caption-id", "presentation:class",
            "presentation:placeholder", "presentation:user-transformed", "draw:copy-of");

    /**
     * Factory whose create call routes into createObject; callers get it through
     * getFrameObjectFactory.
     */
    private AnimationChildNode.NamedValueFactory frameObjectFactory;
    /**
     * Frame content objects (text box, image, table, and so on) in the order they were parsed or
     * created; writeContent emits them in this same order.
     */
    private com.aspose.slides.Collections.Generic.List<AnimationChildNode> children;
    private EventListenersParser.ListenerAddDelegate eventListenersAdder;
    private EventListenersParser.ListenerAppendDelegate eventListenersSetter;
    /**
     * Glue points in parse order; each one is written as a draw:glue-point element.
     */
    private com.aspose.slides.Collections.Generic.List<GluePoint> gluePoints;
    private GluePoint.AddGluePointDelegate gluePointAdder;
    private GluePoint.AppendGluePointDelegate gluePointAppender;
    /**
     * Text of the title child; null means no title element is written. Text spread over several
     * nodes is joined during parsing.
     */
    private String title;
    private String description;
    /**
     * At most one contour, either a polygon or a path. createContour refuses a second one, but
     * parseContent simply replaces any earlier contour.
     */
    private AnimationChildNode contour;
    private String presentationStyleName;
    /**
     * Unsigned 32-bit value held in a long; 4294967295 means absent.
     */
    private long zIndex;
    private String transform;
    private String textStyleName;
    /**
     * 0 means absent; the presentation:class attribute is written only when the value is nonzero.
     */
    private int presentationClass;
    private String drawId;
    private String styleName;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    private String endX;
    private String endY;
    private String endCellAddress;

    /**
     * Tri-state flag: 255 means absent, 1 is written as "true" and any other value as "false".
     */
    private byte tableBackground;
    private String layer;
    private String classNames;
    private String drawName;
    /**
     * 0 means absent, so text:anchor-type is omitted on write.
     */
    private int anchorType;
    private String captionId;
    /**
     * Same unsigned 32-bit encoding and absent sentinel as zIndex.
     */
    private long anchorPageNumber;
    private String relWidth;
    private String relHeight;
    /**
     * Tri-state like tableBackground: 255 absent, 1 true, otherwise false.
     */
    private byte placeholder;
    /**
     * Tri-state like tableBackground: 255 absent, 1 true, otherwise false.
     */
    private byte userTransformed;
    private String copyOf;
    private String presentationClassNames;
    private EventListenersParser eventListeners;
    private ImageMapElement imageMap;
    private ImageMapElement.AreaFactory imageMapAdder;
    private ImageMapElement.AreaSerializer imageMapSetter;
    /**
     * Factory whose create call routes into createContour, so a contour made through it is subject
     * to the single-contour check.
     */
    private AnimationChildNode.NamedValueFactory contourFactory;

    /**
     * Builds an empty frame via the base class's init; content is then supplied through setters
     * and the factories.
     */
    public OdfFrameElement2() {
        init();
    }

    /**
     * Builds the frame from the element the reader currently stands on.
     */
    public OdfFrameElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates the contour slot for "contour-polygon" (index 13) or "contour-path" (index 14). It
     * throws if a contour already exists or if the name is anything else, so a frame built this
     * way holds at most one contour.
     */
    private AnimationChildNode createContour(String name) {
        if (contour != null)
            throw new com.aspose.slides.exceptions.Exception("Contour already is initialized.");

        switch (knownAttributes.indexOf(name)) {
            case 13:
                contour = new AnimationChildNode("contour-polygon", new PolylineElement());
                return contour;
            case 14:
                contour = new AnimationChildNode("contour-path", new OdfFrameElement());
                return contour;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
    }

    /**
     * Creates an empty content object for one of the names at indices 0 to 7, appends it to
     * children and returns it so the caller can fill it in. Any other name throws "Wrong element:
     * " followed by the name; this includes names such as "event-listeners" that do appear in the
     * list.
     */
    private AnimationChildNode createObject(String name) {
        AnimationChildNode value;
        switch (knownAttributes.indexOf(name)) {
            case 0:
                value = new AnimationChildNode("text-box", new TextBoxElement());
                break;
            case 1:
                value = new AnimationChildNode("image", new ImageElement2());
                break;
            case 2:
                value = new AnimationChildNode("object", new ObjectElementData());
                break;
            case 3:
                value = new AnimationChildNode("object-ole", new DrawObject());
                break;
            case 4:
                value = new AnimationChildNode("applet", new DrawAppletElement());
                break;
            case 5:
                value = new AnimationChildNode("floating-frame", new DrawFrameLink());
                break;
            case 6:
                value = new AnimationChildNode("plugin", new PluginElement());
                break;
            case 7:
                value = new AnimationChildNode("table", new TableElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        // Appending here keeps created objects in creation order, which is the order writeContent
        // later emits them in.
        children.addItem(value);
        return value;
    }

    /**
     * Copies each recognised frame attribute into its field. Unrecognised attributes are silently
     * ignored, and a repeated attribute leaves the last value seen.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no frame data, so they are skipped before any lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean known = true;
            // First lookup uses the attribute's local name. The attribute entries in the list
            // carry a prefix such as "draw:", so a bare local name like "z-index" finds no entry
            // and falls through to the second lookup.
            switch (knownAttributes.indexOf(reader.getAttributeLocalName())) {
                case 15:
                    // Masking keeps the low 32 bits as an unsigned number: "5" stays 5, while "-2"
                    // becomes 4294967294 and "-1" becomes 4294967295, which equals the absent
                    // sentinel, so writeContent would then omit it.
                    zIndex = ((long) com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue())) & 4294967295L;
                    break;
                case 16:
                    drawId = reader.getAttributeValue();
                    break;
                case 17:
                    layer = reader.getAttributeValue();
                    break;
                case 18:
                    styleName = reader.getAttributeValue();
                    break;
                case 19:
                    classNames = reader.getAttributeValue();
                    break;
                case 20:
                    presentationStyleName = reader.getAttributeValue();
                    break;
                case 21:
                    presentationClassNames = reader.getAttributeValue();
                    break;
                case 22:
                    transform = reader.getAttributeValue();
                    break;
                case 23:
                    drawName = reader.getAttributeValue();
                    break;
                case 24:
                    endCellAddress = reader.getAttributeValue();
                    break;
                case 25:
                    endX = reader.getAttributeValue();
                    break;
                case 26:
                    endY = reader.getAttributeValue();
                    break;
                case 27:
                    tableBackground = parseBoolean(reader.getAttributeValue());
                    break;
                case 28:
                    anchorType = AnchorType2.parse(reader.getAttributeValue());
                    break;
                case 29:
                    anchorPageNumber = ((long) com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue())) & 4294967295L;
                    break;
                case 30:
                    textStyleName = reader.getAttributeValue();
                    break;
                case 31:
                    svgX = reader.getAttributeValue();
                    break;
                case 32:
                    svgY = reader.getAttributeValue();
                    break;
                case 33:
                    svgWidth = reader.getAttributeValue();
                    break;
                case 34:
                    svgHeight = reader.getAttributeValue();
                    break;
                case 35:
                    relWidth = reader.getAttributeValue();
                    break;
                case 36:
                    relHeight = reader.getAttributeValue();
                    break;
                case 37:
                    captionId = reader.getAttributeValue();
                    break;
                case 38:
                    presentationClass = PresentationClassConverter.parsePresentationClass(reader.getAttributeValue());
                    break;
                case 39:
                    placeholder = parseBoolean(reader.getAttributeValue());
                    break;
                case 40:
                    userTransformed = parseBoolean(reader.getAttributeValue());
                    break;
                case 41:
                    copyOf = reader.getAttributeValue();
                    break;
                default:
                    known = false;
                    break;
            }

            // Second lookup retries with the name given by resolveName, using the same field
            // mapping. A name that still matches nothing is dropped without error.
            if (!known) {
                switch (knownAttributes.indexOf(resolveName(reader))) {
                    case 15:
                        zIndex = ((long) com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue())) & 4294967295L;
                        break;
                    case 16:
                        drawId = reader.getAttributeValue();
                        break;
                    case 17:
                        layer = reader.getAttributeValue();
                        break;
                    case 18:
                        styleName = reader.getAttributeValue();
                        break;
                    case 19:
                        classNames = reader.getAttributeValue();
                        break;
                    case 20:
                        presentationStyleName = reader.getAttributeValue();
                        break;
                    case 21:
                        presentationClassNames = reader.getAttributeValue();
                        break;
                    case 22:
                        transform = reader.getAttributeValue();
                        break;
                    case 23:
                        drawName = reader.getAttributeValue();
                        break;
                    case 24:
                        endCellAddress = reader.getAttributeValue();
                        break;
                    case 25:
                        endX = reader.getAttributeValue();
                        break;
                    case 26:
                        endY = reader.getAttributeValue();
                        break;
                    case 27:
                        tableBackground = parseBoolean(reader.getAttributeValue());
                        break;
                    case 28:
                        anchorType = AnchorType2.parse(reader.getAttributeValue());
                        break;
                    case 29:
                        anchorPageNumber = ((long) com.aspose.slides.ms.System.Xml.NameValidator.parseInt(reader.getAttributeValue())) & 4294967295L;
                        break;
                    case 30:
                        textStyleName = reader.getAttributeValue();
                        break;
                    case 31:
                        svgX = reader.getAttributeValue();
                        break;
                    case 32:
                        svgY = reader.getAttributeValue();
                        break;
                    case 33:
                        svgWidth = reader.getAttributeValue();
                        break;
                    case 34:
                        svgHeight = reader.getAttributeValue();
                        break;
                    case 35:
                        relWidth = reader.getAttributeValue();
                        break;
                    case 36:
                        relHeight = reader.getAttributeValue();
                        break;
                    case 37:
                        captionId = reader.getAttributeValue();
                        break;
                    case 38:
                        presentationClass = PresentationClassConverter.parsePresentationClass(reader.getAttributeValue());
                        break;
                    case 39:
                        placeholder = parseBoolean(reader.getAttributeValue());
                        break;
                    case 40:
                        userTransformed = parseBoolean(reader.getAttributeValue());
                        break;
                    case 41:
                        copyOf = reader.getAttributeValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node; parseContent then relies
        // on isEmptyElement and read working from the element itself.
        reader.moveToElement();
    }

    public final String getSvgHeight() {
        return svgHeight;
    }

    public final String getStyleName() {
        return styleName;
    }

    public final String getPresentationStyleName() {
        return presentationStyleName;
    }

    public final int getPresentationClass() {
        return presentationClass;
    }

    public final String getTransform() {
        return transform;
    }

    public final byte getUserTransformed() {
        return userTransformed;
    }

    /**
     * Returns the content objects as an array in list order.
     */
    public final AnimationChildNode[] getChildren() {
        return children.toArray(new AnimationChildNode[0]);
    }

    /**
     * Puts every optional numeric and flag field at its absent sentinel (4294967295, 255 or 0) so
     * that a fresh frame writes none of those attributes, and starts with empty children and
     * glue-point lists.
     */
    @Override
    protected void resetFields() {
        zIndex = 4294967295L;
        tableBackground = (byte) 255;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        presentationClass = 0;
        placeholder = (byte) 255;
        userTransformed = (byte) 255;
        children = new com.aspose.slides.Collections.Generic.List<AnimationChildNode>();
        gluePoints = new com.aspose.slides.Collections.Generic.List<GluePoint>();
    }

    /**
     * 255 clears the flag so it is not written; 1 writes "true"; any other value writes "false".
     */
    public final void setPlaceholder(byte value) {
        placeholder = value;
    }

    /**
     * Passing 0 removes presentation:class from the output.
     */
    public final void setPresentationClass(int value) {
        presentationClass = value;
    }

    /**
     * Reads the frame's attributes, then consumes child elements until the end tag whose name
     * matches the frame's own. Each recognised child is parsed by its own type's reader
     * constructor, and unknown children are skipped whole.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        AnimationChildNode value;
        // The name is captured before the attributes are read; the loop needs it to recognise the
        // frame's own closing tag.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing frame has no children, and reading on would consume nodes that belong to
        // the parent.
        if (reader.isEmptyElement()) return;

        // After a skip the reader already stands on the next node, so it is not read again.
        boolean read = false;
        // Advances with read() unless a skip already moved the reader. The loop stops at end of
        // input or at the end tag named like the frame.
        while ((read && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeKind.EndElement ||
                        !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), name))) {
            // Text, whitespace and end tags of children are passed over; read=false makes the next
            // iteration advance.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                read = false;
                continue;
            }

            // Strips any prefix before the lookup, so "draw:image" becomes "image" (index 1). A
            // name without a colon gives indexOf -1, and -1 + 1 = 0 keeps the whole name.
            switch (knownAttributes.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1))) {
                // For each content child the child's parser consumes its element; read=false then
                // lets the loop advance past where that parser stopped.
                case 0:
                    children.addItem(new AnimationChildNode("text-box", new TextBoxElement(reader)));
                    read = false;
                    break;
                case 1:
                    children.addItem(new AnimationChildNode("image", new ImageElement2(reader)));
                    read = false;
                    break;
                case 2:
                    children.addItem(new AnimationChildNode("object", new ObjectElementData(reader)));
                    read = false;
                    break;
                case 3:
                    children.addItem(new AnimationChildNode("object-ole", new DrawObject(reader)));
                    read = false;
                    break;
                case 4:
                    children.addItem(new AnimationChildNode("applet", new DrawAppletElement(reader)));
                    read = false;
                    break;
                case 5:
                    children.addItem(new AnimationChildNode("floating-frame", new DrawFrameLink(reader)));
                    read = false;
                    break;
                case 6:
                    children.addItem(new AnimationChildNode("plugin", new PluginElement(reader)));
                    read = false;
                    break;
                case 7:
                    children.addItem(new AnimationChildNode("table", new TableElement(reader)));
                    read = false;
                    break;
                // A later event-listeners element replaces an earlier one, and the same holds for
                // the image map; glue points accumulate instead.
                case 8:
                    eventListeners = new EventListenersParser(reader);
                    read = false;
                    break;
                case 9:
                    gluePoints.addItem(new GluePoint(reader));
                    read = false;
                    break;
                case 10:
                    imageMap = new ImageMapElement(reader);
                    read = false;
                    break;
                // Builds the title from the first readString result, then keeps reading and
                // appending text until an end element is reached, so text split across several
                // nodes is joined.
                case 11:
                    title = reader.readString();
                    if (reader.isEmptyElement()) {
                        read = false;
                        continue;
                    }

                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        title = com.aspose.slides.ms.System.StringUtil.concatStrings(title, reader.readString());
                    }
                    read = false;
                    break;
                // Collects the description the same way as the title.
                case 12:
                    description = reader.readString();
                    if (reader.isEmptyElement()) {
                        read = false;
                        continue;
                    }

                    while (reader.getNodeType() != XmlNodeKind.EndElement) {
                        reader.read();
                        description = com.aspose.slides.ms.System.StringUtil.concatStrings(description, reader.readString());
                    }
                    read = false;
                    break;
                // Parsed contours overwrite the field directly, without the single-contour check
                // that createContour applies.
                case 13:
                    value = new AnimationChildNode("contour-polygon", new PolylineElement(reader));
                    contour = value;
                    read = false;
                    break;
                case 14:
                    value = new AnimationChildNode("contour-path", new OdfFrameElement(reader));
                    contour = value;
                    read = false;
                    break;
                // skip() moves the reader past the whole unknown subtree and leaves it on the
                // following node; read=true keeps the loop from advancing a second time and
                // missing that node.
                default:
                    read = true;
                    reader.skip();
                    break;
            }
        }
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name) {
        long longValue;
        writer.writeStartElement(prefix, name, null);
        longValue = zIndex;
        // The same 32-bit mask used in parsing, so 4294967295 (the absent sentinel) is never
        // written.
        if ((longValue & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.NameValidator.format(longValue));
        }
        if (drawId != null) {
            writer.writeUriAttribute("draw:id", drawId);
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
        if (drawName != null) {
            writer.writeUriAttribute("draw:name", drawName);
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
        // Only 1 is written as "true"; any other non-sentinel byte, including 0, is written as
        // "false".
        if (tableBackground != (byte) 255) {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
        }
        longValue = anchorPageNumber;
        if ((longValue & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.NameValidator.format(longValue));
        }
        if (textStyleName != null) {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }
        if (svgX != null) {
            writer.writeUriAttribute("svg:x", svgX);
        }
        if (svgY != null) {
            writer.writeUriAttribute("svg:y", svgY);
        }
        if (svgWidth != null) {
            writer.writeUriAttribute("svg:width", svgWidth);
        }
        if (svgHeight != null) {
            writer.writeUriAttribute("svg:height", svgHeight);
        }
        if (relWidth != null) {
            writer.writeUriAttribute("style:rel-width", relWidth);
        }
        if (relHeight != null) {
            writer.writeUriAttribute("style:rel-height", relHeight);
        }
        if (captionId != null) {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }
        if (presentationClass != 0) {
            writer.writeUriAttribute("presentation:class", com.aspose.slides.internal.odf.PresentationClassConverter.formatPresentationClass(presentationClass));
        }
        if (placeholder != (byte) 255) {
            writer.writeUriAttribute("presentation:placeholder", placeholder == 1 ? "true" : "false");
        }
        if (userTransformed != (byte) 255) {
            writer.writeUriAttribute("presentation:user-transformed", userTransformed == 1 ? "true" : "false");
        }
        if (copyOf != null) {
            writer.writeUriAttribute("draw:copy-of", copyOf);
        }

        // Dispatches each content object on its stored name so it can be cast back to the type
        // createObject or parseContent gave it. A node whose name has no case here is silently not
        // written.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode el = enumerator.next();
                switch (knownAttributes.indexOf(el.getName())) {
                    // Index 0 to 6 are drawing objects written with the "draw" prefix; index 7
                    // (table) is written with the "table" prefix.
                    case 0:
                        ((TextBoxElement) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 1:
                        ((ImageElement2) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 2:
                        ((ObjectElementData) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 3:
                        ((DrawObject) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 4:
                        ((DrawAppletElement) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 5:
                        ((DrawFrameLink) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 6:
                        ((PluginElement) el.getValue()).writeContent("draw", writer, el.getName());
                        break;
                    case 7:
                        ((TableElement) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is released in finally, so an exception thrown while writing a child
            // still frees it.
            if (com.aspose.slides.internal.runtime.TypeUtil.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Event listeners belong to the "office" namespace, unlike the other frame children.
        if (eventListeners != null) eventListeners.writeContent("office", writer, "event-listeners");
        List.Enumerator<GluePoint> pointEnumerator = gluePoints.iterator();
        try {
            while (pointEnumerator.hasNext()) pointEnumerator.next().writeContent("draw", writer, "glue-point");
        } finally {
            if (com.aspose.slides.internal.runtime.TypeUtil.isInstance(pointEnumerator, IDisposable.class)) {
                pointEnumerator.dispose();
            }
        }
        if (imageMap != null) imageMap.writeContent("draw", writer, "image-map");
        // Title and description go out as svg text elements, after the image map and before the
        // contour.
        if (title != null) writeTextNode("svg", writer, "title", title, false);
        if (description != null) writeTextNode("svg", writer, "desc", description, false);
        // The contour's stored name picks the cast, matching the two kinds createContour and
        // parseContent produce.
        if (contour != null) {
            switch (knownAttributes.indexOf(contour.getName())) {
                case 13:
                    ((PolylineElement) contour.getValue()).writeContent("draw", writer, contour.getName());
                    break;
                case 14:
                    ((OdfFrameElement) contour.getValue()).writeContent("draw", writer, contour.getName());
                    break;
            }
        }
        // Closes the start element opened at the top, after all attributes and children have been
        // written.
        writer.writeEndElement();
    }

    public final String getDrawName() {
        return drawName;
    }

    @Override
    protected void onConstructed() {
    }

    public final void setSvgX(String value) {
        svgX = value;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }

    /**
     * Creates the delegate objects kept in the fields. Only the frame-object and contour factories
     * do any work, calling back into createObject and createContour on this instance; the others
     * only report their identifier strings.
     */
    @Override
    protected void initDelegates() {
        frameObjectFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                // Qualifying with OdfFrameElement2.this makes the inner class call the enclosing
                // frame's method, so created objects land in this frame's children.
                return OdfFrameElement2.this.createObject(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddObjectsInternal(System.String)";
            }
        };

        eventListenersAdder = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddEventListenersInternal()";
            }
        };

        eventListenersSetter = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        gluePointAdder = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddGluePointInternal()";
            }
        };
        gluePointAppender = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        imageMapAdder = new ImageMapElement.AreaFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddImageMapInternal()";
            }
        };

        imageMapSetter = new ImageMapElement.AreaSerializer() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.SetImageMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData)";
            }
        };

        contourFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                // Goes through createContour, so a second contour created through this factory
                // throws.
                return OdfFrameElement2.this.createContour(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_FrameElementData.AddContourInternal(System.String)";
            }
        };
    }

    public final void setPresentationStyleName(String value) {
        presentationStyleName = value;
    }

    /**
     * Exposes the factory that adds content objects to this frame by name; see createObject for
     * the accepted names.
     */
    public final AnimationChildNode.NamedValueFactory getFrameObjectFactory() {
        return frameObjectFactory;
    }

    public final void setSvgY(String value) {
        svgY = value;
    }

    public final String getSvgX() {
        return svgX;
    }

    public final String getDrawId() {
        return drawId;
    }

    public final void setSvgWidth(String value) {
        svgWidth = value;
    }

    public final String getSvgY() {
        return svgY;
    }

    public final String getLayer() {
        return layer;
    }

    public final void setSvgHeight(String value) {
        svgHeight = value;
    }

    public final String getSvgWidth() {
        return svgWidth;
    }
}
