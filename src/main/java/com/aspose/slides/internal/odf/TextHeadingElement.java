/*
 * Reads and writes a heading element made of a display keyword, an outline level and its character
 * content. parseContent reads the two attributes, then joins every text and whitespace node
 * directly inside the element into content, skipping child elements along with all their text.
 * writeContent always emits both attributes, followed by the collected text when there is any.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextHeadingElement extends ElementBase
{
    /**
     * Only attribute names are listed, so the child lookup in parseContent never matches and every
     * child element is skipped.
     */
    private static final NameIndex attributeNames = new NameIndex("text:display", "text:outline-level");
    private int display;
    private String content;
    /**
     * Held as a long so that the full unsigned 32-bit range, 0 to 4294967295, stays non-negative.
     */
    private long outlineLevel;

    public TextHeadingElement()
    {
        init();
    }

    public TextHeadingElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeParsed = true;
            int attributeIndex = attributeNames.indexOf(reader.getName());
            switch (attributeIndex)
            {
                case 0:
                    // ChapterNumberFormat.fromKeyword turns the keyword into the int code stored
                    // in display, and writeContent turns it back with toKeyword.
                    display = ChapterNumberFormat.fromKeyword(reader.getValue());
                    break;
                case 1:
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, as a non-negative long.
                    // For example, a 32-bit pattern of all ones becomes 4294967295, not -1.
                    outlineLevel = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    attributeParsed = false;
                    break;
            }
            if (attributeParsed)
                continue;
            // A second lookup with the name from resolveName catches attributes whose literal name
            // missed.
            String attributeName = resolveName(reader);
            attributeIndex = attributeNames.indexOf(attributeName);
            switch (attributeIndex)
            {
                case 0:
                    display = ChapterNumberFormat.fromKeyword(reader.getValue());
                    break;
                case 1:
                    outlineLevel = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        display = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // set after skipping an unknown element, which already moves the reader to the next node
        boolean skipped = false;
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement)
            {
                if (StringUtil.areEqual(reader.getLocalName(), tagName))
                    break;
                continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                // 3: text, 14: significant whitespace, 13: whitespace
                if (reader.getNodeType() != XmlNodeKind.Text &&
                    reader.getNodeType() != XmlNodeKind.SignificantWhitespace &&
                    reader.getNodeType() != XmlNodeKind.Whitespace
                )
                    continue;
                // Text pieces are appended in document order, and text inside skipped children is
                // lost. Example: "Intro ", then a span holding "x", then " end" yields "Intro
                // end".
                content = StringUtil.append(content, reader.getValue());
                continue;
            }

            int subElementIndex = attributeNames.indexOf(reader.getLocalName());
            switch (subElementIndex)
            {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String tagName)
    {
        writer.writeStartElement(ns, tagName, null);
        // Both attributes are written even if they were never read, using whatever display code
        // and outlineLevel the object currently holds.
        writer.writeUriAttribute("text:display", ChapterNumberFormat.toKeyword(display));
        writer.writeUriAttribute("text:outline-level", NameValidator.formatUInt32(outlineLevel));
        String tmp;
        if ((tmp = content) != null)
        {
            writer.writeString(tmp);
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
