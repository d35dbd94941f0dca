/*
 * Holds the attributes of one fill element. It reads them from an XmlReader into string fields and
 * int codes, discards every child element, and writes the same attributes back in a fixed order.
 * parseAttributes matches each attribute name against the shared attributeNames table by position.
 * parseContent then walks the body only to reach the matching end tag. The int codes visibility,
 * fillType and obscured use 0 as the unset value: resetFields restores it and writeContent treats
 * it as absent, just as it treats null strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlFill extends ElementBase {
    
    /**
     * Code from BooleanFlag2 for the "on" attribute; 0 means not given, so writeContent leaves the
     * attribute out.
     */
    private int visibility;
    private String shapeId;
    private String color;
    private String opacity;
    private String color2;
    private int fillType;
    private String offset;
    private String offset2;
    private String matrix;
    private String origin;
    private int obscured;

    /**
     * Position in this table is the case label used by both switches in parseAttributes, so
     * reordering the names rebinds attributes to other fields; for example "color" sits at index
     * 4, and case 4 fills color.
     */
    private static final NameIndex attributeNames = new NameIndex(
        "id",
        "on",
        "type",
        "obscured",
        "color",
        "opacity",
        "offset",
        "color2",
        "offset2",
        "origin",
        "matrix");

    public VmlFill() {
        init();
    }

    /**
     * Reading constructor: it hands the reader to parseElement instead of calling init.
     */
    public VmlFill(XmlReader xmlr) {
        parseElement(xmlr);
    }

    /**
     * Visits each attribute of the current element once. An attribute whose name matches no table
     * entry, even after the resolveName retry, is dropped without error.
     */
    private void parseAttributes( XmlReader reader )
    {
        String localName;
        String attrVal;
        int nameIndex;

        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not fill data, so they
            // are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // The name as written is tried first; on a miss, handled turns false and the table is
            // searched again below.
            localName = reader.getName();
            attrVal = reader.getValue();
            nameIndex = attributeNames.indexOf(localName);
            boolean handled = true;
            switch (nameIndex)
            {
                case 0:
                    this.shapeId = attrVal;
                    break;
                case 1:
                    this.visibility = BooleanFlag2.parse(attrVal);
                    break;
                case 2:
                    this.fillType = FillType3.parse(attrVal);
                    break;
                case 3:
                    this.obscured = BooleanFlag2.parse(attrVal);
                    break;
                case 4:
                    this.color = attrVal;
                    break;
                case 5:
                    this.opacity = attrVal;
                    break;
                case 6:
                    this.offset = attrVal;
                    break;
                case 7:
                    this.color2 = attrVal;
                    break;
                case 8:
                    this.offset2 = attrVal;
                    break;
                case 9:
                    this.origin = attrVal;
                    break;
                case 10:
                    this.matrix = attrVal;
                    break;
                default:
                    handled = false;
                    break;
            }
            // Second chance for names the first lookup missed, using the name from resolveName.
            // The case labels mirror the first switch, and a miss here too leaves every field
            // unchanged.
            if (!handled)
            {
                nameIndex = attributeNames.indexOf(resolveName(reader));
                switch (nameIndex)
                {
                    case 0:
                        this.shapeId = attrVal;
                        break;
                    case 1:
                        this.visibility = BooleanFlag2.parse(attrVal);
                        break;
                    case 2:
                        this.fillType = FillType3.parse(attrVal);
                        break;
                    case 3:
                        this.obscured = BooleanFlag2.parse(attrVal);
                        break;
                    case 4:
                        this.color = attrVal;
                        break;
                    case 5:
                        this.opacity = attrVal;
                        break;
                    case 6:
                        this.offset = attrVal;
                        break;
                    case 7:
                        this.color2 = attrVal;
                        break;
                    case 8:
                        this.offset2 = attrVal;
                        break;
                    case 9:
                        this.origin = attrVal;
                        break;
                    case 10:
                        this.matrix = attrVal;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and read() in parseContent act on the element itself.
        reader.moveToElement();
    }

    /**
     * Only the three int codes go back to 0; string fields are not touched here.
     */
    @Override
    protected void resetFields() {
        this.visibility = 0;
        this.fillType = 0;
        this.obscured = 0;
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void parseContent( XmlReader reader )
    {
        String elementName;
        String localName;
        int peek;

        // The local name is saved before the attributes are visited so that the closing tag can be
        // recognised later.
        elementName = reader.getLocalName();
        parseAttributes( reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // The isEof test stops the loop when a skip has run to the end of the input; otherwise a
        // false from read() ends it.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            peek = reader.getNodeType();
            // node type 15: end element
            if (peek == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break; // End element matches our element - we're done
            skipped = false;

            // node type 1: element
            if (peek != 1)
                continue;

            localName = reader.getLocalName();
            attributeNames.indexOf(localName);
            // Each child element is skipped whole, descendants and end tag included, so a nested
            // element with the same local name never reaches the end-tag check above. Nothing from
            // the body is kept, so nested markup is lost when the fill is written again.
            reader.skip();
            skipped = true;
        }
    }

    /**
     * Emits the start tag, then each attribute only when set, in table order from id to matrix,
     * then the end tag. A parsed code that comes out as 0 counts as unset and is not written.
     */
    @Override
    public void writeContent( String namespace , OoxmlRelationshipWriter writer , String elementName )
    {
        writer.writeStartElement(namespace, elementName, null);

        if (shapeId != null)
            writer.writeUriAttribute("id" , shapeId);
        if (visibility != 0)
            writer.writeUriAttribute("on" , BooleanFlag2.format(visibility));
        if (fillType != 0)
            writer.writeUriAttribute("type" , FillType3.format(fillType));
        if (obscured != 0)
            writer.writeUriAttribute("obscured" , BooleanFlag2.format(obscured));
        if (color != null)
            writer.writeUriAttribute("color" , color);
        if (opacity != null)
            writer.writeUriAttribute("opacity" , opacity);
        if (offset != null)
            writer.writeUriAttribute("offset" , offset);
        if (color2 != null)
            writer.writeUriAttribute("color2" , color2);
        if (offset2 != null)
            writer.writeUriAttribute("offset2" , offset2);
        if (origin != null)
            writer.writeUriAttribute("origin" , origin);
        if (matrix != null)
            writer.writeUriAttribute("matrix" , matrix);
        writer.writeEndElement();
    }
}
