/*
 * Writes XML through IndentingXmlWriter into memory and checks the text. Children go on new lines
 * indented by depth, but not after text in the same element. The tests also cover base64 content,
 * attributes on separate lines, and the rule that the indent must be whitespace when attributes
 * get new lines.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;

import org.junit.Test;

public class IndentingXmlWriterTest
{
    private final MemoryStream out = new MemoryStream();

    private IndentingXmlWriter writer(boolean newLineOnAttributes, String indentChars)
    {
        // The settings are UTF-8, the given indent string, "\n" as the newline and the
        // attribute-newline flag, together with the other fixed arguments shown.
        return new IndentingXmlWriter(out, new WriterSettings(Encoding.getUtf8(), indentChars, "\n", 0, newLineOnAttributes, true));
    }

    private String text(IndentingXmlWriter w)
    {
        // Flushing pushes buffered output into the stream before it is decoded.
        w.flush();
        return Encoding.getUtf8().getString(out.toArray());
    }

    private static void start(IndentingXmlWriter w, String name)
    {
        // Every element these tests open uses this pair: the start tag, then startElementContent.
        w.writeStartElement(null, name, null);
        w.startElementContent();
    }

    @Test
    public void childMarkupGoesOnItsOwnLineIndentedByDepth()
    {
        IndentingXmlWriter w = writer(false, "  ");
        start(w, "a");
        start(w, "b");
        w.writeComment("c");
        w.writeEndElement(null, "b", null);
        start(w, "d");
        w.writeEndElement(null, "d", null);
        w.writeEndElement(null, "a", null);
        // b is indented two spaces under a and the comment four. The empty d is written as "<d
        // />", with a space before the slash.
        assertEquals("<a>\n  <b>\n    <!--c-->\n  </b>\n  <d />\n</a>", text(w));
    }

    @Test
    public void markupAfterTextInTheSameElementIsNotIndented()
    {
        IndentingXmlWriter w = writer(false, "  ");
        start(w, "a");
        w.writeString("x<y");
        start(w, "b");
        w.writeEndElement(null, "b", null);
        w.writeEndElement(null, "a", null);
        // Once text has been written, b and a's end tag stay on the same line. The '<' in the text
        // is escaped as "&lt;".
        assertEquals("<a>x&lt;y<b /></a>", text(w));
    }

    @Test
    public void base64ContentIsPaddedTextAndKeepsTheEndTagOnItsLine()
    {
        IndentingXmlWriter w = writer(false, "  ");
        start(w, "a");
        // Offset 1 and count 4 encode bytes 1, 2, 3, 4, which gives "AQIDBA==".
        w.writeBase64(new byte[] {0, 1, 2, 3, 4}, 1, 4);
        w.writeEndElement(null, "a", null);
        assertEquals("<a>AQIDBA==</a>", text(w));
    }

    @Test
    public void newLineOnAttributesPutsEachAttributeOnItsOwnLine()
    {
        IndentingXmlWriter w = writer(true, "\t");
        w.writeStartElement("p", "a", "urn:p");
        w.writeStartAttribute(null, "k", null);
        w.writeString("v\n\"");
        w.writeEndAttribute();
        w.startElementContent();
        w.writeEndElement("p", "a", "urn:p");
        // The attribute goes on a new line with one tab. In the value, the newline becomes "&#xA;"
        // and the quote becomes "&quot;".
        assertEquals("<p:a\n\tk=\"v&#xA;&quot;\" />", text(w));
    }

    @Test(expected = ArgumentException.class)
    public void indentCharsMustBeWhiteSpaceWhenAttributesGetNewLines()
    {
        // "--" is not whitespace, so the constructor throws.
        writer(true, "--");
    }
}
