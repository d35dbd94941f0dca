package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.StreamWriter;

/**
 * Writes XML markup as it is given, with no well-formedness checks: names are written as passed
 * (the namespace argument is not used; declarations come as attributes), a start tag stays open
 * until startElementContent closes it, and text is escaped for where it goes (element content or
 * an attribute value). Output gathers in a buffer that flush encodes to the stream.
 * Positions count the chars written so far: textPos is where the last text ended and contentPos
 * where the current element's content began, so a subclass can tell what was written last.
 */
public abstract class RawTextWriter extends TextOutputWriter
{
    protected String newLineChars;
    // 0 replaces each line break in content with newLineChars, 1 writes '\r' as a char
    // reference, 2 leaves line breaks alone; 0 and 1 write breaks and tabs in attribute values as
    // char references.
    protected int newLineHandling;
    protected boolean checkCharacters;
    protected int bufPos;
    protected int textPos;
    protected int contentPos;

    private final StreamWriter out;
    private final StringBuilder buf = new StringBuilder();
    private boolean inAttributeValue;
    // where the last name or attribute of the open start tag ended
    private int attrEndPos;

    public RawTextWriter(ByteSource outputStream, WriterSettings writerSettings)
    {
        out = new StreamWriter(outputStream, writerSettings.getEncoding());
        newLineChars = writerSettings.getNewLineChars();
        newLineHandling = writerSettings.getNewLineHandling();
        checkCharacters = writerSettings.isCheckCharacters();
    }

    /**
     * Refuses a setting's chars: with allowOnlyWhitespace any char but space, tab, CR and LF;
     * otherwise markup chars ('<', '&', ']') and control chars other than those.
     */
    protected void validateContentChars(String chars, String propertyName, boolean allowOnlyWhitespace)
    {
        for (int i = 0; i < chars.length(); i++)
        {
            char c = chars.charAt(i);
            boolean ws = c == ' ' || c == '\t' || c == '\n' || c == '\r';
            if (allowOnlyWhitespace ? !ws : (c == '<' || c == '&' || c == ']' || (c < 0x20 && !ws)))
                throw new ArgumentException(propertyName + (allowOnlyWhitespace ? " may hold only white space." : " holds a char that cannot be XML text: '" + c + "'."), propertyName);
        }
    }

    /**
     * Markup written as given; it does not count as text.
     */
    protected void writeRawText(String text)
    {
        buf.append(text);
        bufPos += text.length();
    }

