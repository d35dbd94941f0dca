/*
 * A composite Type0 font with Identity-H encoding, so text is written as glyph indexes from a
 * GlyphTable. write emits the font dictionary, the descendant CMapObject and a ToUnicode CMap that
 * maps each used glyph index back to its character. embed passes the table's font data, full or
 * subset, into the font-file source. writeText and writeTextOrGlyphs send glyph numbers, kerning
 * offsets or widths to a LayoutEngineBase and report glyphs that are missing.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.common.DictionaryUtils;
import com.aspose.slides.internal.pdf.LayoutEngineBase;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfStream;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonttable.GlyphTable;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.collections.CodeMap;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class Type0Font extends PdfFont {
    public Type0Font(PdfExportContext context, int __styleBits, FontEntry __fontInfo, int __fontType, int __flags) {
        super(context, __styleBits, __fontInfo, __fontType);
        cmapObject = new CMapObject(context, this);
        cmapStream = new PdfStream(context);
        // Flag value 4 turns on subsetting. That choice also decides the subset tag in the base
        // name and how glyphMetrics embeds the font.
        setSubset(DictionaryUtils.hasFlags(__flags, 4));

        glyphMetrics = new GlyphTable(__fontInfo, isSubset(), !isSubset() && context.getOptions().getEncodingMode() == 0);
        // Looks up 'A' (0x41) once, so that character is in the table before any text is encoded.
        glyphMetrics.glyphIndex(0x41);
    }

    private final CMapObject cmapObject;
    private final PdfStream cmapStream;
    private final GlyphTable glyphMetrics;

    /**
     * Writes non-negative widths and returns true for zero or negative ones. For example, 500 is
     * written and gives false, 0 is written and gives true, and -1 is skipped and gives true.
     */
    private boolean writeCharWidth(LayoutEngineBase viewer, int width) {
        if (width >= 0)
            viewer.writeInt(width);
        return width <= 0;
    }

    /**
     * Writes one width from glyphMetrics.scaleWidth for each given glyph index, in order, and
     * returns true if any width was zero or negative.
     */
    private boolean writeCharWidths(int[] glyphIndexes, LayoutEngineBase viewer) {
        boolean hasMissing = false;
        for (int glyphIndex : glyphIndexes) {
            Glyph ge = glyphMetrics.getFont().getGlyphs().getGlyphByIndex(glyphIndex);
            int w = glyphMetrics.scaleWidth(ge, ge.getGlyphIndex());
            hasMissing |= writeCharWidth(viewer, w);
        }
        return hasMissing;
    }

    private void writeCMap(PdfWriter stream) {
        cmapStream.writeLine(
                "/CIDInit /ProcSet findresource begin");
        cmapStream.writeLine("11 dict begin");
        cmapStream.writeLine("begincmap");
        cmapStream.writeLine("/CIDSystemInfo");
        cmapStream.writeLine("<< /Registry (Adobe)");
        cmapStream.writeLine("/Ordering (UCS)");
        cmapStream.writeLine("/Supplement 0");
        cmapStream.writeLine(">> def");
        cmapStream.writeLine("/CMapName /Adobe-Identity-UCS def");
        cmapStream.writeLine("/CMapType 2 def");
        cmapStream.writeLine("1 begincodespacerange");
        cmapStream.writeLine("<0000><FFFF>");
        cmapStream.writeLine("endcodespacerange");
        writeBfChars();
        cmapStream.writeLine("endcmap");
        cmapStream.writeLine("CMapName currentdict /CMap defineresource pop");
        cmapStream.writeLine("end");
        cmapStream.writeLine("end");
        cmapStream.write(stream);
    }

    private void writeDictionary(PdfWriter stream) {
        stream.beginObject(this);
        stream.beginDictionary();
        stream.writeEntry("/Type", "/Font");
        stream.writeEntry("/Subtype", "/Type0");
        stream.writeEntry("/Encoding", "/Identity-H");
        stream.writeEntry("/BaseFont", StringUtil.format("/{0}", getBaseFontName()));
        stream.writeEntry("/DescendantFonts", StringUtil.format("[{0}]", cmapObject.getReference()));
        stream.writeEntry("/ToUnicode", cmapStream.getReference());
        stream.endDictionary();
        stream.endObject();
    }

    private void writeBfChars() {
        // buildCharMap swaps each pair, so codes are glyph indexes and values are characters, the
        // direction a ToUnicode map needs under Identity-H. For example, 'A' at glyph 36 gives a
        // line pairing hex 24 with hex 41.
        CodeMap charMap = buildCharMap();

        cmapStream.writeFormattedLine("{0} beginbfchar", ValueConverter.toDecimal(charMap.size()));
        for (int i = 0; i < charMap.size(); i++) {
            int chr = charMap.getCode(i);
            int idx = (int) TypeHelper.convert(charMap.getGlyphIndex(i), int.class);
            cmapStream.writeFormattedLine("<{0}><{1}>", ValueConverter.toHex(chr), ValueConverter.toHex(idx));
        }
        cmapStream.writeLine("endbfchar");
    }

    private CodeMap buildCharMap() {
        CodeMap charMap = new CodeMap();

        for (int i = 0; i < glyphMetrics.getCodeMap().size(); i++) {
            int chr = glyphMetrics.getCodeMap().getCode(i);
            charMap.add((int) TypeHelper.convert(glyphMetrics.getCodeMap().getGlyphIndex(i), int.class), chr);
        }

        return charMap;
    }

    @Override
    public void write(PdfWriter stream) {
        writeDictionary(stream);
        cmapObject.write(stream);
        writeCMap(stream);
    }

    @Override
    public void embed(ByteSource stream) {
        glyphMetrics.embed(stream, false, isSubset());
    }

    public final boolean writeText(String text, LayoutEngineBase viewer) {
        double lastKerning = 0;
        int lastChar = Integer.MIN_VALUE;

        boolean hasMissing = false;

        for (int i = 0; i < text.length(); i++) {
            int chr = text.charAt(i);
            // A surrogate pair is combined into one code point, and i moves past the low
            // surrogate. The text must not end in a lone high surrogate, or the second charAt
            // throws StringIndexOutOfBoundsException.
            if (Char.isHighSurrogate(text.charAt(i)))
                chr = Char.toCodePoint(text.charAt(i++), text.charAt(i));
            int charCode = fontInfo.getGlyphs().getGlyphByCode(chr).getCharCode();
            int glyphIndex = glyphMetrics.glyphIndex(chr);
            if (glyphIndex >= 0) {
                // Kerning is looked up only when the previous character had a glyph. The kerning
                // pair uses the font's own char codes, widened as unsigned 32-bit values.
                if (lastChar != Integer.MIN_VALUE && fontInfo.hasKerning()) {
                    lastKerning = fontInfo.getKerning(lastChar & 0xFFFFFFFFL, charCode & 0xFFFFFFFFL);
                }
                // The adjustment closes the current string, writes the negated kerning in
                // thousandths of an em, and then reopens the string. For example, -100 units at
                // 2048 per em is -48.83 before negation and conversion by TypeHelper.toFixed.
                if (lastKerning != 0)
                    viewer.writeText(StringUtil.format(
                            ") {0} (",
                            -TypeHelper.toFixed((lastKerning / fontInfo.getUnitsPerEm()) * 1000, 14)
                    ));
                viewer.writeInt(glyphIndex);
            }
            // Glyph index 0 is still written but counts as missing. Like a negative index, it also
            // breaks the kerning chain.
            if (glyphIndex <= 0)
                hasMissing = true;
            lastChar = glyphIndex <= 0 ? Integer.MIN_VALUE : charCode;
        }

        return hasMissing;
    }

    public final boolean writeTextOrGlyphs(String text, LayoutEngineBase viewer, int[] glyphIndexes) {
        // A null glyph array selects glyph-by-glyph text output; otherwise only the widths of the
        // given glyphs are written.
        return (glyphIndexes == null)
                ? writeText(text, viewer)
                : writeCharWidths(glyphIndexes, viewer);
    }

    @Override
    public byte[] getFontData() {
        // Uses one bit per code map entry, rounded up to whole bytes, with every byte set to 0xFF.
        // For example, 20 entries give 3 bytes.
        int bmlen = TypeHelper.toFixed(MathUtil.ceiling(glyphMetrics.getCodeMap().size() / 8.0), 14);
        byte[] bitmap = new byte[bmlen];
        for (int i = 0; i < bmlen; i++) {
            int c = 0xFF;

            bitmap[i] = (byte) c;
        }
        return bitmap;
    }

    public final String getWidthsArray(int defaultWidth) {
        TextBuilder sb = new TextBuilder();
        sb.append("[");
        for (int i = 0; i < glyphMetrics.getCodeMap().size(); i++) {
            char chr = (char) glyphMetrics.getCodeMap().getCode(i);
            int charGlyphIndex = (int) TypeHelper.convert(glyphMetrics.getCodeMap().getGlyphIndex(i), int.class);
            int w = scale(fontInfo.getGlyphs().getGlyphByCode(chr).getAdvanceWidth());
            // Lists only widths that differ from defaultWidth and are below Short.MAX_VALUE, each
            // as the glyph index followed by the width in brackets. For example, with default
            // 1000, 'A' at glyph 36 with 1366 units at 2048 per em gives 36[667].
            if (w != defaultWidth && w < Short.MAX_VALUE) {
                sb.append(ValueConverter.toDecimal(charGlyphIndex));
                sb.append("[");
                sb.append(ValueConverter.toDecimal(w));
                sb.append("]");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    protected String getSubsetTag() {
        TextBuilder result = new TextBuilder();
        result.append("F");
        // Builds "F" plus the object number padded to five digits, with each digit shifted by 0x11
        // so '0' to '9' become 'A' to 'J'. For example, object 42 gives 00042, then AAAEC, so the
        // tag is FAAAEC.
        String objNumStr = StringUtil.format("{0:D5}", getObjectNumber());
        for (int i = 0; i < objNumStr.length(); i++)
            result.appendChar(((char) (objNumStr.charAt(i) + 0x11)));
        return result.toString();
    }

}
