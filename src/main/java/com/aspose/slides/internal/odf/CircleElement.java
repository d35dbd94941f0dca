/*
 * Reads one drawing-shape element from an XML reader into plain fields, and writes the same data
 * back out as XML. Reading happens in two steps: parseAttributes stores each recognised attribute,
 * then parseContent walks the child elements. Those children are title and description text, an
 * event-listener block, glue points, and paragraph or list text blocks. Unset values are held as
 * null, NaN or sentinel numbers, which resetFields puts in place. writeContent relies on those
 * sentinels to leave out anything never read. One shared name table drives the parsing switches
 * and the writing switch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the geometry, placement, style and table-anchoring attributes of a round or pie-like
 * shape, plus its ordered children. Each attribute field keeps exactly what was read, so writing
 * reproduces the input rather than normalising it.
 */
public class CircleElement extends ElementBase
{
    /**
     * Default pie kind, taken from parsing "full" with PieType. writeContent leaves out draw:kind
     * when kind equals this value, so an explicit kind of "full" is not written back.
     */
    public static final int FULL_KIND = PieType.parse("full");

    /**
     * Built from the title child's text pieces joined in order; it stays null when no title child
     * was read, and then no title is written.
     */
    private String title;
    private String description;

    /**
     * Holds only the most recent event-listeners child; a second one replaces the first.
     */
    private EventListenersParser eventListeners;

    /**
     * Assigned in initDelegates; in this class these delegates only report identifier strings.
     */
    private GluePoint.AddGluePointDelegate addGluePointDelegate;

    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

    /**
     * Glue points in the order they were read; writeContent emits them in the same order.
     */
    private List<GluePoint> gluePoints;

    /**
     * Factory whose create call goes to addTextElement, so any node it makes is added to this
     * element's textElements.
     */
    private AnimationChildNode.NamedValueFactory addTextElementDelegate;

    /**
     * Paragraph and list children mixed together in reading order; each node's name ("p" or
     * "list") decides how it is cast and written.
     */
    private List<AnimationChildNode> textElements;

    /**
     * Kept as the raw attribute string, units included, so it is written back unchanged; null
     * means the attribute was absent.
     */
    private String radius;
    private String centerX;
    private String centerY;
    /**
     * Int code produced by PieType.parse and turned back into text by PieType.format when written.
     */
    private int kind;
    /**
     * NaN means no start angle was read; any real number, 0 included, is a valid value.
     */
    private double startAngle;
    private double endAngle;
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * A long is used so the full unsigned 32-bit range fits without a sign; reads and writes mask
     * it with 0xffffffffL.
     */
    private long zIndex;
    private String drawId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;

    /**
     * Three states: -1 means absent, 1 is written as "true", and any other value is written as
     * "false".
     */
    private byte tableBackground;

    /**
     * 0 means no anchor type; writeContent only emits text:anchor-type when the value is non-zero.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;

    /**
     * One table serves two lookups. Indexes 0-5 are child element names and 6-32 are attribute
     * names, and every switch in the class uses these positions as hard-coded numbers. Inserting
     * or reordering an entry therefore shifts parsing and writing together. For example, "svg:cx"
     * sits at index 7, which maps it to centerX. The attribute entries carry their prefix, so they
     * only match a name given in that prefixed form.
     */
    private static final com.aspose.slides.internal.markup.StringSwitchMap attributeIndex = new com.aspose.slides.internal.markup.StringSwitchMap(
        "title",
        "desc",
        "event-listeners",
        "glue-point",
        "p",
        "list",
        "svg:r",
        "svg:cx",
        "svg:cy",
        "draw:kind",
        "draw:start-angle",
        "draw:end-angle",
        "svg:x",
        "svg:y",
        "svg:width",
        "svg:height",
        "draw:z-index",
        "draw:id",
        "draw:layer",
        "draw:style-name",
        "draw:class-names",
        "presentation:style-name",
        "presentation:class-names",
        "draw:transform",
        "draw:name",
        "table:end-cell-address",
        "table:end-x",
        "table:end-y",
        "table:table-background",
        "text:anchor-type",
        "text:anchor-page-number",
        "draw:text-style-name",
        "draw:caption-id"
    );

