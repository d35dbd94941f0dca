/*
 * Reads and writes an ODF connector drawing element: its line type, two end points, the start and
 * end shapes and glue points it links, layering, style and table-anchoring attributes, plus title,
 * description, event listeners, glue points and paragraph or list text children. When parsing,
 * parseContent first calls readAttributes to fill the attribute fields, then loops over child
 * elements and fills title, description, eventListeners, gluePoints and textElements. writeContent
 * emits the same data back in a fixed order, leaving out any attribute that still holds the
 * 'absent' value set in resetFields. Text children are stored as AnimationChildNode name/value
 * pairs, and the name ("p" or "list") decides the concrete type when writing. resetFields has to
 * run before parsing or writing, because both use the two lists it creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class OdfConnectorElement extends ElementBase {
    /**
     * One table holds both child-element local names (indices 0 to 5) and qualified attribute
     * names (indices 6 to 32). Every switch in this class depends on these positions, so inserting
     * or reordering a name shifts all the case numbers below it.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;
    /**
     * Built in initDelegates. Four of these delegates only report an identifier string, while
     * addTextElementsDelegate can also create text children by name.
     */
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private String classNames;
    private String y2;
    private String endShape;
    private String presentationStyleName;
    /**
     * endGluePoint, startGluePoint, zIndex and anchorPageNumber keep an unsigned 32-bit value in a
     * long. The value 4294967295 (0xFFFFFFFF) means the attribute is absent.
     */
    private long endGluePoint;
    private String presentationClassNames;
    private String transform;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    /**
     * Integer code from LineStyleParser. Unlike the other attributes, it is always written, even
     * while still 0.
     */
    private int type;
    private long anchorPageNumber;
    private String lineSkew;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private String name;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    private String endCellAddress;
    private String y1;
    private long zIndex;
    private String x1;
    private String textStyleName;
    private String startShape;
    private String id;
    private String captionId;
    private long startGluePoint;
    private AnimationChildNode.NamedValueFactory addTextElementsDelegate;
    private String title;
    private String description;
    private String endX;
    private EventListenersParser eventListeners;
    private String endY;
    /**
     * Glue points in the order they were read or added. This list is created in resetFields.
     */
    private List<GluePoint> gluePoints;
    private String layer;
    /**
     * Tri-state flag: -1 means not set, 1 is written as "true", and any other value is written as
     * "false".
     */
    private byte tableBackground;
    /**
     * Paragraph and list children in document order, each tagged with the name that selects its
     * type when writing.
     */
    private List<AnimationChildNode> textElements;
    private String x2;
    private String styleName;
    /**
     * 0 means no anchor type, and the attribute is then left out on write.
     */
    private int anchorType;

    static
    {
        attributeNames = new com.aspose.slides.internal.util.NameIndex("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:type", "svg:x1", "svg:y1", "draw:start-shape", "draw:start-glue-point", "svg:x2", "svg:y2", "draw:end-shape", "draw:end-glue-point", "draw:line-skew", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    }

    public OdfConnectorElement()
    {
        this.init();
    }

    public OdfConnectorElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and stores the recognized ones in fields. Names
     * that match nothing are ignored, so unknown attributes are dropped rather than rejected.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not connector attributes and are not looked up.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean isAttribute = true;

            // The first lookup uses the name exactly as written in the document, prefix included,
            // such as "draw:z-index".
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 6:
                    // Stores the parsed line-style code. writeContent turns it back into text with
                    // LineStyleParser.format.
                    this.type = com.aspose.slides.internal.odf.LineStyleParser.parse(reader.getValue());
                    break;
                case 7:
                    this.x1 = reader.getValue();
                    break;
                case 8:
                    this.y1 = reader.getValue();
                    break;
                case 9:
                    this.startShape = reader.getValue();
                    break;
                case 10:
                    // The mask keeps only the low 32 bits, so the stored value always lies between
                    // 0 and 4294967295. A document value of 4294967295 therefore looks the same as
                    // an absent attribute and is not written back.
                    this.startGluePoint = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 11:
                    this.x2 = reader.getValue();
                    break;
                case 12:
                    this.y2 = reader.getValue();
                    break;
                case 13:
                    this.endShape = reader.getValue();
                    break;
                case 14:
                    this.endGluePoint = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 15:
                    this.lineSkew = reader.getValue();
                    break;
                case 16:
                    this.zIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 17:
                    this.id = reader.getValue();
                    break;
                case 18:
                    this.layer = reader.getValue();
                    break;
                case 19:
                    this.styleName = reader.getValue();
                    break;
                case 20:
                    this.classNames = reader.getValue();
                    break;
                case 21:
                    this.presentationStyleName = reader.getValue();
                    break;
                case 22:
                    this.presentationClassNames = reader.getValue();
                    break;
                case 23:
                    this.transform = reader.getValue();
                    break;
                case 24:
                    this.name = reader.getValue();
                    break;
                case 25:
                    this.endCellAddress = reader.getValue();
                    break;
                case 26:
                    this.endX = reader.getValue();
                    break;
                case 27:
                    this.endY = reader.getValue();
                    break;
                case 28:
                    // parseBoolean yields the byte tri-state stored in tableBackground.
                    this.tableBackground = parseBoolean(reader.getValue());
                    break;
                case 29:
                    this.anchorType = com.aspose.slides.internal.odf.AnchorType2.parse(reader.getValue());
                    break;
                case 30:
                    this.anchorPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 31:
                    this.textStyleName = reader.getValue();
                    break;
                case 32:
                    this.captionId = reader.getValue();
                    break;
                default:
                    isAttribute = false;
                    break;
            }

            // Unknown qualified name: retry with the prefix resolved from its namespace
            if (!isAttribute)
            {
                // This switch has no default, so a name that is unknown under both spellings is
                // simply skipped. So is any name that maps to the child-element indices 0 to 5.
                switch (attributeNames.indexOf(this.resolveName(reader)))
                {
                    case 6:
                        this.type = com.aspose.slides.internal.odf.LineStyleParser.parse(reader.getValue());
                        break;
                    case 7:
                        this.x1 = reader.getValue();
                        break;
                    case 8:
                        this.y1 = reader.getValue();
                        break;
                    case 9:
                        this.startShape = reader.getValue();
                        break;
                    case 10:
                        this.startGluePoint = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 11:
                        this.x2 = reader.getValue();
                        break;
                    case 12:
                        this.y2 = reader.getValue();
                        break;
                    case 13:
                        this.endShape = reader.getValue();
                        break;
                    case 14:
                        this.endGluePoint = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 15:
                        this.lineSkew = reader.getValue();
                        break;
                    case 16:
                        this.zIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 17:
                        this.id = reader.getValue();
                        break;
                    case 18:
                        this.layer = reader.getValue();
                        break;
                    case 19:
                        this.styleName = reader.getValue();
                        break;
                    case 20:
                        this.classNames = reader.getValue();
                        break;
                    case 21:
                        this.presentationStyleName = reader.getValue();
                        break;
                    case 22:
                        this.presentationClassNames = reader.getValue();
                        break;
                    case 23:
                        this.transform = reader.getValue();
                        break;
                    case 24:
                        this.name = reader.getValue();
                        break;
                    case 25:
                        this.endCellAddress = reader.getValue();
                        break;
                    case 26:
                        this.endX = reader.getValue();
                        break;
                    case 27:
                        this.endY = reader.getValue();
                        break;
                    case 28:
                        this.tableBackground = parseBoolean(reader.getValue());
                        break;
                    case 29:
                        this.anchorType = com.aspose.slides.internal.odf.AnchorType2.parse(reader.getValue());
                        break;
                    case 30:
                        this.anchorPageNumber = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 31:
                        this.textStyleName = reader.getValue();
                        break;
                    case 32:
                        this.captionId = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so that
        // parseContent's isEmptyElement and read calls act on the element itself.
        reader.moveToElement();
    }

    /**
     * Creates an empty paragraph ("p", index 4) or list ("list", index 5), wraps it in a named
     * node, appends it to textElements and returns the node so the caller can fill it. Callers
     * reach it through addTextElementsDelegate.create.
     */
    private AnimationChildNode addTextElement(String name)
    {
        AnimationChildNode textElement;
        switch (attributeNames.indexOf(name))
        {
            case 4:
                ParagraphElement p;
                p = new ParagraphElement();
                textElement = new AnimationChildNode("p", p);
                break;
            case 5:
                ListElement list;
                list = new ListElement();
                textElement = new AnimationChildNode("list", list);
                break;
            default:
                // Any other name fails here, before anything is added to the list.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concatValues("Wrong element: ", name));
        }

        // textElements must already exist, which resetFields ensures.
        this.textElements.addItem(textElement);
        return textElement;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final String getStartShape()
    {
        return startShape;
    }

    /**
     * Returns 4294967295 when no start glue point was read or set.
     */
    public final long getStartGluePoint()
    {
        return startGluePoint;
    }

    public final String getX2()
    {
        return x2;
    }

    /**
     * Puts every non-string field back to its 'absent' value and creates new, empty child lists.
     * String fields are left unchanged here.
     */
    @Override
    protected void resetFields()
    {
        this.type = 0;
        this.startGluePoint = 4294967295L;
        this.endGluePoint = 4294967295L;
        this.zIndex = 4294967295L;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        // Fresh lists, so children from an earlier parse are not carried over.
        this.gluePoints = new List<GluePoint>();
        this.textElements = new List<AnimationChildNode>();
    }

    public final void setType(int value)
    {
        type = value;
    }

    /**
     * Parses the element the reader stands on: attributes first, then child elements until the
     * matching end tag is reached.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name;
        // The local name is saved so the loop can recognise this element's own end tag.
        name = reader.getLocalName();
        this.readAttributes(reader);
        boolean isDone;
        // A self-closing element has no children, so only its attributes are read.
        isDone = reader.isEmptyElement();
        if (!isDone)
        {
            boolean isParsed = false;

            // After a skip the reader already stands on the next node, so it is not read again
            while ((isParsed && !reader.isEOF()) ||
                   reader.read())
            {
                isParsed = false;
                // Node type 15 is an end tag.
                if (reader.getNodeType() ==
                    15)
                {
                    // Only the end tag with this element's own local name stops the loop. Other
                    // end tags are passed over.
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
                    {
                        break;
                    }
                }
                else if (reader.getNodeType() ==
                         1)
                {
                    // Node type 1 is a start tag. Children are matched by local name, so their
                    // prefix does not matter here.
                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // readString gives the text at the current position. While the reader
                            // is not yet on an end tag, it advances and appends more text, so
                            // title text split by inner nodes ends up as one string.
                            this.title = reader.readString();
                            if (!reader.isEmptyElement())
                            {
                                while (reader.getNodeType() !=
                                       15)
                                {
                                    reader.read();
                                    this.title = com.aspose.slides.ms.System.StringUtil.concat(this.title, reader.readString());
                                }
                            }

                            break;
                        case 1:
                            // Built the same way as title, joining every text piece of the
                            // description element.
                            this.description = reader.readString();
                            if (!reader.isEmptyElement())
                            {
                                while (reader.getNodeType() !=
                                       15)
                                {
                                    reader.read();
                                    this.description = com.aspose.slides.ms.System.StringUtil.concat(this.description, reader.readString());
                                }
                            }

                            break;
                        case 2:
                            // If more than one event-listeners child appears, the last one read
                            // replaces the earlier ones.
                            eventListeners = new EventListenersParser(reader);
                            break;
                        case 3:
                            GluePoint gluePoint;
                            gluePoint = new GluePoint(reader);
                            // Glue points are appended, so their order on write matches the order
                            // in the document.
                            this.gluePoints.addItem(gluePoint);
                            break;
                        case 4:
                            ParagraphElement p;
                            p = new ParagraphElement(reader);
                            // Every stored child pairs the name "p" with a ParagraphElement and
                            // "list" with a ListElement. writeContent's casts rely on this
                            // pairing.
                            this.textElements.addItem(new AnimationChildNode("p", p));
                            break;
                        case 5:
                            ListElement list;
                            list = new ListElement(reader);
                            this.textElements.addItem(new AnimationChildNode("list", list));
                            break;
                        default:
                            // Unrecognized children are skipped whole, including their own
                            // children, and are lost on write.
                            reader.skip();
                            isParsed = true;
                            break;
                    }
                }
            }
        }
    }

    public final void setX1(String value)
    {
        x1 = value;
    }

    /**
     * Writes the element as prefix:name, then all attributes, then title, description, event
     * listeners, glue points and text children, in that order. Attributes must come before any
     * child is written.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        String stringTemp;
        {
            // Always emitted, even when type is still 0.
            writer.writeAttributeString("draw:type", com.aspose.slides.internal.odf.LineStyleParser.format(this.type));
            stringTemp = this.x1;
            if (stringTemp != null)
            {
                writer.writeAttributeString("svg:x1", stringTemp);
            }

            stringTemp = this.y1;
            if (stringTemp != null)
            {
                writer.writeAttributeString("svg:y1", stringTemp);
            }

            stringTemp = this.startShape;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:start-shape", stringTemp);
            }

            {
                long posValue = this.startGluePoint;
                // For example, after resetFields startGluePoint is 4294967295, so the test fails
                // and no draw:start-glue-point is written. A parsed value of 3 passes and is
                // written as "3".
                if ((posValue & 0xFFFFFFFFL) != 4294967295L)
                {
                    writer.writeAttributeString("draw:start-glue-point", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(posValue));
                }
            }

            stringTemp = this.x2;
            if (stringTemp != null)
            {
                writer.writeAttributeString("svg:x2", stringTemp);
            }

            stringTemp = this.y2;
            if (stringTemp != null)
            {
                writer.writeAttributeString("svg:y2", stringTemp);
            }

            stringTemp = this.endShape;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:end-shape", stringTemp);
            }

            {
                long posValue = this.endGluePoint;
                if ((posValue & 0xFFFFFFFFL) != 4294967295L)
                {
                    writer.writeAttributeString("draw:end-glue-point", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(posValue));
                }
            }

            stringTemp = this.lineSkew;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:line-skew", stringTemp);
            }

            {
                long posValue = this.zIndex;
                if ((posValue & 0xFFFFFFFFL) != 4294967295L)
                {
                    writer.writeAttributeString("draw:z-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(posValue));
                }
            }

            stringTemp = this.id;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:id", stringTemp);
            }

            stringTemp = this.layer;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:layer", stringTemp);
            }

            stringTemp = this.styleName;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:style-name", stringTemp);
            }

            stringTemp = this.classNames;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:class-names", stringTemp);
            }

            stringTemp = this.presentationStyleName;
            if (stringTemp != null)
            {
                writer.writeAttributeString("presentation:style-name", stringTemp);
            }

            stringTemp = this.presentationClassNames;
            if (stringTemp != null)
            {
                writer.writeAttributeString("presentation:class-names", stringTemp);
            }

            stringTemp = this.transform;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:transform", stringTemp);
            }

            stringTemp = this.name;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:name", stringTemp);
            }

            stringTemp = this.endCellAddress;
            if (stringTemp != null)
            {
                writer.writeAttributeString("table:end-cell-address", stringTemp);
            }

            stringTemp = this.endX;
            if (stringTemp != null)
            {
                writer.writeAttributeString("table:end-x", stringTemp);
            }

            stringTemp = this.endY;
            if (stringTemp != null)
            {
                writer.writeAttributeString("table:end-y", stringTemp);
            }

            {
                byte tableBackgroundValue = this.tableBackground;
                // -1 leaves the attribute out, 1 writes "true" and any other value writes "false".
                if (tableBackgroundValue != -1)
                {
                    writer.writeAttributeString("table:table-background", tableBackgroundValue == 1 ? "true" : "false");
                }
            }

            {
                int anchorTypeValue = this.anchorType;
                // An anchor type of 0 is never written.
                if (anchorTypeValue != 0)
                {
                    writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorTypeValue));
                }
            }

            {
                long posValue = this.anchorPageNumber;
                if ((posValue & 0xFFFFFFFFL) != 4294967295L)
                {
                    writer.writeAttributeString("text:anchor-page-number", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(posValue));
                }
            }

            stringTemp = this.textStyleName;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:text-style-name", stringTemp);
            }

            stringTemp = this.captionId;
            if (stringTemp != null)
            {
                writer.writeAttributeString("draw:caption-id", stringTemp);
            }
        }

        stringTemp = this.title;
        if (stringTemp != null)
        {
            // Title and description are written as svg:title and svg:desc text children, and only
            // when they are non-null.
            writeTextNode("svg", writer, "title", stringTemp, false);
        }

        stringTemp = this.description;
        if (stringTemp != null)
        {
            writeTextNode("svg", writer, "desc", stringTemp, false);
        }

        {
            // Skipped when no event-listeners child was read or set.
            EventListenersParser item = this.eventListeners;
            if (item != null)
            {
                item.writeContent("office", writer, "event-listeners");
            }
        }

        // Each glue point is written as draw:glue-point, in list order.
        List.Enumerator<GluePoint> gluePointEnumerator = this.gluePoints.iterator();
        try
        {
            while (gluePointEnumerator.hasNext())
            {
                gluePointEnumerator.next().writeContent("draw", writer, "glue-point");
            }
        }
        finally
        {
            // The enumerator is disposed in finally, so this also happens if a child write throws.
            if (com.aspose.slides.internal.runtime.Operators.isInstance(gluePointEnumerator, IDisposable.class))
            {
                gluePointEnumerator.dispose();
            }
        }

        List.Enumerator<AnimationChildNode> textElementEnumerator = this.textElements.iterator();
        try
        {
            while (textElementEnumerator.hasNext())
            {
                AnimationChildNode textElement = textElementEnumerator.next();
                // The stored name picks the concrete type and is reused as the element name under
                // the "text" prefix.
                switch (attributeNames.indexOf(textElement.getName()))
                {
                    case 4:
                        ((ParagraphElement)textElement.getValue()).writeContent("text", writer, textElement.getName());
                        break;
                    case 5:
                        ((ListElement)textElement.getValue()).writeContent("text", writer, textElement.getName());
                        break;
                    // Nodes with any other name are silently left out.
                    default:
                        break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.Operators.isInstance(textElementEnumerator, IDisposable.class))
            {
                textElementEnumerator.dispose();
            }
        }

        // Closes the element opened at the start of writeContent.
        writer.writeEndElement();
    }

    public final String getY2()
    {
        return y2;
    }

    @Override
    protected void onConstructed()
    {
    }

    public final void setX2(String value)
    {
        x2 = value;
    }

    public final String getEndShape()
    {
        return endShape;
    }

    /**
     * Creates the delegate objects. Only addTextElementsDelegate does work beyond returning an
     * identifier.
     */
    @Override
    protected void initDelegates()
    {
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddEventListenersInternal()";
            }
        };

        this.setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        this.addGluePointDelegate = new GluePoint.AddGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddGluePointInternal()";
            }
        };

        this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };

        this.addTextElementsDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                // Forwards to addTextElement, so an unknown name throws and a known one is
                // appended to textElements.
                return addTextElement(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    public final void setY1(String value)
    {
        y1 = value;
    }

    public final int getType()
    {
        return type;
    }

    public final void setY2(String value)
    {
        y2 = value;
    }

    public final long getEndGluePoint()
    {
        return endGluePoint;
    }

    public final String getX1()
    {
        return x1;
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    public final String getId()
    {
        return id;
    }

    public final String getY1()
    {
        return y1;
    }

    public final String getLayer()
    {
        return layer;
    }
}
