/*
 * Wraps an XmlTextWriter built by LineReaderFactory over a ByteSource. Namespaces are off, tab
 * indentation is optional, and any character outside the XML 1.0 range is removed before text or
 * attribute values reach the writer. Calls go in a fixed order: writeStartElement starts the
 * document and opens the root, elements are written in between, and writeEndDocument closes the
 * root and the document, then flushes. One TextBuilder is reused by every sanitize call on an
 * instance.
 */
package com.aspose.slides.internal.common;

import com.aspose.slides.internal.convert.ValueConverter;
import com.aspose.slides.internal.fonts2.LineReaderFactory;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

public class XmlTextWriterWrapper {
    private final XmlTextWriter writer;
    private final TextBuilder buffer;

    public XmlTextWriterWrapper(ByteSource src, Encoding enc, boolean multiline) {
        // UTF-7 without a preamble: write its byte order mark by hand
        if (enc.getCodePage() == 65000 && enc.getPreamble().length == 0) {
            byte[] utf7Bom = CodePageMap.getUtf7Bom();
            src.write(utf7Bom, 0, utf7Bom.length);
        }
        this.writer = LineReaderFactory.createLineReader(src, enc);
        this.buffer = new TextBuilder(2048);
        this.writer.setNamespaces(false);
        if (multiline) {
            this.writer.setFormatting(1);
            this.writer.setIndentation(1);
            this.writer.setIndentChar('\t');
        }
    }

    public XmlTextWriterWrapper(ByteSource src, boolean multiline) {
        this(src, Encoding.getUTF8(), multiline);
    }

    private static boolean isValidXmlChar(int c) {
        // Follows the XML 1.0 Char production: tab, LF, CR, 0x20-0xD7FF, 0xE000-0xFFFD and
        // 0x10000-0x10FFFF. A lone surrogate in 0xD800-0xDFFF and control characters such as 0x01
        // are rejected.
        return c == 9 || c == 10 || c == 13 || (c >= 32 && c <= 55295) || ((c >= 57344 && c <= 65533) || (c >= 65536 && c <= 1114111));
    }

    private static boolean hasInvalidChars(String s) {
        if (!StringHelper.isNotEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            int c = s.charAt(i);
            if (Char.isHighSurrogate(s.charAt(i)) && i + 1 < s.length()) {
                c = Char.convertToUtf32(s.charAt(i), s.charAt(i + 1));
            }
            if (!isValidXmlChar(c)) {
                return true;
            }
        }
        return false;
    }

    public final XmlTextWriter getWriter() {
        return this.writer;
    }

    public final String sanitize(String value, boolean replaceWithSpace) {
        if (!hasInvalidChars(value)) {
            return value;
        }
        // Clears text left in the reused buffer by the previous call.
        this.buffer.setLength(0);
        for (int i = 0; i < value.length(); i++) {
            boolean isHigh = Char.isHighSurrogate(value.charAt(i)) && i + 1 < value.length();
            int c = isHigh ? Char.convertToUtf32(value.charAt(i), value.charAt(i + 1)) : value.charAt(i);
            if (isValidXmlChar(c)) {
                this.buffer.appendChar(value.charAt(i));
                if (isHigh) {
                    i++;
                    this.buffer.appendChar(value.charAt(i));
                }
            } else if (replaceWithSpace) {
                this.buffer.appendString(" ");
            }
        }
        return this.buffer.toString();
    }

    public final void writeStartElement(String name) {
        this.writer.writeStartDocument(true);
        writeRaw(name);
    }

    public final void writeAttribute(String name, DateTime value) {
        // Writes a child element, not an attribute, and only when the year is above 1.
        // DateTime.MinValue has year 1, so slots still at that default, such as those in XmlNames,
        // are left out.
        if (value.getYear() > 1) {
            writeElement(name, ValueConverter.format(value.copy()));
        }
    }

    public final void writeElement(String name, String value) {
        writeRaw(name);
        writeText(value);
        endElement();
    }

    public final void endElement() {
        this.writer.writeEndElement();
    }

    public final void writeText(String text) {
        this.writer.writeString(escapeText(text));
    }

    public final void writeAttributeString(String name, String value) {
        this.writer.writeAttributeString(name, escapeText(value));
    }

    public final void writeEndDocument() {
        // Closes the one element opened by writeStartElement before ending the document.
        this.writer.writeEndElement();
        this.writer.writeEndDocument();
        this.writer.flush();
    }

    /**
     * Despite the name, opens an element called raw instead of writing raw markup.
     */
    public final void writeRaw(String raw) {
        this.writer.writeStartElement(raw);
    }

    /**
     * Null or empty values produce no element at all.
     */
    public final void writeElementIfNotEmpty(String name, String value) {
        if (StringHelper.isNotEmpty(value)) {
            writeElement(name, value);
        }
    }

    /**
     * Drops out-of-range characters without putting spaces in their place.
     */
    public final String escapeText(String text) {
        return sanitize(text, false);
    }
}
