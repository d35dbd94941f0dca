/*
 * Reads and writes a linked shape element: a name, a display name, width and height kept as raw
 * strings, an href, and three xlink settings held as ints from converter classes. parseContent
 * fills the fields through readAttributes and then skips any child elements up to the element's
 * own end tag. resetFields sets type to the parsed "simple" value and show and actuate to 0, and
 * writeContent omits exactly those values. name and href are always written; display name, width
 * and height only when non-null. Only name and href have accessors; the other fields are filled by
 * parsing alone.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawLinkedShape extends ElementBase
{
    /**
     * The converter's int for "simple"; type starts here after resetFields and xlink:type is left
     * out on write while it still matches.
     */
    public static final int defaultType = XlinkTypeConverter.parse("simple");
    /**
     * Indices 0 to 7 map in order to name, displayName, width, height, href, type, show and
     * actuate in both switches of readAttributes; the list and the cases must change together.
     */
    private static final NameIndex attributeKeys = new NameIndex("draw:name",
        "draw:display-name", "svg:width", "svg:height", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

    @Override
    protected void resetFields()
    {
        type = defaultType;
        // Zero marks show and actuate as unset; writeContent emits neither attribute while it
        // stays 0.
        show = 0;
        actuate = 0;
    }

    public DrawLinkedShape()
    {
        init();
    }

    public DrawLinkedShape(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Saved before the reader moves onto attributes, so the loop can tell this element's
        // closing tag from other end tags.
        String endName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // read() is skipped right after a skip call, since skip already advanced the reader;
        // non-element nodes clear the flag so the next pass reads again. With <x><c/><c/></x>, the
        // first c is skipped, the loop lands on the second c without reading, skips it, and then
        // reaches </x>.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), endName))
            {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipped = false;
                continue;
            }

            attributeKeys.indexOf(reader.getName());
            // Drops the child with all its descendants; no child content is stored on this shape.
            reader.skip();
            skipped = true;
        }
    }

    /**
     * Each attribute is matched by qualified name first, then by resolveName's result; xmlns
     * declarations and attributes matching neither are ignored. When an attribute repeats, the
     * last one read wins.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;
            switch (attributeKeys.indexOf(reader.getQualifiedName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    displayName = reader.getValue();
                    break;
                case 2:
                    // Width and height are stored as the raw attribute text with no unit parsing,
                    // and written back unchanged.
                    width = reader.getValue();
                    break;
                case 3:
                    height = reader.getValue();
                    break;
                case 4:
                    href = reader.getValue();
                    break;
                case 5:
                    // Converts the text to the converter's int; writeContent reverses it with the
                    // matching format call.
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 6:
                    show = XlinkShowConverter.parse(reader.getValue());
                    break;
                case 7:
                    actuate = XlinkActuateConverter.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (handled)
            {
                continue;
            }
            switch (attributeKeys.indexOf(resolveName(reader)))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    displayName = reader.getValue();
                    break;
                case 2:
                    width = reader.getValue();
                    break;
                case 3:
                    height = reader.getValue();
                    break;
                case 4:
                    href = reader.getValue();
                    break;
                case 5:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 6:
                    show = XlinkShowConverter.parse(reader.getValue());
                    break;
                case 7:
                    actuate = XlinkActuateConverter.parse(reader.getValue());
                    break;
                default:
                    continue;
            }
        }

        // Moves back from the last attribute to the element, which the isEmptyElement check in
        // parseContent relies on.
        reader.moveToElement();
    }


    @Override
    protected void onConstructed()
    {
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setHref(String value)
    {
        href = value;
    }

    public final String getHref()
    {
        return href;
    }


    private String name;
    private String displayName;
    private String width;
    private String height;
    private String href;
    private int type;
    private int show;
    private int actuate;

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter w, String localName)
    {
        String attributeValue;
        w.writeStartElement(ns, localName, null);
        // Unlike display-name, width and height, name is written with no null check, as is href
        // below.
        w.writeUriAttribute("draw:name", this.name);
        attributeValue = this.displayName;
        if (attributeValue != null)
            w.writeUriAttribute("draw:display-name", attributeValue);
        attributeValue = this.width;
        if (attributeValue != null)
            w.writeUriAttribute("svg:width", attributeValue);
        attributeValue = this.height;
        if (attributeValue != null)
            w.writeUriAttribute("svg:height", attributeValue);
        w.writeUriAttribute("xlink:href", this.href);
        // A type parsed from "simple" equals defaultType and is not written, so an explicit
        // xlink:type="simple" does not survive a round trip.
        if (this.type != defaultType)
            w.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
        if (this.show != 0)
            w.writeUriAttribute("xlink:show", XlinkShowConverter.format(this.show));
        if (this.actuate != 0)
            w.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(this.actuate));

        w.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {

    }
}
