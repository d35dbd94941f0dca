/*
 * Each getter reads its key from the wrapped dictionary on every call, with nothing cached, so a
 * later change to the dictionary shows in the next read. The number and name helpers do all type
 * checks. Font.getFontDescriptor builds one from a font's descriptor dictionary, and
 * Font.getGlyphWidth falls back on getDefaultWidth for codes that Widths does not cover.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.fontdata.FontBBox;
import com.aspose.slides.internal.pdf.PdfArray;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNumber;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 * A font descriptor read from its dictionary (ISO 32000-1, 9.8); absent entries read as 0 / null.
 */
public class FontDescriptorImpl extends FontDescriptor {
    private final PdfDictionary source;

    public FontDescriptorImpl() {
        // With an empty dictionary, every number getter returns 0 and every name getter returns
        // null.
        this(new PdfDictionary());
    }

    public FontDescriptorImpl(PdfDictionary source) {
        this.source = source;
    }

    private float number(PdfName key) {
        PdfObject value = source.get(key);
        // A value of another type, such as a name stored where a number is expected, also gives 0
        // rather than an error.
        return value instanceof PdfNumber ? ((PdfNumber) value).floatValue() : 0f;
    }

    private String name(PdfName key) {
        PdfObject value = source.get(key);
        // Any value that is not a name object gives null, just as an absent key does.
        return value instanceof PdfName ? ((PdfName) value).getValue() : null;
    }

    @Override
    public FontBBox getBoundingBox() {
        PdfObject value = source.get(PdfName.getFontBBox());
        // Only the first four elements are read, so extra elements are ignored, and an array of
        // three gives null.
        if (!(value instanceof PdfArray) || ((PdfArray) value).size() < 4) {
            return null;
        }
        PdfArray a = (PdfArray) value;
        return new FontBBox(((PdfNumber) a.get(0)).floatValue(), ((PdfNumber) a.get(1)).floatValue(),
                ((PdfNumber) a.get(2)).floatValue(), ((PdfNumber) a.get(3)).floatValue());
    }

    @Override
    public String getFontName() {
        return name(PdfName.getFontName());
    }

    @Override
    public float getStemV() {
        return number(PdfName.getStemV());
    }

    @Override
    public float getCapHeight() {
        return number(PdfName.getCapHeight());
    }

    @Override
    public float getItalicAngle() {
        return number(PdfName.getItalicAngle());
    }

    /**
     * MissingWidth: the width of codes the Widths array leaves out.
     */
    @Override
    public float getDefaultWidth() {
        return number(PdfName.getMissingWidth());
    }

    @Override
    public float getXHeight() {
        return number(PdfName.getXHeight());
    }

    @Override
    public float getDescent() {
        return number(PdfName.getDescent());
    }

    @Override
    public float getWeight() {
        return number(PdfName.getFontWeight());
    }

    @Override
    public String getEncodingName() {
        // An Encoding given as a dictionary, not as a name, gives null here.
        return name(PdfName.getEncoding());
    }
}
