package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;

/**
 * A Type 1 font named by BaseFont (a standard font when made by name).
 */
public class StandardFont extends Type1Font {
    public StandardFont(String baseFont) {
        fontDict.put(PdfName.getBaseFont(), new PdfName(baseFont));
    }

    public StandardFont(PdfDictionary fontDict) {
        super(fontDict);
    }
}
