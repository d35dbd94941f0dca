/*
 * Marks a CID-keyed font as TrueType-based: the no-argument constructor writes Subtype
 * CIDFontType2 into the font dictionary, and the other constructor builds all widths through
 * CidFont.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;

public class CidTrueTypeFont extends CidFont {
    public CidTrueTypeFont() {
        fontDict.put(PdfName.getSubtype(), PdfName.getCidFontType2());
    }

    public CidTrueTypeFont(PdfDictionary fontDict) {
        super(fontDict);
    }
}
