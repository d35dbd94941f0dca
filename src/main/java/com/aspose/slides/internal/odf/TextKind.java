/*
 * Holds one element with a text:kind attribute and text content. When reading, SpacingPart.parse
 * turns the attribute into an int; when writing, SpacingPart.format turns it back into a string.
 * Child elements are skipped, and text and whitespace nodes are joined into one string that
 * writeContent emits after the attribute.
 */
package com.aspose.slides.internal.odf;

public class TextKind extends ElementBase
{

    /**
     * Single-entry table where index 0 is text:kind. The element lookup in parseContent has only a
     * default case, so every child element is skipped.
     */
    private static final com.aspose.slides.internal.util.NameIndex kindAttribute =
            new com.aspose.slides.internal.util.NameIndex("text:kind");

    private int kind;
    /**
     * When this is null, writeContent writes no text.
     */
    private String text;

    public TextKind()
    {
        init();
    }

    public TextKind(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }

            boolean handled = true;

            // The local name is tried first; resolveName is consulted only when that finds no
            // match.
            switch (kindAttribute.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    /* text:kind */
                    kind = SpacingPart.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            switch (kindAttribute.indexOf(resolveName(reader)))
            {
                case 0:
                    /* text:kind */
                    kind = SpacingPart.parse(reader.getValue());
                    break;
                default:
                    break;
            }
        }

        // Moves the reader back to the element node before parseContent checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        kind = 0;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Keeps the element's own local name so the loop can recognise the matching end tag.
        String ceName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after a skipped element the reader already stands on the following node
        boolean skipRead = false;
        while ((skipRead && !reader.readNextSibling()) || reader.read())
        {
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element
                    switch (kindAttribute.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skipElement();
                            skipRead = true;
                            break;
                    }
                    break;
                case 14: // significant whitespace
                case 13: // whitespace
                case 3: // text
                    // Each text, whitespace or significant whitespace node is appended to what was
                    // collected before, so runs split by skipped child elements end up as one
                    // string.
                    String value = reader.getValue();
                    this.text = com.aspose.slides.ms.System.StringUtil.appendString(this.text, value);
                    break;
                case 15: // end element
                    if (com.aspose.slides.ms.System.StringUtil.nameEquals(reader.getLocalName(), ceName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsId, com.aspose.slides.internal.markup.OoxmlRelationshipWriter
            writer, String name)
    {
        // text:kind is always written from the current kind code; the text follows it, but only
        // when some was collected.
        writer.writeStartElement(nsId, name, null);
        /* kind */
        writer.writeUriAttribute
                (
                        "text:kind",
                        SpacingPart.format(kind)
                );

        if (this.text != null)
        {
            writer.writeString(this.text);
        }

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
}
