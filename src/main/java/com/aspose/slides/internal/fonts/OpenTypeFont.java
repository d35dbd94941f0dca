package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfDictionary;

/**
 * A font of subtype OpenType: read as a TrueType simple font.
 */
public class OpenTypeFont extends TrueTypeFont {
    public OpenTypeFont(PdfDictionary fontDict) {
        super(fontDict);
    }
}
