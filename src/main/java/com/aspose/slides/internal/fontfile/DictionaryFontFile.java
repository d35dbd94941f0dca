/*
 * Picks the font program out of a PDF font descriptor, trying FontFile, FontFile2 and FontFile3 in
 * that order and handing the first stream found to FontFile.
 */
package com.aspose.slides.internal.fontfile;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfStream;

/**
 * The font program embedded in a font descriptor: FontFile (Type 1), FontFile2 (TrueType) or FontFile3.
 */
public class DictionaryFontFile extends FontFile {
    public DictionaryFontFile(PdfDictionary descriptor) {
        super(find(descriptor));
    }

    private static PdfStream find(PdfDictionary descriptor) {
        for (PdfName key : new PdfName[] {PdfName.getFontFile(), PdfName.getFontFile2(), PdfName.getFontFile3()}) {
            PdfObject value = descriptor.get(key);
            // A value that is not a stream is skipped; with no stream under any of the three keys,
            // construction fails with IOException.
            if (value instanceof PdfStream) {
                return (PdfStream) value;
            }
        }
        throw new IOException("The font descriptor embeds no font file.");
    }
}
