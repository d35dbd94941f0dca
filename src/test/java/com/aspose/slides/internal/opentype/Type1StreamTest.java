/*
 * Type1 font reading is driven over small hand-built inputs made of a text prefix, bytes run
 * through the ByteBuffer2 cipher, and a text tail. For a subr or an encoding line,
 * Type1Parser2.parse leaves the entry's number, its value and a kind number in the hint state.
 * Type1EncryptedStream reads one binary section and takes its byte count from the parent parser's
 * operand stack.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import com.aspose.slides.internal.encoding.Encoding;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class Type1StreamTest {
    private static byte[] ascii(String s) {
        return Encoding.getAscii().getBytes(s);
    }

    /** text, then plain encrypted with the charstring key (4 random bytes first), then tail */
    private static byte[] charString(String text, String plain, String tail) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writing text.length() bytes works because ASCII gives one byte per character.
        out.write(ascii(text), 0, text.length());
        ByteBuffer2 cipher = new ByteBuffer2(1);
        // The four leading "wxyz" bytes are the ones the readers must drop, so each decrypted
        // value checked below is the plain part alone.
        for (byte b : ascii("wxyz" + plain)) out.write(cipher.encrypt(b));
        out.write(ascii(tail), 0, tail.length());
        return out.toByteArray();
    }

    @Test
    public void subrEntryGivesItsIndexAndTheCharStringWithoutTheLenIvBytes() {
        // the binary holds "NP\n" itself: only the count before RD says where it ends
        Type1Parser2 p = new Type1Parser2(new FontContext(charString("dup 5 7 RD ", "NP\n", " NP\n")), null);
        assertTrue(p.parse());
        assertEquals(5, p.getHintState().getLastIndex());
        assertArrayEquals(ascii("NP\n"), (byte[]) p.getHintState().getValue());
        // The kind number is 3 for this subr entry, against 2 for the encoding entry below.
        assertEquals(3, p.getHintState().getIndex());
    }

    @Test
    public void encodingEntryGivesItsCodeAndGlyphName() {
        Type1Parser2 p = new Type1Parser2(new FontContext(ascii("dup 65 /Aring put\n")), null);
        assertTrue(p.parse());
        assertEquals(65, p.getHintState().getLastIndex());
        assertArrayEquals(ascii("Aring"), (byte[]) p.getHintState().getValue());
        assertEquals(2, p.getHintState().getIndex());
    }

    @Test
    public void charStringSectionTakesItsLengthFromTheParentsLastNumber() {
        byte[] data = charString("/A 7 RD ", "abc", " ND\n");
        Type1Parser2 parent = new Type1Parser2(new FontContext(data), null);
        parent.reset();
        // The 7 pushed here is the parent's last number, and it alone sets the section length to 7
        // bytes.
        parent.getOperandStack().push(7.0);
        Type1EncryptedStream s = new Type1EncryptedStream(new FontContext(data), parent);
        int[] end = new int[1];
        // Reading starts at offset 8, just past "/A 7 RD ". The 7 bytes cover offsets 8 to 14, so
        // end[0] holds the last binary byte, 14, while getOffset still reports the start.
        s.readUntil(8, end);
        assertArrayEquals(ascii("abc"), s.getDecrypted());
        assertEquals(8, s.getOffset());
        assertEquals(14, end[0]);
    }
}
