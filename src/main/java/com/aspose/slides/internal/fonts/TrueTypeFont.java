/*
 * Picks the base encoding and Differences from the font dictionary's Encoding entry, then calls
 * initialize.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * A TrueType simple font: its Encoding is a base encoding name or a dictionary with Differences.
 */
public class TrueTypeFont extends SimpleFont {
    public TrueTypeFont(PdfDictionary fontDict) {
        super(fontDict);
        PdfObject encoding = resolveObject(fontDict.get(PdfName.getEncoding()));
        if (encoding instanceof PdfDictionary) {
            PdfObject base = ((PdfDictionary) encoding).get(PdfName.getBaseEncoding());
            // A dictionary without BaseEncoding starts from the standard encoding.
            setEncodingName(base instanceof PdfName ? (PdfName) base : null);
            // A null target applies Differences to the encoding set just above and refills the
            // char mapper.
            loadDifferences((PdfDictionary) encoding, null);
        } else {
            setEncodingName(encoding instanceof PdfName ? (PdfName) encoding : null);
        }
        // Runs last, after the encoding and char mapper are filled.
        initialize();
    }
}
