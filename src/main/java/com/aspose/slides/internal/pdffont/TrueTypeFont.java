/*
 * A simple TrueType font that records the character codes text uses. When subsetting is on, it
 * also passes each character to a GlyphTable and embeds the subset through that table before the
 * base embedding runs. Its base font name never carries a subset tag.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.fonttable.GlyphTable;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.StringUtil;

public class TrueTypeFont extends SimpleFont {

    public TrueTypeFont(PdfExportContext context, int __styleBits, FontEntry __fontInfo, int __fontType) {
        super(context, __styleBits, __fontInfo, __fontType);
        setDescriptor(new FontDescriptor(context, this));
        setMaxCode((char) MAX_CODE);
        // There is one flag per code from 0 to MAX_CODE, hence the +1.
        setUsedCodes(new boolean[MAX_CODE + 1]);
        if (useSubset())
            glyphTable = new GlyphTable(__fontInfo, false, false);
    }

    /**
     * Null unless subsetting was on at construction. embed and encodeText test the same option
     * before using it.
     */
    private GlyphTable glyphTable;

    private boolean useSubset() {
        return options.isSubsetting();
    }

    @Override
    public void embed(ByteSource stream) {
        if (useSubset())
            glyphTable.embed(stream, true, false);
        super.embed(stream);
    }

    @Override
    public void encodeText(String text) {
        if (useSubset()) {
            for (int i = 0; i < text.length(); i++) {
                char code = text.charAt(i);

                // The returned index is discarded; the lookup is done only for its effect on the
                // table.
                glyphTable.glyphIndex(code);
            }
        }

        super.encodeText(text);
    }

    @Override
    public byte[] getFontData() {
        // A single all-ones byte, which FontDescriptor copies into the CIDSet stream.
        return new byte[]{(byte) 0xFF};
    }

    @Override
    protected String buildFontName() {
        TextBuilder sb = new TextBuilder();
        sb.append(getEscapedName());
        if (isBold() && isItalic())
            sb.append(",BoldItalic");
        else if (isBold())
            sb.append(",Bold");
        else if (isItalic())
            sb.append(",Italic");
        return sb.replace(" ", StringUtil.EMPTY).toString();
    }

    @Override
    public String getSubtype() {
        return "/TrueType";
    }
}
