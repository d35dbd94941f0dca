package com.aspose.slides.internal.fonttable;

import com.aspose.slides.internal.collections.CodeMap;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.MathUtil;

/**
 * The glyphs a PDF font uses: each character asked for is mapped to its glyph index once. The
 * font program is embedded whole (glyph indexes stay those of the font; no subset is cut).
 */
public class GlyphTable {
    private final FontEntry font;
    private final CodeMap codeMap = new CodeMap();

    public GlyphTable(FontEntry font, boolean subset, boolean identity) {
        this.font = font;
    }

    public final FontEntry getFont() {
        return font;
    }

    public final CodeMap getCodeMap() {
        return codeMap;
    }

    /** The glyph index of the character (0 when the font has none). */
    public final int glyphIndex(int code) {
        int i = codeMap.indexOf(code);
        if (i >= 0) {
            return codeMap.getGlyphIndex(i);
        }
        int index = font.getGlyphs().getGlyphByCode(code).getGlyphIndex();
        codeMap.add(code, index);
        return index;
    }

    /** The advance width in thousandths of an em. */
    public final int scaleWidth(Glyph glyph, int glyphIndex) {
        return (int) MathUtil.roundHalfEven(glyph.getAdvanceWidth() * 1000.0 / font.getUnitsPerEm());
    }

    public final void embed(ByteSource stream, boolean trueType, boolean cff) {
        byte[] data = font.getData();
        if (data != null) {
            stream.write(data, 0, data.length);
        }
    }
}
