package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfArray;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNumber;
import com.aspose.slides.internal.pdf.PdfObject;
import java.nio.charset.Charset;

/**
 * A simple font's encoding (ISO 32000-1, 9.6.6): a base encoding by name, then Differences that
 * give codes glyph names.
 */
public class FontEncoding {
    /** Glyph names of the printable ASCII characters 32..126, in order. */
    private static final String[] ASCII_NAMES = ("space exclam quotedbl numbersign dollar percent ampersand "
            + "quotesingle parenleft parenright asterisk plus comma hyphen period slash zero one two three four "
            + "five six seven eight nine colon semicolon less equal greater question at A B C D E F G H I J K L M "
            + "N O P Q R S T U V W X Y Z bracketleft backslash bracketright asciicircum underscore grave a b c d "
            + "e f g h i j k l m n o p q r s t u v w x y z braceleft bar braceright asciitilde").split(" ");

    private final String[] strings = new String[256];

    /**
     * @param baseName WinAnsiEncoding, MacRomanEncoding, else StandardEncoding (its ASCII part).
     */
    public FontEncoding(String baseName) {
        if ("WinAnsiEncoding".equals(baseName) || "MacRomanEncoding".equals(baseName)) {
            Charset cs = Charset.forName("WinAnsiEncoding".equals(baseName) ? "windows-1252" : "x-MacRoman");
            for (int c = 32; c < 256; c++) {
                String s = new String(new byte[] {(byte) c}, cs);
                strings[c] = s.charAt(0) == '\uFFFD' ? null : s;
            }
        } else {
            for (int c = 32; c < 127; c++) {
                strings[c] = String.valueOf((char) c);
            }
            strings[0x27] = "\u2019";
            strings[0x60] = "\u2018";
        }
    }

    /**
     * Applies a Differences array: a code, then the names of that code and those after it.
     */
    public final void applyDifferences(PdfArray differences) {
        int code = 0;
        for (int i = 0; i < differences.size(); i++) {
            PdfObject item = differences.get(i);
            if (item instanceof PdfNumber) {
                code = ((PdfNumber) item).intValue();
            } else if (code >= 0 && code < 256) {
                strings[code++] = glyphText(((PdfName) item).getValue());
            }
        }
    }

    /**
     * The text of a glyph name: uniXXXX, uXXXX[XX], a one-character name, or an ASCII glyph name;
     * else null.
     */
    static String glyphText(String name) {
        try {
            if (name.startsWith("uni") && name.length() == 7) {
                return String.valueOf((char) Integer.parseInt(name.substring(3), 16));
            }
            if (name.startsWith("u") && name.length() >= 5 && name.length() <= 7) {
                return new String(Character.toChars(Integer.parseInt(name.substring(1), 16)));
            }
        } catch (NumberFormatException e) {
            // not a code name: looked up below
        }
        if (name.length() == 1) {
            return name;
        }
        for (int i = 0; i < ASCII_NAMES.length; i++) {
            if (ASCII_NAMES[i].equals(name)) {
                return String.valueOf((char) (i + 32));
            }
        }
        return null;
    }

    /**
     * The text of a code; empty when the encoding does not map it. A code of several bytes is the
     * text of each byte in turn (a simple font's codes are single bytes).
     */
    public final String getString(int code) {
        if (code > 255) {
            return getString(code >>> 8) + getString(code & 0xFF);
        }
        String s = code >= 0 ? strings[code] : null;
        return s == null ? "" : s;
    }
}
