/*
 * Represents a composite font that holds no widths itself: it builds a delegate font from the
 * first entry of DescendantFonts through FontFactory and forwards its four width methods to it.
 * The SimpleFont setup runs first on the outer dictionary, before the descendant is read.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.pdf.PdfArray;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;

public class Type0Font extends SimpleFont {
    private PdfArray descendants;
    private PdfDictionary fontDictionary;
    private Font delegate;

    public Type0Font() {
        fontDict.put(PdfName.getSubtype(), PdfName.getType0());
    }

    public Type0Font(PdfDictionary fontDict) {
        super(fontDict);

        // Only the first descendant is used; if that entry is null no delegate is created.
        fontDictionary = (PdfDictionary) getDescendants().get(0);
        if (fontDictionary != null) {
            try {
                delegate = FontFactory.create(fontDictionary);
            } catch (RuntimeException e) {
                // the descendant font is required, so a creation failure is passed on to the caller
                throw e;
            }
        }
    }

    private PdfArray getDescendants() {
        if (descendants == null) {
            // Read once and kept, so later calls reuse the same array.
            descendants = (PdfArray) fontDict.get(PdfName.getDescendantFonts());
        }

        return descendants;
    }

    @Override
    public float getGlyphWidth(int code) {
        return delegate.getGlyphWidth(code);
    }

    @Override
    public float getCharWidth(byte[] data, int offset, int length) {
        return delegate.getCharWidth(data, offset, length);
    }

    @Override
    public float computeAverageWidth() {
        return delegate.computeAverageWidth();
    }

    @Override
    public float getAverageWidth(byte[] data, int offset, int length) {
        return delegate.getAverageWidth(data, offset, length);
    }
}
