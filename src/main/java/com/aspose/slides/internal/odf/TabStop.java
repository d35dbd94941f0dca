/*
 * Models a tab stop element made only of attributes: position, alignment type, alignment character
 * and several leader settings. parseContent reads those attributes through readAttributes and then
 * skips every child element, since none are recognised. writeContent writes style:position every
 * time and each other attribute only when it is non-null or differs from the default that
 * resetFields sets, so default values are left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TabStop extends ElementBase
{
    public TabStop()
    {
        init();
    }

    public TabStop(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Stores each recognised attribute, converting type, char, leader type and leader style
     * through their parse helpers and keeping the rest as strings. A name that fails the direct
     * match is retried with the name from resolveName; if that also fails, the attribute is
     * ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no tab stop data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            String localName = reader.getName();
            boolean success = true;
            switch (attributeNames.indexOf(localName))
            {
                case 0:
                    position = reader.getValue();
                    break;

                case 1:
                    type = TabAlignment.parse(reader.getValue());
                    break;

                case 2:
                    // NameValidator.toChar turns the attribute text into a single char; the value
                    // 0 is what writeContent treats as no alignment character.
                    character = com.aspose.slides.ms.System.Xml.NameValidator.toChar(reader.getValue());
                    break;

                case 3:
                    leaderType = UnderlineStyle2.parse(reader.getValue());
                    break;

                case 4:
                    leaderStyle = BorderStyle.parse(reader.getValue());
                    break;

                case 5:
                    leaderWidth = reader.getValue();
                    break;

                case 6:
                    leaderColor = reader.getValue();
                    break;

                case 7:
                    leaderText = reader.getValue();
                    break;

                case 8:
                    leaderTextStyle = reader.getValue();
                    break;

                default:
                    success = false;
                    break;

            }
            if (success)
                continue;
            String fullName = resolveName(reader);
            switch (attributeNames.indexOf(fullName))
            {
                case 0:
                    position = reader.getValue();
                    break;

                case 1:
                    type = TabAlignment.parse(reader.getValue());
                    break;

                case 2:
                    character = com.aspose.slides.ms.System.Xml.NameValidator.toChar(reader.getValue());
                    break;

                case 3:
                    leaderType = UnderlineStyle2.parse(reader.getValue());
                    break;

                case 4:
                    leaderStyle = BorderStyle.parse(reader.getValue());
                    break;

                case 5:
                    leaderWidth = reader.getValue();
                    break;

                case 6:
                    leaderColor = reader.getValue();
                    break;

                case 7:
                    leaderText = reader.getValue();
                    break;

                case 8:
                    leaderTextStyle = reader.getValue();
                    break;

            }
        }
        // Puts the reader back on the element so parseContent can test isEmptyElement and walk the
        // children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Zero codes and the single-space leader text are the defaults that writeContent omits;
        // strings left null are omitted too.
        type = 0;
        character = 0;
        leaderType = 0;
        leaderStyle = 0;
        leaderText = " ";
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String endElement = reader.getLocalName();
        readAttributes(reader);
        // Self-closing tab stops end here, after their attributes.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // Walks to this element's end tag; the skipRead flag makes the loop examine the node
        // skip() landed on instead of calling read() past it, unless input has ended.
        while (((skipRead && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getLocalName(), endElement)))
        {
            skipRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            String localName = reader.getLocalName();
            // attributeNames holds only attribute names, so no child element matches and each one
            // falls to the skip below along with its content.
            switch (attributeNames.indexOf(localName))
            {
                default:
                    {
                        reader.skip();
                        // skip() has already moved the reader to the next node
                        skipRead = true;
                    }
                    break;

            }
        }
    }

    @Override
    public void writeContent(String nsUri, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(nsUri, localName, null);
        // The position is written unconditionally, even if no style:position was read.
        writer.writeUriAttribute("style:position", this.position);
        if (this.type != 0)
            writer.writeUriAttribute("style:type", TabAlignment.format(this.type));
        // A char of 0 is the unset value; any other char is written through
        // NameValidator.formatChar.
        if (this.character != 0)
            writer.writeUriAttribute("style:char", com.aspose.slides.ms.System.Xml.NameValidator.formatChar(this.character));
        if (this.leaderType != 0)
            writer.writeUriAttribute("style:leader-type", UnderlineStyle2.format(this.leaderType));
        if (this.leaderStyle != 0)
            writer.writeUriAttribute("style:leader-style", BorderStyle.format(this.leaderStyle));
        if (this.leaderWidth != null)
            writer.writeUriAttribute("style:leader-width", this.leaderWidth);
        if (this.leaderColor != null)
            writer.writeUriAttribute("style:leader-color", this.leaderColor);
        // Leader text is written only when it differs from a single space, so an input value of
        // exactly one space is not reproduced.
        if (!" ".equals(this.leaderText))
            writer.writeUriAttribute("style:leader-text", this.leaderText);
        if (this.leaderTextStyle != null)
            writer.writeUriAttribute("style:leader-text-style", this.leaderTextStyle);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public abstract static class AddTabStopDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class AppendTabStopDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The index order here is the case numbering used by both switches in readAttributes.
     */
    private static final NameIndex attributeNames = new NameIndex("style:position", "style:type", "style:char",
            "style:leader-type", "style:leader-style", "style:leader-width", "style:leader-color", "style:leader-text",
            "style:leader-text-style");
    private String position;
    private int type;
    /**
     * Holds 0 when no style:char was read.
     */
    private char character;
    private int leaderType;
    private int leaderStyle;
    private String leaderWidth;
    private String leaderColor;
    /**
     * Defaults to a single space after resetFields; writeContent omits it at that value.
     */
    private String leaderText;
    private String leaderTextStyle;

}
