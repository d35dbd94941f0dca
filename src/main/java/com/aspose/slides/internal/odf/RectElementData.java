/*
 * Holds the data of a rectangle drawing element. It reads the element's attributes and child
 * elements from an XmlReader into string and number fields, and writes them back through an
 * OoxmlRelationshipWriter. parseContent first calls readAttributes, then walks the children. Along
 * the way it fills the title and description text, an event-listeners parser, a glue-point list
 * and a list of paragraph and list text nodes. A static NameIndex maps element and attribute names
 * to small integers, and the reading switches, addTextElement and the writing loop all share those
 * integers. writeContent emits an attribute only when its field is non-null or differs from the
 * unset marker that resetFields puts in the numeric fields.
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

/**
 * Overrides the ElementBase hooks resetFields, parseContent, writeContent, initDelegates and
 * onConstructed, so the base class drives when fields are reset and when content is read or
 * written.
 */
public class RectElementData extends ElementBase {
    /**
     * Indices 0 to 5 name child elements and 6 to 27 name prefixed attributes. Every switch in
     * this class depends on this exact order, so inserting or removing a name shifts all later
     * case numbers.
     */
    private static final NameIndex elementLookup;

    static {
        elementLookup = new NameIndex("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:corner-radius",
                "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer",
                "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
                "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
                "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name",
                "draw:caption-id");
    }

    private String endCellAddress;
    private String drawId;
    private String layer;
    private String endX;
    private String styleName;
    private String endY;
    /**
     * Three-state flag: -1 means the attribute is absent; on write, 1 becomes "true" and any other
     * value becomes "false".
     */
    private byte tableBackground;
    private String cornerRadius;
    private EventListenersParser eventListeners;
    private String classNames;
    /**
     * Zero means no anchor type was read, and writeContent then omits text:anchor-type.
     */
    private int anchorType;
    /**
     * Kept in a long so the full unsigned 32-bit range fits; 4294967295 is the unset marker from
     * resetFields.
     */
    private long anchorPageNumber;
    private String positionY;
    private String presentationStyleName;
    private String positionX;
    /**
     * Glue points in document order; writeContent writes them all as draw:glue-point children.
     */
    private List<GluePoint> gluePoints;
    private String width;
    private String presentationClassNames;
    /**
     * Paragraph and list children in document order, each wrapped with its name "p" or "list" so
     * writeContent can recover the concrete type by name.
     */
    private List<AnimationChildNode> textElements;
    private String height;
    /**
     * Delegate objects built in initDelegates; of these, only addTextElementsDelegate carries
     * behaviour beyond an identifier string.
     */
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private String textStyleName;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private String captionId;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    private String transform;
    private String titleText;
    private AnimationChildNode.NamedValueFactory addTextElementsDelegate;
    /**
     * Unsigned 32-bit value in a long; 4294967295 means absent and is never written.
     */
    private long zIndex;
    private String name;
    private String descText;

    /**
     * Builds an element without reading input, through ElementBase.init. writeContent and
     * getTextElements need the lists that resetFields creates.
     */
    public RectElementData() {
        init();
    }

