/*
 * Models a drawing element made of a line between two points (svg:x1, svg:y1, svg:x2, svg:y2) plus
 * optional draw, table, presentation and text attributes and child title, desc, event-listener,
 * glue-point, paragraph and list nodes, and both reads and writes it. Reading goes through
 * parseContent, which calls readAttributes, then walks the children and hands each known one to
 * its own parser. writeContent writes the same data back in a fixed order. It leaves out any
 * attribute that is null or still holds the sentinel set by resetFields. The static elementNames
 * table is shared by all three paths, and every case number in their switches is a position in
 * that table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MeasureElementData extends ElementBase
{
    /**
     * Creates an empty instance through the base class's init; fields get their values from the
     * overridden hooks such as resetFields.
     */
    public MeasureElementData()
    {
        init();
    }

    /**
     * Builds the instance from the element the reader currently stands on, through the base
     * class's parseElement.
     */
    public MeasureElementData(com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        parseElement(reader);
    }

    /**
     * Makes a new text child for a name looked up in elementNames: "p" (index 4) gives a
     * ParagraphElement and "list" (index 5) gives a ListElement. The node is appended to
     * textElements and returned so the caller can fill it. Any other name, for example "title" at
     * index 0, throws. addTextElementsDelegate routes its create calls here.
     */
    private AnimationChildNode addTextElement(String name)
    {
        AnimationChildNode value;
        switch (elementNames.indexOf(name))
        {
            case 4:
                value = new AnimationChildNode("p", new ParagraphElement());
                break;
            case 5:
                value = new AnimationChildNode("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtils.concatObjects("Wrong element: ", name));
        }

        textElements.addItem(value);
        return value;
    }

    /**
     * Copies each attribute of the current element into its field by matching the qualified name
     * against elementNames, where indices 6 to 26 are the attribute names. For example, "svg:x2"
     * is at index 8 and goes to x2. Numeric and enumerated values are converted here, and a
     * malformed number fails in XmlConvert. The final moveToElement returns the reader from the
     * last attribute to the element, so the isEmptyElement check and the child reading in
     * parseContent see the element itself.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data, so they never reach the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Stays true only when the literal attribute name matched a known entry; otherwise the
            // resolved name is tried below.
            boolean bUid = true;

            switch (elementNames.indexOf(reader.getName()))
            {
                case 6:
                    x1 = reader.getValue();
                    break;
                case 7:
                    y1 = reader.getValue();
                    break;
                case 8:
                    x2 = reader.getValue();
                    break;
                case 9:
                    y2 = reader.getValue();
                    break;
                case 10:
                    // The mask keeps only the low 32 bits in the long, so the value stays in the
                    // unsigned range 0 to 4294967295.
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 11:
                    id = reader.getValue();
                    break;
                case 12:
                    layer = reader.getValue();
                    break;
                case 13:
                    styleName = reader.getValue();
                    break;
                case 14:
                    classNames = reader.getValue();
                    break;
                case 15:
                    presentationStyleName = reader.getValue();
                    break;
                case 16:
                    presentationClassNames = reader.getValue();
                    break;
                case 17:
                    transform = reader.getValue();
                    break;
                case 18:
                    name = reader.getValue();
                    break;
                case 19:
                    endCellAddress = reader.getValue();
                    break;
                case 20:
                    endX = reader.getValue();
                    break;
                case 21:
                    endY = reader.getValue();
                    break;
                case 22:
                    // parseBoolean gives a byte that writeContent later reads as 1 for true, 0xff
                    // for unset, and anything else as false.
                    tableBackground = parseBoolean(reader.getValue());
                    break;
                case 23:
                    anchorType = AnchorType2.parse(reader.getValue());
                    break;
                case 24:
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 25:
                    textStyleName = reader.getValue();
                    break;
                case 26:
                    captionId = reader.getValue();
                    break;
                default:
                    bUid = false;
                    break;
            }

            // An attribute that matches neither its literal nor its resolved name is ignored
            // without error.
            if (!bUid)
            {
                // Retry the lookup with the resolved attribute name.
                switch (elementNames.indexOf(resolveName(reader)))
                {
                    case 6:
                        x1 = reader.getValue();
                        break;
                    case 7:
                        y1 = reader.getValue();
                        break;
                    case 8:
                        x2 = reader.getValue();
                        break;
                    case 9:
                        y2 = reader.getValue();
                        break;
                    case 10:
                        zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 11:
                        id = reader.getValue();
                        break;
                    case 12:
                        layer = reader.getValue();
                        break;
                    case 13:
                        styleName = reader.getValue();
                        break;
                    case 14:
                        classNames = reader.getValue();
                        break;
                    case 15:
                        presentationStyleName = reader.getValue();
                        break;
                    case 16:
                        presentationClassNames = reader.getValue();
                        break;
                    case 17:
                        transform = reader.getValue();
                        break;
                    case 18:
                        name = reader.getValue();
                        break;
                    case 19:
                        endCellAddress = reader.getValue();
                        break;
                    case 20:
                        endX = reader.getValue();
                        break;
                    case 21:
                        endY = reader.getValue();
                        break;
                    case 22:
                        tableBackground = parseBoolean(reader.getValue());
                        break;
                    case 23:
                        anchorType = AnchorType2.parse(reader.getValue());
                        break;
                    case 24:
                        anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 25:
                        textStyleName = reader.getValue();
                        break;
                    case 26:
                        captionId = reader.getValue();
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Puts sentinels in place that mark a field as absent: 0xffffffffL for zIndex and
     * anchorPageNumber, 0xff for tableBackground and 0 for anchorType. writeContent checks these
     * exact values to decide whether to omit an attribute. The two lists are replaced with new
     * empty ones so that glue points and text children start from nothing. String fields are not
     * touched here.
     */
    @Override
    protected void resetFields()
    {
        zIndex = 0xffffffffL;
        tableBackground = (byte)0xff;
        anchorType = 0x0;
        anchorPageNumber = 0xffffffffL;
        gluePoints = new List<GluePoint>();
        textElements = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader )
    {
        // The element's own local name is kept so the loop can recognise its closing tag.
        final String elemName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has only attributes, so there are no children to read.
        if (reader.isEmptyElement())
            return;

        // True when the previous step skipped a subtree, which leaves the reader already on the
        // next node.
        boolean bUid = false;

        do
        {
            // After a skip the reader already stands on the next node, unless it reached the end.
            if (!bUid || reader.isEof())
            {
                if (!reader.read())
                    break;
            }
            bUid = false;
            // Node type 1 is an element start and 15 is an end element, matching the .NET
            // XmlNodeType numbering that this reader follows. Other node kinds, such as
            // whitespace, fall through and the loop reads on.
            switch (reader.getNodeType())
            {
                case 1:
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // readString takes the text at the reader's position. If the reader
                            // has not yet reached an end element, the loop keeps reading and
                            // appends each further piece of text, so text split by other nodes
                            // ends up as one string.
                            title = reader.readString();
                            // An empty title element has no text and no closing tag, so nothing
                            // more is gathered.
                            if (reader.isEmptyElement())
                                break;
                            while (reader.getNodeType() != XmlNodeKind.EndElement)
                            {
                                reader.read();
                                title = com.aspose.slides.ms.System.StringUtils.concat(title , reader.readString());
                            }
                            break;
                        case 1:
                            desc = reader.readString();
                            if (reader.isEmptyElement())
                                break;
                            while (reader.getNodeType() != XmlNodeKind.EndElement)
                            {
                                reader.read();
                                desc = com.aspose.slides.ms.System.StringUtils.concat(desc , reader.readString());
                            }
                            break;
                        case 2:
                            // A later event-listeners child replaces an earlier one, so only the
                            // last is kept.
                            eventListeners = new EventListenersParser(reader);
                            break;
                        case 3:
                            // Glue points collect in document order, and writeContent writes them
                            // back in that order.
                            GluePoint gp = new GluePoint(reader);
                            gluePoints.addItem(gp);
                            break;
                        case 4:
                        {
                            // Paragraphs and lists share one list, in document order, each tagged
                            // "p" or "list" so that writeContent can cast the value back to its
                            // type.
                            ParagraphElement e = new ParagraphElement(reader);
                            textElements.addItem(new AnimationChildNode("p",e));
                            break;
                        }
                        case 5:
                        {
                            ListElement e = new ListElement(reader);
                            textElements.addItem(new AnimationChildNode("list", e));
                            break;
                        }
                        default:
                            // skip consumes the unknown child with its whole subtree and leaves
                            // the reader on the following node. The flag therefore makes the next
                            // pass skip its own read, unless skip reached the end of input.
                            reader.skip();
                            bUid = true;
                            continue;
                    }
                    break;

                case 15:
                    // Only an end tag with this element's own local name ends parsing; children
                    // are consumed by their own parsers before control returns here.
                    if (com.aspose.slides.ms.System.StringUtils.areEqual(reader.getLocalName() , elemName))
                    {
                        return;
                    }
                    break;
            }
        }
        while(true);
    }

    /**
     * Writes the element under the given prefix and name. The four coordinates are passed on with
     * no check, while every other attribute is written only when it is non-null or differs from
     * its sentinel. Children always follow in the order title, desc, event listeners, glue points,
     * then text elements, whatever their order in the source document.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer , String elemName)
    {
        writer.writeStartElement(prefix, elemName, null);

        writer.writeUriAttribute("svg:x1", this.x1);
        writer.writeUriAttribute("svg:y1", y1);
        writer.writeUriAttribute("svg:x2", x2);
        writer.writeUriAttribute("svg:y2", y2);

        // For example, zIndex 3 writes draw:z-index="3", while 0xffffffffL, the unset sentinel,
        // writes nothing. A real value of 4294967295 is therefore never written.
        if ((zIndex & 0xffffffffL) != 0xffffffffL)
        {
            writer.writeUriAttribute("draw:z-index", XmlConvert.toString(zIndex));
        }
        if (id != null)
        {
            writer.writeUriAttribute("draw:id", id);
        }
        if (layer != null)
        {
            writer.writeUriAttribute("draw:layer", layer);
        }
        if (styleName != null)
        {
            writer.writeUriAttribute("draw:style-name", styleName);
        }
        if (classNames != null)
        {
            writer.writeUriAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null)
        {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null)
        {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null)
        {
            writer.writeUriAttribute("draw:transform", transform);
        }
        if (name != null)
        {
            writer.writeUriAttribute("draw:name", name);
        }
        if (endCellAddress != null)
        {
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null)
        {
            writer.writeUriAttribute("table:end-x", endX);
        }
        if (endY != null)
        {
            writer.writeUriAttribute("table:end-y", endY);
        }
        if (tableBackground != (byte)0xff)
        {
            // A value of 1 is written as "true". Any other value except the 0xff sentinel, such as
            // 0, is written as "false".
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0x0)
        {
            writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
        }
        if ((anchorPageNumber & 0xffffffffL) != 0xffffffffL)
        {
            writer.writeUriAttribute("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        }
        if (textStyleName != null)
        {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null)
        {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }

        String tmp;
        if ((tmp = title) != null)
            writeTextNode("svg", writer,"title", tmp, false);
        if ((tmp = desc) != null)
            writeTextNode("svg", writer,"desc", tmp, false);
        if (eventListeners != null)
        {
            eventListeners.writeContent("office", writer,"event-listeners");
        }

        // Each enumerator is disposed in a finally block, and only when it implements IDisposable,
        // so it is released even if a child's writeContent throws.
        List.Enumerator<GluePoint> gluePointEnumerator = gluePoints.iterator();
        try
        {
            while (gluePointEnumerator.hasNext())
            {
                gluePointEnumerator.next().writeContent("draw", writer,"glue-point");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeUtils.isInstanceOf(gluePointEnumerator, IDisposable.class))
                gluePointEnumerator.dispose();
        }

        List.Enumerator<AnimationChildNode> textEnumerator = textElements.iterator();
        try
        {
            while (textEnumerator.hasNext())
            {
                AnimationChildNode nv = textEnumerator.next();
                // The stored name selects the cast: index 4 writes a ParagraphElement, index 5
                // writes a ListElement, and an entry with any other name is not written.
                switch(elementNames.indexOf(nv.getName()))
                {
                    case 4:
                        ((ParagraphElement)nv.getValue()).writeContent("text", writer, nv.getName());
                        break;
                    case 5:
                        ((ListElement)nv.getValue()).writeContent("text", writer, nv.getName());
                        break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeUtils.isInstanceOf(textEnumerator, IDisposable.class))
                textEnumerator.dispose();
        }

        writer.writeEndElement();
    }

    /**
     * A single table holds child element local names at indices 0 to 5 and qualified attribute
     * names at indices 6 to 26. Inserting or reordering an entry shifts the meaning of every case
     * label in this class.
     */
    private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex( "title","desc","event-listeners","glue-point","p","list","svg:x1","svg:y1","svg:x2","svg:y2","draw:z-index","draw:id","draw:layer","draw:style-name","draw:class-names","presentation:style-name","presentation:class-names","draw:transform","draw:name","table:end-cell-address","table:end-x","table:end-y","table:table-background","text:anchor-type","text:anchor-page-number","draw:text-style-name","draw:caption-id" );
    private String title;
    private String desc;
    /**
     * The delegate fields are filled in initDelegates. Each one returns a fixed id string, and
     * only addTextElementsDelegate also builds objects, through addTextElement.
     */
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    private AnimationChildNode.NamedValueFactory addTextElementsDelegate;
    private EventListenersParser eventListeners;
    private List<GluePoint> gluePoints;
    private List<AnimationChildNode> textElements;
    private String x1;
    private String y1;
    private String x2;
    private String y2;
    /**
     * Holds an unsigned 32-bit value in a long; 0xffffffffL means the attribute is absent.
     */
    private long zIndex;
    private String id;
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
     * Works as three states: 0xff means unset, 1 means true, and any other value is written as
     * false.
     */
    private byte tableBackground;
    /**
     * Holds a value produced by AnchorType2.parse; 0 means absent, and writeContent omits it in
     * that case.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Builds the delegate objects, each reporting a fixed id. The text factory calls back into
     * this instance, so it must be created after the instance exists.
     */
    @Override
    protected void initDelegates()
    {
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        addTextElementsDelegate = new AnimationChildNode.NamedValueFactory() {

            @Override
            public AnimationChildNode create(String name) {
                return MeasureElementData.this.addTextElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddTextElementsInternal(System.String)";
            }
        };
    }
}