    /**
     * Both listener delegates are created in initDelegates and only report identifier strings
     * there.
     */
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;

    /**
     * Creates an element without reading XML, through the inherited init step.
     */
    public CircleElement()
    {
        init();
    }
    /**
     * Fills the element from the reader's current element through the inherited parseElement.
     */
    public CircleElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Creates an empty text child for the given name, adds it to textElements and returns it for
     * the caller to fill. Only "p" (index 4) and "list" (index 5) are accepted. For example, "p"
     * gives a node wrapping a new ParagraphElement. A name such as "svg:r" looks up to index 6,
     * reaches the default and throws "Wrong element: svg:r"; nothing is added in that case.
     */
    private AnimationChildNode addTextElement(String elementName)
    {
        int idx = attributeIndex.indexOf(elementName);

        AnimationChildNode node;

        switch (idx)
        {
            case 5:
                // list
                node = new AnimationChildNode("list", new ListElement());
                break;
            case 4:
                // paragraph
                node = new AnimationChildNode("p", new ParagraphElement());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtils.concatStrings("Wrong element: ", elementName));
        }

        textElements.addItem(node);

        return node;
    }

    /**
     * Puts every optional field at the value writeContent treats as absent, so a freshly reset
     * element writes only its start and end tags.
     */
    @Override
    protected void resetFields()
    {
        kind = FULL_KIND;

        startAngle = Double.NaN;
        endAngle = Double.NaN;
        // 4294967295 marks an unset unsigned value
        zIndex = 4294967295L;
        // -1 is the absent state checked in writeContent.
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;

        // New lists replace the old ones, so earlier children are dropped and parsing appends from
        // empty.
        gluePoints = new List<GluePoint>();
        textElements = new List<AnimationChildNode>();
    }

    /**
     * This element needs no extra work after construction.
     */
    @Override
    protected void onConstructed()
    {
    }

    /**
     * Builds the delegate objects for this element. Only the text-element factory does real work,
     * by calling back into addTextElement; the others just return identifier strings.
     */
    @Override
    protected void initDelegates()
    {
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddEventListenersInternal()";
            }
        };

        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        addGluePointDelegate = new GluePoint.AddGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddGluePointInternal()";
            }
        };

        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };

        addTextElementDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String s)
            {
                return CircleElement.this.addTextElement(s);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CircleElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    /**
     * Walks every attribute of the current element and stores the recognised ones; unmatched
     * attributes are ignored. The closing moveToElement is what lets parseContent go on to check
     * isEmptyElement and read children.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Only a name exactly equal to "xmlns" is skipped here; prefixed declarations go
            // through both lookups like any other attribute.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            // Set to false when the local-name lookup finds no attribute case, which triggers the
            // second lookup by resolved name.
            boolean knownAttr = true;
            int idx = attributeIndex.indexOf(reader.getLocalName());
            switch (idx)
            {
                case 6:
                    // r
                    radius = reader.getAttributeValue();
                    break;
                case 7:
                    // cx
                    centerX = reader.getAttributeValue();
                    break;
                case 8:
                    // cy
                    centerY = reader.getAttributeValue();
                    break;
                case 9:
                    // kind
                    kind = PieType.parse(reader.getAttributeValue());
                    break;
                case 10:
                    // start-angle
                    startAngle = parseDouble(reader.getAttributeValue());
                    break;
                case 11:
                    // end-angle
                    endAngle = parseDouble(reader.getAttributeValue());
                    break;
                case 12:
                    // x
                    x = reader.getAttributeValue();
                    break;
                case 13:
                    // y
                    y = reader.getAttributeValue();
                    break;
                case 14:
                    // width
                    width = reader.getAttributeValue();
                    break;
                case 15:
                    // height
                    height = reader.getAttributeValue();
                    break;
                case 16:
                    // z-index
                    zIndex = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt
                            (reader.getAttributeValue())) & 0xffffffffL;
                    break;
                case 17:
                    // id
                    drawId = reader.getAttributeValue();
                    break;
                case 18:
                    // layer
                    layer = reader.getAttributeValue();
                    break;
                case 19:
                    // style-name
                    styleName = reader.getAttributeValue();
                    break;
                case 20:
                    // class-names
                    classNames = reader.getAttributeValue();
                    break;
                case 21:
                    // presentation-style-name
                    presentationStyleName = reader.getAttributeValue();
                    break;
                case 22:
                    // presentation-class-names
                    presentationClassNames = reader.getAttributeValue();
                    break;
                case 23:
                    // transform
                    transform = reader.getAttributeValue();
                    break;
                case 24:
                    // name
                    name = reader.getAttributeValue();
                    break;
                case 25:
                    // table-end-cell-address
                    endCellAddress = reader.getAttributeValue();
                    break;
                case 26:
                    // table-end-x
                    endX = reader.getAttributeValue();
                    break;
                case 27:
                    // table-end-y
                    endY = reader.getAttributeValue();
                    break;
                case 28:
                    // table-background
                    tableBackground = parseBoolean(reader.getAttributeValue());
                    break;
                case 29:
                    // anchor-type
                    anchorType = AnchorType2.parse(reader.getAttributeValue());
                    break;
                case 30:
                    // anchor-page-number
                    anchorPageNumber = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt
                            (reader.getAttributeValue())) & 0xffffffffL;
                    break;
                case 31:
                    // text-style-name
                    textStyleName = reader.getAttributeValue();
                    break;
                case 32:
                    // caption-id
                    captionId = reader.getAttributeValue();
                    break;
                default:
                    knownAttr = false;
                    break;
            }

            // The fallback lookup goes by resolveName(reader) and has the same cases as the first
            // switch. It has no default, so an attribute that matches neither lookup is silently
            // ignored.
            if (!knownAttr)
            {
                switch (attributeIndex.indexOf(resolveName(reader)))
                {
                    case 6:
                        // r
                        radius = reader.getAttributeValue();
                        break;
                    case 7:
                        // cx
                        centerX = reader.getAttributeValue();
                        break;
                    case 8:
                        // cy
                        centerY = reader.getAttributeValue();
                        break;
                    case 9:
                        // kind
                        kind = PieType.parse(reader.getAttributeValue());
                        break;
                    case 10:
                        // start-angle
                        startAngle = parseDouble(reader.getAttributeValue());
                        break;
                    case 11:
                        // end-angle
                        endAngle = parseDouble(reader.getAttributeValue());
                        break;
                    case 12:
                        // x
                        x = reader.getAttributeValue();
                        break;
                    case 13:
                        // y
                        y = reader.getAttributeValue();
                        break;
                    case 14:
                        // width
                        width = reader.getAttributeValue();
                        break;
                    case 15:
                        // height
                        height = reader.getAttributeValue();
                        break;
                    case 16:
                        // z-index
                        zIndex = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt
                                (reader.getAttributeValue())) & 0xffffffffL;
                        break;
                    case 17:
                        // id
                        drawId = reader.getAttributeValue();
                        break;
                    case 18:
                        // layer
                        layer = reader.getAttributeValue();
                        break;
                    case 19:
                        // style-name
                        styleName = reader.getAttributeValue();
                        break;
                    case 20:
                        // class-names
                        classNames = reader.getAttributeValue();
                        break;
                    case 21:
                        // presentation-style-name
                        presentationStyleName = reader.getAttributeValue();
                        break;
                    case 22:
                        // presentation-class-names
                        presentationClassNames = reader.getAttributeValue();
                        break;
                    case 23:
                        // transform
                        transform = reader.getAttributeValue();
                        break;
                    case 24:
                        // name
                        name = reader.getAttributeValue();
                        break;
                    case 25:
                        // table-end-cell-address
                        endCellAddress = reader.getAttributeValue();
                        break;
                    case 26:
                        // table-end-x
                        endX = reader.getAttributeValue();
                        break;
                    case 27:
                        // table-end-y
                        endY = reader.getAttributeValue();
                        break;
                    case 28:
                        // table-background
                        tableBackground = parseBoolean(reader.getAttributeValue());
                        break;
                    case 29:
                        // anchor-type
                        anchorType = AnchorType2.parse(reader.getAttributeValue());
                        break;
                    case 30:
                        // anchor-page-number
                        anchorPageNumber = (com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt
                                (reader.getAttributeValue())) & 0xffffffffL;
                        break;
                    case 31:
                        // text-style-name
                        textStyleName = reader.getAttributeValue();
                        break;
                    case 32:
                        // caption-id
                        captionId = reader.getAttributeValue();
                        break;
                }
            }
        }

        // Moves the reader back from its last attribute to the element node itself, which the
        // caller's next reads depend on.
        reader.moveToElement();
    }
    /**
     * Reads the attributes, then consumes child nodes until the end tag of this element is
     * reached, dispatching each child element by its local name. Recognised children are read by
     * their own parsers, and unknown ones are skipped whole. On return the reader is positioned on
     * this element's end tag, or at the end of input.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before parseAttributes moves the reader, because the loop ends at an end tag
        // with this same qualified name.
        final String elementName = reader.getName();

        parseAttributes(reader);

        // If EmptyElement: return.
        if (reader.isEmptyElement())
            return;

        // continue nextNode restarts with skipRead false, so the next node is read fresh. The
        // plain continue in the default case keeps skipRead true instead.
        nextNode:
        while (true)
        {
            // after skipping an unknown element the reader already stands on the following node
            boolean skipRead = false;
            // After a skip the reader already stands on a new node, so it is examined without
            // another read unless input has ended. The loop stops when read fails or the matching
            // end tag appears.
            while ((skipRead && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtils.equals(reader.getName(), elementName)))
            {
                // Text, whitespace and other non-element nodes are passed over by restarting the
                // loop, which reads the next node.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue nextNode;

                // Child lookup uses the local name (children are written as svg:title, text:p ...)
                // and only cases 0-5 apply. Any other element falls to the default and is skipped.
                int idx = attributeIndex.indexOf(reader.getLocalName());
                switch (idx)
                {
                    case 0:
                        // title
                        title = reader.readText();
                        if (reader.isEmptyElement())
                            continue nextNode;

                        while (reader.getNodeType() != XmlNodeKind.EndElement)
                        {
                            reader.read();
                            title = com.aspose.slides.ms.System.StringUtils.concat(title, reader.readText());
                        }
                        continue nextNode;
                    case 1:
                        // description
                        description = reader.readText();
                        if (reader.isEmptyElement())
                            continue nextNode;

                        while (reader.getNodeType() != XmlNodeKind.EndElement)
                        {
                            reader.read();
                            description = com.aspose.slides.ms.System.StringUtils.concat(description, reader.readText());
                        }
                        continue nextNode;
                    case 2:
                        // event-listeners
                        eventListeners = new EventListenersParser(reader);
                        continue nextNode;
                    case 3:
                        // glue-point
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        continue nextNode;
                    case 4:
                    case 5:
                        // Built here directly rather than through addTextElement, but with the
                        // same names "list" and "p", so writeContent's lookup maps them back to
                        // indexes 5 and 4.
                        AnimationChildNode node;
                        if (idx == 5)
                        {
                            // list
                            ListElement list = new ListElement(reader);
                            node = new AnimationChildNode("list", list);
                        }
                        else
                        {
                            // paragraph
                            ParagraphElement paragraph = new ParagraphElement(reader);
                            node = new AnimationChildNode("p", paragraph);
                        }

                        textElements.addItem(node);
                        continue nextNode;
                    default:
                        // skip moves past the whole unknown element, subtree included, and leaves
                        // the reader on the following node; skipRead stops the loop from reading
                        // past that node.
                        reader.skip();
                        skipRead = true;
                        continue;
                }
            }
            // Reached only when the inner condition fails, meaning the end tag was found or input
            // ran out.
            return;
        }
    }

    /**
     * Writes the start tag, then each attribute that holds a non-absent value in a fixed order.
     * After that come the children: title, description, event listeners, glue points and text
     * blocks. Attributes are written before any child, as XML writers require, and writeEndElement
     * closes the tag opened at the start.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (radius != null)
            writer.writeUriAttribute("svg:r", radius);

        if (centerX != null)
            writer.writeUriAttribute("svg:cx", centerX);

        if (centerY != null)
            writer.writeUriAttribute("svg:cy", centerY);

        // A kind equal to FULL_KIND is treated as the default and not written.
        if (kind != FULL_KIND)
            writer.writeUriAttribute("draw:kind", PieType.format(kind));

        // NaN is the unset marker, so only parsed or assigned angles appear in the output.
        if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(startAngle))
            writer.writeUriAttribute("draw:start-angle", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(startAngle));

        if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(endAngle))
            writer.writeUriAttribute("draw:end-angle", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(endAngle));

        if (x != null)
            writer.writeUriAttribute("svg:x", x);

        if (y != null)
            writer.writeUriAttribute("svg:y", y);

        if (width != null)
            writer.writeUriAttribute("svg:width", width);

        if (height != null)
            writer.writeUriAttribute("svg:height", height);

        // The same mask as in parsing; 4294967295 is the unset value and is left out.
        if ((zIndex & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedLong(zIndex));

        if (drawId != null)
            writer.writeUriAttribute("draw:id", drawId);

        if (layer != null)
            writer.writeUriAttribute("draw:layer", layer);

        if (styleName != null)
            writer.writeUriAttribute("draw:style-name", styleName);

        if (classNames != null)
            writer.writeUriAttribute("draw:class-names", classNames);

        if (presentationStyleName != null)
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);

        if (presentationClassNames != null)
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);

        if (transform != null)
            writer.writeUriAttribute("draw:transform", transform);

        if (name != null)
            writer.writeUriAttribute("draw:name", name);

        if (endCellAddress != null)
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);

        if (endX != null)
            writer.writeUriAttribute("table:end-x", endX);

        if (endY != null)
            writer.writeUriAttribute("table:end-y", endY);

        // Turns the three-state byte back into "true" or "false" text.
        if (tableBackground != -1)
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");

        if (anchorType != 0)
            writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));

        if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedLong(anchorPageNumber));

        if (textStyleName != null)
            writer.writeUriAttribute("draw:text-style-name", textStyleName);

        if (captionId != null)
            writer.writeUriAttribute("draw:caption-id", captionId);

        if (title != null)
        {
            // Title and description are written as "svg"-prefixed text children.
            writeTextNode("svg", writer, "title", title, false);
        }
        if (description != null)
        {
            writeTextNode("svg", writer, "desc", description, false);
        }
        if (eventListeners != null)
        {
            // The listener block is written under the "office" prefix.
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        // Each enumerator is disposed in finally, even if writing a child throws.
        List.Enumerator<GluePoint> gluePointEnumerator = gluePoints.iterator();
        try
        {
            while (gluePointEnumerator.hasNext())
            {
                gluePointEnumerator.next().writeContent("draw", writer, "glue-point");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeOperators.isInstance(gluePointEnumerator, IDisposable.class))
                gluePointEnumerator.dispose();
        }
        List.Enumerator<AnimationChildNode> textElementEnumerator = textElements.iterator();
        try
        {
            while (textElementEnumerator.hasNext())
            {
                AnimationChildNode element = textElementEnumerator.next();
                // The node's name picks the cast: "list" gives ListElement and "p" gives
                // ParagraphElement. A node with any other name matches no case and is not written.
                switch (attributeIndex.indexOf(element.getName()))
                {
                    case 5:
                        // list
                        ListElement list = (ListElement) element.getValue();
                        list.writeContent("text", writer, element.getName());
                        break;
                    case 4:
                        // paragraph
                        ParagraphElement paragraph = (ParagraphElement) element.getValue();
                        paragraph.writeContent("text", writer, element.getName());
                        break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeOperators.isInstance(textElementEnumerator, IDisposable.class))
                textElementEnumerator.dispose();
        }

        writer.writeEndElement();
    }

    /**
     * The getters return the stored raw strings as read, or null when the attribute was absent.
     */
    public final String getHeight()
    {
        return height;
    }

    /**
     * Returns the draw:id attribute value, stored in drawId.
     */
    public final String getId()
    {
        return drawId;
    }

    public final String getLayer()
    {
        return layer;
    }

    public final String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final String getTextStyleName()
    {
        return textStyleName;
    }

    public final String getTransform()
    {
        return transform;
    }

    public final String getWidth()
    {
        return width;
    }

    public final String getX()
    {
        return x;
    }

    public final String getY()
    {
        return y;
    }

    /**
     * Returns the paragraph and list nodes as an array, in the order they were added.
     */
    public final AnimationChildNode[] getTextElements()
    {
        return textElements.toArray(new AnimationChildNode[0]);
    }
}
