package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfArray;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNumber;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * A Type 3 font: its Widths are in glyph space, scaled to text space thousandths by FontMatrix.
 */
public class Type3Font extends TrueTypeFont {
    public Type3Font(PdfDictionary fontDict) {
        super(fontDict);
    }

    @Override
    public float getGlyphWidth(int code) {
        PdfObject matrix = resolveObject(fontDict.get(PdfName.getFontMatrix()));
        float scale = matrix instanceof PdfArray ? ((PdfNumber) ((PdfArray) matrix).get(0)).floatValue() * 1000 : 1;
        return super.getGlyphWidth(code) * scale;
    }
}
