/*
 * Defines the metrics every font descriptor must supply, such as bounding box, heights, stem
 * width, italic angle, descent, weight, default width and encoding name, all left to subclasses;
 * the protected constructor gives each instance its own PDF dictionary with its Type entry set to
 * FontDescriptor.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.fontdata.FontBBox;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;

/**
 * FontDescriptor class represents font descriptor info of Adobe font information.
 * 
 *
 */
public abstract class FontDescriptor {
    private final PdfDictionary fontDict;

    protected FontDescriptor() {
        this.fontDict = new PdfDictionary();
        fontDict.put(PdfName.getType(), PdfName.getFontDescriptorType());
    }

    public abstract FontBBox getBoundingBox();

    public abstract String getFontName();

    public abstract float getStemV();

    public abstract float getCapHeight();

    public abstract float getItalicAngle();

    public abstract float getDefaultWidth();

    public abstract float getXHeight();

    public abstract float getDescent();

    public abstract float getWeight();

    public abstract String getEncodingName();
}
