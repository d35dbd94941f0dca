package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.PdfMatrix;

/**
 * The PDF matrix of a raster brush's placement, as a new matrix the caller may change.
 */
public final class MatrixFactory {
    private MatrixFactory() {
    }

    public static PdfMatrix createMatrix(PdfMatrix source) {
        return source.copy();
    }
}