    /**
     * Fills the element from the reader's current node through ElementBase.parseElement.
     */
    public RectElementData(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores known ones in fields. A name is
     * tried first as the local name, then as the name resolveName returns. An attribute matching
     * neither lookup is ignored.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations carry no element data and are passed over.
            if (!"xmlns".equals(reader.getAttributeName())) {
                boolean parsed = true;
                // Table entries 6 to 27 include a prefix, so a bare local name such as "width"
                // normally falls to default. For svg:width="2cm", if resolveName yields
                // "svg:width", the second lookup finds index 9 and stores "2cm" in width.
                switch (elementLookup.indexOf(reader.getLocalName())) {
                    case 6:
                        cornerRadius = reader.getValue();
                        break;
                    case 7:
                        positionX = reader.getValue();
                        break;
                    case 8:
                        positionY = reader.getValue();
                        break;
                    case 9:
                        width = reader.getValue();
                        break;
                    case 10:
                        height = reader.getValue();
                        break;
                    case 11:
                        // The mask keeps only the low 32 bits, so the field stays in
                        // 0..4294967295. A parsed value equal to 4294967295 matches the unset
                        // marker and is treated as absent on write.
                        zIndex = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 12:
                        drawId = reader.getValue();
                        break;
                    case 13:
                        layer = reader.getValue();
                        break;
                    case 14:
                        styleName = reader.getValue();
                        break;
                    case 15:
                        classNames = reader.getValue();
                        break;
                    case 16:
                        presentationStyleName = reader.getValue();
                        break;
                    case 17:
                        presentationClassNames = reader.getValue();
                        break;
                    case 18:
                        transform = reader.getValue();
                        break;
                    case 19:
                        name = reader.getValue();
                        break;
                    case 20:
                        endCellAddress = reader.getValue();
                        break;
                    case 21:
                        endX = reader.getValue();
                        break;
                    case 22:
                        endY = reader.getValue();
                        break;
                    case 23:
                        // parseBoolean yields the byte form that writeContent tests against -1 and
                        // 1.
                        tableBackground = parseBoolean(reader.getValue());
                        break;
                    case 24:
                        // AnchorType2.parse turns the text into the int code that
                        // AnchorType2.format turns back on write.
                        anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 25:
                        anchorPageNumber = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 26:
                        textStyleName = reader.getValue();
                        break;
                    case 27:
                        captionId = reader.getValue();
                        break;
                    // Marks the attribute for the second lookup below; entries 0 to 5 land here
                    // too, since they name child elements.
                    default:
                        parsed = false;
                }

                // retry the lookup with the resolved attribute name
                if (!parsed) {
                    // The cases mirror the first switch one for one, so a new attribute has to be
                    // added to both.
                    switch (elementLookup.indexOf(resolveName(reader))) {
                        case 6:
                            cornerRadius = reader.getValue();
                            break;
                        case 7:
                            positionX = reader.getValue();
                            break;
                        case 8:
                            positionY = reader.getValue();
                            break;
                        case 9:
                            width = reader.getValue();
                            break;
                        case 10:
                            height = reader.getValue();
                            break;
                        case 11:
                            zIndex = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 12:
                            drawId = reader.getValue();
                            break;
                        case 13:
                            layer = reader.getValue();
                            break;
                        case 14:
                            styleName = reader.getValue();
                            break;
                        case 15:
                            classNames = reader.getValue();
                            break;
                        case 16:
                            presentationStyleName = reader.getValue();
                            break;
                        case 17:
                            presentationClassNames = reader.getValue();
                            break;
                        case 18:
                            transform = reader.getValue();
                            break;
                        case 19:
                            name = reader.getValue();
                            break;
                        case 20:
                            endCellAddress = reader.getValue();
                            break;
                        case 21:
                            endX = reader.getValue();
                            break;
                        case 22:
                            endY = reader.getValue();
                            break;
                        case 23:
                            tableBackground = parseBoolean(reader.getValue());
                            break;
                        case 24:
                            anchorType = AnchorType2.parse(reader.getValue());
                            break;
                        case 25:
                            anchorPageNumber = NameValidator.parseUnsigned(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 26:
                            textStyleName = reader.getValue();
                            break;
                        case 27:
                            captionId = reader.getValue();
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so parseContent's
        // isEmptyElement and moveNext start from the element itself.
        reader.moveToElement();
    }

    /**
     * Creates an empty paragraph or list for the given name, appends it to textElements and
     * returns it so the caller can fill it. This is the method that addTextElementsDelegate.create
     * calls.
     */
    private AnimationChildNode addTextElement(String elementName) {
        AnimationChildNode newElement;
        switch (elementLookup.indexOf(elementName)) {
            case 4:
                newElement = new AnimationChildNode("p", new ParagraphElement());
                break;
            case 5:
                newElement = new AnimationChildNode("list", new ListElement());
                break;
            default:
                // Only "p" and "list" (indices 4 and 5) are valid text children; any other name
                // fails at once.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }

        textElements.addItem(newElement);
        return newElement;
    }

    /**
     * Returns the text children as an array in the order they were read or added.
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

    public final String getDrawId() {
        return drawId;
    }

    /**
     * Puts fields into their unset state. The two sentinels and tableBackground -1 are the values
     * writeContent checks to decide what to omit.
     */
    @Override
    protected void resetFields() {
        // 4294967295 is the largest unsigned 32-bit value and serves as "not set" for zIndex and
        // anchorPageNumber.
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        // Fresh lists are needed because parseContent and addTextElement append to them and
        // writeContent iterates them without null checks.
        gluePoints = new List<>();
        textElements = new List<>();
    }

    /**
     * Reads attributes, then consumes child nodes until the end tag of this element or the end of
     * input. Known children go to their fields; unknown child elements are skipped whole.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        // Saved before readAttributes moves the reader, so the loop can recognise this element's
        // own end tag.
        String elementName = reader.getName();
        boolean skip = false;
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would consume nodes that
        // belong to the parent.
        if (!reader.isEmptyElement()) {
            do {
                // after skipElement the reader already stands on the next node
                if ((!skip || reader.isSkipping()) && !reader.moveNext()) {
                    // Input ran out before the end tag; the fields read so far are kept.
                    break;
                }

                // Only this element's own end tag ends parsing; child elements are consumed by
                // their own parsers or by skipElement before this check.
                if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.nameEquals(reader.getName(), elementName)) {
                    return;
                }

                skip = false;
                if (reader.getNodeType() == XmlNodeKind.Element) {
                    AnimationChildNode valueElem;
                    switch (elementLookup.indexOf(reader.getLocalName())) {
                        case 0:
                            // Title text is gathered piece by piece: readText gives the first
                            // part, then each further node's text is appended until an end tag is
                            // reached, so mixed text and nested nodes join into one string.
                            titleText = reader.readText();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.moveNext();
                                    titleText = StringUtil.append(titleText, reader.readText());
                                }
                            }
                            break;
                        case 1:
                            // Same gathering as for the title, into descText.
                            descText = reader.readText();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlNodeKind.EndElement) {
                                    reader.moveNext();
                                    descText = StringUtil.append(descText, reader.readText());
                                }
                            }
                            break;
                        case 2:
                            // A later event-listeners child replaces an earlier one; only the last
                            // is kept.
                            eventListeners = new EventListenersParser(reader);
                            break;
                        case 3:
                            // Unlike event listeners, every glue-point child is kept and appended
                            // in order.
                            GluePoint gluePoint = new GluePoint(reader);
                            gluePoints.addItem(gluePoint);
                            break;
                        case 4:
                            ParagraphElement paragraph = new ParagraphElement(reader);
                            valueElem = new AnimationChildNode("p", paragraph);
                            textElements.addItem(valueElem);
                            break;
                        case 5:
                            ListElement list = new ListElement(reader);
                            valueElem = new AnimationChildNode("list", list);
                            textElements.addItem(valueElem);
                            break;
                        default:
                            // skipElement leaves the reader on the following node, so the flag
                            // stops the next pass from calling moveNext and losing that node.
                            reader.skipElement();
                            skip = true;
                    }
                }
            } while (true);
        }
    }

    public final void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    /**
     * Writes the element as prefix plus schemaName. All attributes come first and in a fixed
     * order, then the children: title, description, event listeners, glue points and text.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String schemaName) {
        // Attributes must follow the start tag before any child is written, which is why every
        // attribute check precedes the child-writing blocks.
        writer.writeStartElement(prefix, schemaName, null);
        if (cornerRadius != null) {
            writer.writeUriAttribute("draw:corner-radius", cornerRadius);
        }

        if (positionX != null) {
            writer.writeUriAttribute("svg:x", positionX);
        }

        if (positionY != null) {
            writer.writeUriAttribute("svg:y", positionY);
        }

        if (width != null) {
            writer.writeUriAttribute("svg:width", width);
        }

        if (height != null) {
            writer.writeUriAttribute("svg:height", height);
        }

        // Masks to 32 bits before comparing with the unset marker, matching how readAttributes
        // stored the value.
        if ((zIndex & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("draw:z-index", NameValidator.formatUnsigned(zIndex));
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

        if (name != null) {
            writer.writeUriAttribute("draw:name", name);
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

        // A tableBackground of -1 means the attribute was never read or set, so nothing is
        // written.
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

        // Title and description are written with the svg prefix whatever prefix the element itself
        // uses.
        if (titleText != null) {
            writeTextNode("svg", writer, "title", titleText, false);
        }

        if (descText != null) {
            writeTextNode("svg", writer, "desc", descText, false);
        }

        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }

        // Glue points go out with the draw prefix, in the order they were parsed or added.
        List.Enumerator<GluePoint> gluePointEnumerator = gluePoints.iterator();

        try {
            while(gluePointEnumerator.hasNext()) {
                GluePoint item = gluePointEnumerator.next();
                item.writeContent("draw", writer, "glue-point");
            }
        } finally {
            // The enumerator is disposed in finally so it is released even when a glue point fails
            // to write.
            if (TypeHelper.isInstanceOf(gluePointEnumerator, IDisposable.class)) {
                gluePointEnumerator.dispose();
            }
        }

        List.Enumerator<AnimationChildNode> textEnumerator = textElements.iterator();

        try {
            while(textEnumerator.hasNext()) {
                AnimationChildNode text_ = textEnumerator.next();
                // The stored name ("p" or "list") picks the cast and the element name written. An
                // entry with any other name is passed over without output.
                switch (elementLookup.indexOf(text_.getName())) {
                    case 4:
                        ((ParagraphElement)text_.getValue()).writeContent("text", writer, text_.getName());
                        break;
                    case 5:
                        ((ListElement)text_.getValue()).writeContent("text", writer, text_.getName());
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(textEnumerator, IDisposable.class)) {
                textEnumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    public final String getLayer() {
        return layer;
    }

    @Override
    protected void onConstructed() {
    }

    public final void setWidth(String width) {
        this.width = width;
    }

    public final String getStyleName() {
        return styleName;
    }

    /**
     * Builds the delegate objects. Each one's id string names the internal operation it stands
     * for, and addTextElementsDelegate routes create calls to addTextElement.
     */
    @Override
    protected void initDelegates() {
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        // create adds a new empty paragraph or list to this element and throws for any other name,
        // through addTextElement.
        addTextElementsDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String elementName) {
                return addTextElement(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    public final void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    /**
     * Gives callers the factory that appends "p" or "list" children to this element's
     * textElements.
     */
    public final AnimationChildNode.NamedValueFactory getAddTextElementsDelegate() {
        return addTextElementsDelegate;
    }

    public final void setHeight(String height) {
        this.height = height;
    }

    public final String getPresentationStyleName() {
        return presentationStyleName;
    }

    public final String getPositionX() {
        return positionX;
    }

    public final void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public final String getTransform() {
        return transform;
    }

    public final String getPositionY() {
        return positionY;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }
}
