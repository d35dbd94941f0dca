/*
 * Runs the Type 1 and AFM text parsers over ASCII byte arrays built from strings. Each parser gets
 * its input up front, parse returns true on success, and the result is read from a getter
 * afterwards.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import com.aspose.slides.internal.encoding.Encoding;
import org.junit.Test;

public class ByteScannerTest {
    private static byte[] ascii(String s) {
        return Encoding.getAscii().getBytes(s);
    }

    @Test
    public void charMetricsSectionKeepsOneEntryPerCharLine() {
        FontContext ctx = new FontContext(ascii("StartFontMetrics 2.0\nStartCharMetrics 2\n"
                + "C 32 ; WX 250 ; N space ;\nC 65 ; WX 600 ; N A ;\nEndCharMetrics\nEndFontMetrics\n"));
        AfmCharMetricsParser p = new AfmCharMetricsParser(ctx, null);
        assertTrue(p.parse());
        assertEquals(2, p.getResult().getEntries().size());
        // The stored value is the rest of the line after the leading C, so it begins with a space
        // and keeps the final semicolon.
        assertEquals(" 65 ; WX 600 ; N A ;", p.getResult().getEntries().get(1).getValue());
    }

    @Test
    public void braceBlockEndsAtTheOutermostClosingBrace() {
        BraceBlockParser p = new BraceBlockParser(null, ascii("/x {a {b} c} def"));
        assertTrue(p.parse());
        // Nesting is counted, so the inner closing brace does not end the block, and the outer
        // braces are left out of the text.
        assertEquals("a {b} c", p.getText());
    }

    @Test
    public void numberEndsBeforeTheFirstNonNumberByte() {
        // The number is found after the leading letters and ends at the space before x.
        NumberParser p = new NumberParser(null, ascii("abc -12.5 x"));
        assertTrue(p.parse());
        assertEquals(-12.5, p.getNumber(), 0);
    }

    @Test
    public void hexEexecPartIsDecryptedUpToTheZeros() {
        byte[] plain = ascii("1234/Private");
        ByteBuffer2 cipher = new ByteBuffer2(0);
        StringBuilder hex = new StringBuilder();
        // One ByteBuffer2 encrypts all the bytes in order. A line break is added only once, after
        // three bytes (six hex digits), so the hex the filter reads contains whitespace.
        for (byte b : plain) hex.append(String.format("%02x", cipher.encrypt(b) & 0xff)).append(hex.length() == 6 ? "\n" : "");
        // The run of zeros after the hex ends the encrypted part, and the output must equal the
        // plain bytes with nothing decoded from the zeros.
        HexEexecFilter f = new HexEexecFilter(new FontContext(ascii("%!PS\ncurrentfile eexec\n" + hex + "\n0000000000000000000")), null);
        assertTrue(f.parse());
        assertArrayEquals(plain, f.getOutput());
    }
}
