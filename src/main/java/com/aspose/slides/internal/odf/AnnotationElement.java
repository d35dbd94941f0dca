/*
 * Reads and writes an ODF annotation element: its position, style and anchor attributes, the
 * creator, date and date-string text children, and a list of p and list child elements.
 * parseContent first calls parseAttributes to fill the attribute fields. It then walks the child
 * nodes up to the matching end tag, storing the text values and wrapping each p and list child as
 * a named node. writeContent replays that state in a fixed order: attributes, then the three text
 * children, then the stored p and list children. Unset values are marked by null or by the
 * sentinels set in resetFields, and only set ones are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnnotationElement extends ElementBase
{
    public static abstract class ElementFactory extends Delegate
    {
    }

    public static abstract class ElementParser extends Delegate
    {
    }

    /**
     * One lookup table serves both child elements and attributes: indices 0 to 4 are child element
     * local names and 5 to 28 are qualified attribute names. Every switch in this class depends on
     * these positions, so inserting or reordering an entry shifts all case labels.
     */
    private static final NameIndex attributeNames = new NameIndex("creator", "date", "date-string", "p", "list", "office:display", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name");

    /**
     * Text of the creator, date and date-string children; null means absent and suppresses output.
     */
    private String creator;
    private String date;
    private String dateString;
    /**
     * p and list children in document or insertion order, each tagged with its element name, which
     * writeContent uses to pick the cast and the write call.
     */
    private List<AnimationChildNode> children;
    /**
     * Factory that creates children by name through addChildElement; it is built in initDelegates.
     */
    private AnimationChildNode.NamedValueFactory childParser;
    /**
     * Tri-state flag: 0xFF means not set, 1 is written as true and any other value as false.
     */
    private byte officeDisplay;
    private String drawCaptionPointX;
    private String drawCaptionPointY;
    private String drawCornerRadius;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Unsigned 32-bit value held in a long; 0xFFFFFFFF marks it as not set, so a parsed 4294967295
     * is treated as absent on output.
     */
    private long drawZIndex;
    private String drawId;
    private String drawLayer;
    private String drawStyleName;
    private String drawClassNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String drawTransform;
    private String drawName;
    private String tableEndCellAddress;
    private String tableEndX;
    private String tableEndY;
    /**
     * Same tri-state encoding as officeDisplay, written as table:table-background.
     */
    private byte tableTableBackground;
    /**
     * Code produced by AnchorType2.parse; 0 means not set and suppresses the attribute.
     */
    private int textAnchorType;
    /**
     * Same unsigned 32-bit encoding and all-ones not-set marker as drawZIndex.
     */
    private long textAnchorPageNumber;
    private String drawTextStyleName;

    @Override
    protected void resetFields()
    {
        // Sets the sentinels that writeContent tests in order to skip unset numeric and flag
        // attributes; String fields are not touched here. children gets a new empty list, which
        // addChildElement and parseContent append to.
        officeDisplay = (byte)0xFF;
        drawZIndex = 0xFFFFFFFFL;
        tableTableBackground = (byte)0xFF;
        textAnchorType = 0;
        textAnchorPageNumber = 0xFFFFFFFFL;
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Creates an empty child for a p or list name, appends it to children and returns it so the
     * caller can fill it; e.g. "p" is index 3 and yields a new ParagraphElement. Any other name
     * throws, including creator, date and date-string from the same table, because only indices 3
     * and 4 are handled.
     */
    private AnimationChildNode addChildElement(String name)
    {
        AnimationChildNode child;
        switch (attributeNames.indexOf(name))
        {
            case 3:
                child = new AnimationChildNode("p", new ParagraphElement());
                break;
            case 4:
                child = new AnimationChildNode("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        children.addItem(child);
        return child;
    }

    @Override
    protected void initDelegates()
    {
        // Routes every create call to addChildElement, so children made through this factory land
        // in the same list that writeContent walks.
        childParser = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String elementName)
            {
                return addChildElement(elementName);
            }

            @Override
            public String getDelegateId()
            {
                // Fixed identifier returned for this delegate; the create logic does not use it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    /**
     * Builds an element without a reader, through the base class init().
     */
    public AnnotationElement()
    {
        init();
    }

    /**
     * Hands the reader to the base class parseElement; it should stand on the annotation start
     * tag, since parseContent takes that local name as the end tag to stop at.
     */
    public AnnotationElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Walks every attribute of the current element and stores the recognised ones; namespace
     * declarations with prefix xmlns are skipped before any lookup.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean attributeParsed;
            // The first lookup uses the qualified name as written in the document, e.g. svg:x
            // gives index 9; indices 0 to 4 and unknown names fall to default so that the second
            // lookup can try.
            switch (attributeNames.indexOf(xmlReader.getName()))
            {
                case 5:
                    attributeParsed = true;
                    officeDisplay = parseBoolean(xmlReader.getValue());
                    break;
                case 6:
                    attributeParsed = true;
                    drawCaptionPointX = xmlReader.getValue();
                    break;
                case 7:
                    attributeParsed = true;
                    drawCaptionPointY = xmlReader.getValue();
                    break;
                case 8:
                    attributeParsed = true;
                    drawCornerRadius = xmlReader.getValue();
                    break;
                case 9:
                    attributeParsed = true;
                    svgX = xmlReader.getValue();
                    break;
                case 10:
                    attributeParsed = true;
                    svgY = xmlReader.getValue();
                    break;
                case 11:
                    attributeParsed = true;
                    svgWidth = xmlReader.getValue();
                    break;
                case 12:
                    attributeParsed = true;
                    svgHeight = xmlReader.getValue();
                    break;
                case 13:
                    attributeParsed = true;
                    // Masking keeps the low 32 bits as a non-negative long, so a parsed value of
                    // -1 as an int becomes 4294967295, the same as the not-set sentinel.
                    drawZIndex = (long)NameValidator.parseUnsignedInt(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    attributeParsed = true;
                    drawId = xmlReader.getValue();
                    break;
                case 15:
                    attributeParsed = true;
                    drawLayer = xmlReader.getValue();
                    break;
                case 16:
                    attributeParsed = true;
                    drawStyleName = xmlReader.getValue();
                    break;
                case 17:
                    attributeParsed = true;
                    drawClassNames = xmlReader.getValue();
                    break;
                case 18:
                    attributeParsed = true;
                    presentationStyleName = xmlReader.getValue();
                    break;
                case 19:
                    attributeParsed = true;
                    presentationClassNames = xmlReader.getValue();
                    break;
                case 20:
                    attributeParsed = true;
                    drawTransform = xmlReader.getValue();
                    break;
                case 21:
                    attributeParsed = true;
                    drawName = xmlReader.getValue();
                    break;
                case 22:
                    attributeParsed = true;
                    tableEndCellAddress = xmlReader.getValue();
                    break;
                case 23:
                    attributeParsed = true;
                    tableEndX = xmlReader.getValue();
                    break;
                case 24:
                    attributeParsed = true;
                    tableEndY = xmlReader.getValue();
                    break;
                case 25:
                    attributeParsed = true;
                    tableTableBackground = parseBoolean(xmlReader.getValue());
                    break;
                case 26:
                    attributeParsed = true;
                    textAnchorType = AnchorType2.parse(xmlReader.getValue());
                    break;
                case 27:
                    attributeParsed = true;
                    textAnchorPageNumber = (long)NameValidator.parseUnsignedInt(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 28:
                    attributeParsed = true;
                    drawTextStyleName = xmlReader.getValue();
                    break;
                default:
                    attributeParsed = false;
                    break;
            }
            if (attributeParsed) continue;
            // Retry the lookup with the name built by the base class from the attribute's namespace
            switch (attributeNames.indexOf(resolveName(xmlReader)))
            {
                // There is no default here: an attribute that matches under neither name is
                // dropped without error.
                case 5:
                    officeDisplay = parseBoolean(xmlReader.getValue());
                    break;
                case 6:
                    drawCaptionPointX = xmlReader.getValue();
                    break;
                case 7:
                    drawCaptionPointY = xmlReader.getValue();
                    break;
                case 8:
                    drawCornerRadius = xmlReader.getValue();
                    break;
                case 9:
                    svgX = xmlReader.getValue();
                    break;
                case 10:
                    svgY = xmlReader.getValue();
                    break;
                case 11:
                    svgWidth = xmlReader.getValue();
                    break;
                case 12:
                    svgHeight = xmlReader.getValue();
                    break;
                case 13:
                    drawZIndex = (long)NameValidator.parseUnsignedInt(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    drawId = xmlReader.getValue();
                    break;
                case 15:
                    drawLayer = xmlReader.getValue();
                    break;
                case 16:
                    drawStyleName = xmlReader.getValue();
                    break;
                case 17:
                    drawClassNames = xmlReader.getValue();
                    break;
                case 18:
                    presentationStyleName = xmlReader.getValue();
                    break;
                case 19:
                    presentationClassNames = xmlReader.getValue();
                    break;
                case 20:
                    drawTransform = xmlReader.getValue();
                    break;
                case 21:
                    drawName = xmlReader.getValue();
                    break;
                case 22:
                    tableEndCellAddress = xmlReader.getValue();
                    break;
                case 23:
                    tableEndX = xmlReader.getValue();
                    break;
                case 24:
                    tableEndY = xmlReader.getValue();
                    break;
                case 25:
                    tableTableBackground = parseBoolean(xmlReader.getValue());
                    break;
                case 26:
                    textAnchorType = AnchorType2.parse(xmlReader.getValue());
                    break;
                case 27:
                    textAnchorPageNumber = (long)NameValidator.parseUnsignedInt(xmlReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 28:
                    drawTextStyleName = xmlReader.getValue();
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // and read calls in parseContent act on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        // Captured before the attribute walk; the loop below stops at the first end tag with this
        // local name.
        String frameTagName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing annotation has no children, and reading further would consume nodes that
        // come after it.
        if (xmlReader.isEmptyElement()) return;
        // After skip() the reader already stands on the next node, so it is read again only at the end of input.
        // Node type 15 is an end element, 1 a start element.
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), frameTagName)))
        {
            skipped = false;
            // Text, whitespace and other non-element nodes between children are passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) continue;
            // Local names carry no prefix, so only entries 0 to 4 can match; a child written as
            // dc:creator is looked up as creator.
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    // The first readString gives the leading text; for a non-empty element the
                    // loop steps forward and appends more text until an end element is reached, so
                    // pieces separated by other nodes are joined.
                    creator = xmlReader.readString();
                    if (xmlReader.isEmptyElement()) break;
                    while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
                    {
                        xmlReader.read();
                        creator = StringUtil.concatStrings(creator, xmlReader.readString());
                    }
                    break;
                case 1:
                    // Same text gathering as for creator.
                    date = xmlReader.readString();
                    if (xmlReader.isEmptyElement()) break;
                    while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
                    {
                        xmlReader.read();
                        date = StringUtil.concatStrings(date, xmlReader.readString());
                    }
                    break;
                case 2:
                    // Same text gathering as for creator.
                    dateString = xmlReader.readString();
                    if (xmlReader.isEmptyElement()) break;
                    while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
                    {
                        xmlReader.read();
                        dateString = StringUtil.concatStrings(dateString, xmlReader.readString());
                    }
                    break;
                case 3:
                    // The child constructor receives the reader on the p start tag, and the node
                    // stores the name that writeContent switches on later.
                    children.addItem(new AnimationChildNode("p", new ParagraphElement(xmlReader)));
                    break;
                case 4:
                    // Same as for p, with a ListElement built from the reader on the list start
                    // tag.
                    children.addItem(new AnimationChildNode("list", new ListElement(xmlReader)));
                    break;
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // All attributes are emitted before any child element, because the writer cannot add
        // attributes once content has started; each is written only when it differs from its null
        // or sentinel value.
        if (officeDisplay != (byte)0xFF) writer.writeUriAttribute("office:display", (officeDisplay == 1) ? "true" : "false");
        if (drawCaptionPointX != null) writer.writeUriAttribute("draw:caption-point-x", drawCaptionPointX);
        if (drawCaptionPointY != null) writer.writeUriAttribute("draw:caption-point-y", drawCaptionPointY);
        if (drawCornerRadius != null) writer.writeUriAttribute("draw:corner-radius", drawCornerRadius);
        if (svgX != null) writer.writeUriAttribute("svg:x", svgX);
        if (svgY != null) writer.writeUriAttribute("svg:y", svgY);
        if (svgWidth != null) writer.writeUriAttribute("svg:width", svgWidth);
        if (svgHeight != null) writer.writeUriAttribute("svg:height", svgHeight);
        // The masked compare means only the low 32 bits are tested against the all-ones not-set
        // marker.
        if ((drawZIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) writer.writeUriAttribute("draw:z-index", NameValidator.formatUnsignedInt(drawZIndex));
        if (drawId != null) writer.writeUriAttribute("draw:id", drawId);
        if (drawLayer != null) writer.writeUriAttribute("draw:layer", drawLayer);
        if (drawStyleName != null) writer.writeUriAttribute("draw:style-name", drawStyleName);
        if (drawClassNames != null) writer.writeUriAttribute("draw:class-names", drawClassNames);
        if (presentationStyleName != null) writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null) writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        if (drawTransform != null) writer.writeUriAttribute("draw:transform", drawTransform);
        if (drawName != null) writer.writeUriAttribute("draw:name", drawName);
        if (tableEndCellAddress != null) writer.writeUriAttribute("table:end-cell-address", tableEndCellAddress);
        if (tableEndX != null) writer.writeUriAttribute("table:end-x", tableEndX);
        if (tableEndY != null) writer.writeUriAttribute("table:end-y", tableEndY);
        if (tableTableBackground != (byte)0xFF) writer.writeUriAttribute("table:table-background", (tableTableBackground == 1) ? "true" : "false");
        if (textAnchorType != 0) writer.writeUriAttribute("text:anchor-type", AnchorType2.format(textAnchorType));
        if ((textAnchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) writer.writeUriAttribute("text:anchor-page-number", NameValidator.formatUnsignedInt(textAnchorPageNumber));
        if (drawTextStyleName != null) writer.writeUriAttribute("draw:text-style-name", drawTextStyleName);
        // The three text children always come out in this order and before the p and list
        // children, whatever their order in the source.
        if (creator != null) writeTextNode("dc", writer, "creator", creator, false);
        if (date != null) writeTextNode("dc", writer, "date", date, false);
        if (dateString != null) writeTextNode("meta", writer, "date-string", dateString, false);
        // Children are written in stored order under the text prefix; an entry whose name is
        // neither p nor list matches no case and is not written.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode child = enumerator.next();
                switch (attributeNames.indexOf(child.getName()))
                {
                    case 3:
                        ((ParagraphElement)child.getValue()).writeContent("text", writer, child.getName());
                        break;
                    case 4:
                        ((ListElement)child.getValue()).writeContent("text", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            // Runs even if writing a child throws, and disposes the enumerator only when it
            // implements IDisposable.
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) enumerator.dispose();
        }
        // Closes the element opened at the start of this method.
        writer.writeEndElement();
    }
}