    private static String qualify(String prefix, String localName)
    {
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    private void writeEscaped(String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': writeRawText("&amp;"); break;
                case '<': writeRawText("&lt;"); break;
                case '>': writeRawText("&gt;"); break;
                case '"': writeRawText(inAttributeValue ? "&quot;" : "\""); break;
                case '\t': writeRawText(inAttributeValue && newLineHandling != 2 ? "&#x9;" : "\t"); break;
                case '\n':
                case '\r':
                    if (newLineHandling == 2 || (newLineHandling == 1 && c == '\n' && !inAttributeValue))
                        writeRawText(String.valueOf(c));
                    else if (inAttributeValue || newLineHandling == 1)
                        writeRawText(c == '\n' ? "&#xA;" : "&#xD;");
                    else
                    {
                        // CR LF, a lone CR and a lone LF each give one newLineChars
                        writeRawText(newLineChars);
                        if (c == '\r' && i + 1 < s.length() && s.charAt(i + 1) == '\n')
                            i++;
                    }
                    break;
                default:
                    if (Character.isHighSurrogate(c) && i + 1 < s.length() && Character.isLowSurrogate(s.charAt(i + 1)))
                        writeRawText(s.substring(i, ++i + 1));
                    else if (checkCharacters && (c < 0x20 || Character.isSurrogate(c) || c >= 0xFFFE))
                        throw invalidChar(c);
                    else
                        writeRawText(String.valueOf(c));
            }
        }
        textPos = bufPos;
    }

    private static ArgumentException invalidChar(int c)
    {
        return new ArgumentException("'" + (char) c + "', hexadecimal value 0x" + Integer.toHexString(c).toUpperCase() + ", is an invalid character.");
    }

    @Override
    public void writeChars(char[] buffer, int index, int count)
    {
        writeEscaped(new String(buffer, index, count));
    }

    public void writeString(String text)
    {
        writeEscaped(text);
    }

    public void writeWhitespace(String ws)
    {
        writeEscaped(ws);
    }

    /**
     * A "]]>" inside the text is split over two sections.
     */
    public void writeCData(String text)
    {
        writeRawText("<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>");
        textPos = bufPos;
    }

    public void writeEntityRef(String name)
    {
        writeRawText("&" + name + ";");
        textPos = bufPos;
    }

    public void writeCharEntity(char c)
    {
        if (checkCharacters && (Character.isSurrogate(c) || c >= 0xFFFE || (c < 0x20 && c != '\t' && c != '\n' && c != '\r')))
            throw invalidChar(c);
        writeRawText("&#x" + Integer.toHexString(c).toUpperCase() + ";");
        textPos = bufPos;
    }

    public void writeSurrogateCharEntity(char lowChar, char highChar)
    {
        writeRawText("&#x" + Integer.toHexString(XmlCharUtil.combineSurrogateChar(lowChar, highChar)).toUpperCase() + ";");
        textPos = bufPos;
    }

    public void writeRaw(String data)
    {
        writeRawText(data);
        textPos = bufPos;
    }

    public void writeRawChars(char[] buffer, int index, int count)
    {
        writeRaw(new String(buffer, index, count));
    }

    public void writeBase64(byte[] buffer, int index, int count)
    {
        new CharBufferWriterAdapter(this).encode(buffer, index, count);
    }

    /**
     * "--" in the text is written "- -", and a trailing '-' gets a space, so the comment ends
     * where it should.
     */
    public void writeComment(String text)
    {
        while (text.contains("--"))
            text = text.replace("--", "- -");
        writeRawText("<!--" + text + (text.endsWith("-") ? " " : "") + "-->");
    }

    public void writeProcessingInstruction(String name, String text)
    {
        writeRawText("<?" + name + (text == null || text.length() == 0 ? "" : " " + text.replace("?>", "? >")) + "?>");
    }

    public void writeDocType(String name, String pubid, String sysid, String subset)
    {
        writeRawText("<!DOCTYPE " + name + (pubid != null ? " PUBLIC \"" + pubid + "\" \"" + sysid + "\""
            : sysid != null ? " SYSTEM \"" + sysid + "\"" : "") + (subset != null ? " [" + subset + "]" : "") + ">");
    }

    public void writeStartElement(String prefix, String localName, String ns)
    {
        writeRawText("<" + qualify(prefix, localName));
        attrEndPos = bufPos;
    }

    /**
     * Closes the start tag; what follows is the element's content.
     */
    public void startElementContent()
    {
        writeRawText(">");
        contentPos = bufPos;
    }

    /**
     * An element with nothing after its start tag is closed as an empty tag ("<a />").
     */
    public void writeEndElement(String prefix, String localName, String ns)
    {
        if (contentPos != bufPos || buf.length() == 0)
        {
            writeRawText("</" + qualify(prefix, localName) + ">");
            return;
        }
        buf.setLength(buf.length() - 1);
        bufPos--;
        writeRawText(" />");
    }

    public void writeFullEndElement(String prefix, String localName, String ns)
    {
        writeRawText("</" + qualify(prefix, localName) + ">");
    }

    /**
     * A space goes before the name only when nothing (such as a line break) was written since the
     * tag name or the last attribute.
     */
    public void writeStartAttribute(String prefix, String localName, String ns)
    {
        writeRawText((attrEndPos == bufPos ? " " : "") + qualify(prefix, localName) + "=\"");
        inAttributeValue = true;
    }

    public void writeEndAttribute()
    {
        writeRawText("\"");
        inAttributeValue = false;
        attrEndPos = bufPos;
    }

    /**
     * Told the conformance level once the root element starts (2: a whole document).
     */
    public abstract void onRootElement(int conformanceLevel);

    public void flush()
    {
        out.writeString(buf.toString());
        buf.setLength(0);
        out.flush();
    }
}
