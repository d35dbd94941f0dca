/*
 * Reads and writes one ODF element with style:num-format and style:num-letter-sync attributes plus
 * any character content. parseContent reads the attributes, concatenates text and whitespace into
 * text, and skips child elements. writeContent emits only the attributes that were set and then
 * the text. resetFields puts letterSync back to its not-set marker, so an unset flag produces no
 * attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormatData extends
        ElementBase
{
    /**
     * Indices 0 and 1 are the case labels in readAttributes.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("style:num-format", "style:num-letter-sync");

    private String numFormat;

    // -1 = not set, 0 = false, 1 = true
    private byte letterSync;

    public NumberFormatData()
    {
        init();
    }

    public NumberFormatData(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched by its qualified name and, if that lookup fails, by the name
        // resolveName returns; attributes with the xmlns prefix are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean parsed = false;
            int attrRawId = ATTRIBUTE_NAMES.indexOf(reader.getName());
            switch (attrRawId)
            {
                case 0:
                {
                    this.numFormat = reader.getValue();
                    parsed = true;
                    break;
                }
                case 1:
                {
                    this.letterSync = parseBoolean(reader.getValue());
                    parsed = true;
                    break;
                }
                default:
                    break;
            }
            if (!parsed)
            {
                attrRawId = ATTRIBUTE_NAMES.indexOf(resolveName(reader));
                switch (attrRawId)
                {
                    case 0:
                    {
                        this.numFormat = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        this.letterSync = parseBoolean(reader.getValue());
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        letterSync = -1;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String parentName = reader.getLocalName();
        String elName = null;
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean toNext = false;
        // After reader.skip() the reader is already on the next node, so toNext skips the read()
        // that would otherwise step past it.
        while ((toNext && !reader.isEof()) || reader.read())
        {
            toNext = false;
            switch (reader.getNodeType())
            {
                case 3: // text
                case 13: // whitespace
                case 14: // significant whitespace
                {
                    // Text, whitespace and significant-whitespace nodes are all kept, so
                    // indentation inside the element becomes part of text.
                    text = StringUtil.concat(text, reader.getValue());
                    break;
                }
                case 1: // element
                {
                    elName = reader.getLocalName();
                    ATTRIBUTE_NAMES.indexOf(elName);
                    reader.skip();
                    toNext = true;
                    break;
                }
                case 15: // end element
                {
                    // Only the end tag matching this element's local name stops parsing; nested
                    // elements have already been consumed by skip.
                    if (StringUtil.areEqual(reader.getLocalName(), parentName))
                    {
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String p, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(p, name, null);
        // numFormat is written only when present, so an element read without style:num-format is
        // written back without it.
        if (numFormat != null)
            writer.writeAttributeString("style:num-format", numFormat);
        if (letterSync != (byte) -1)
            writer.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }

    private String text;

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
