package com.aspose.slides.internal.pattern;

import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.pdfexport.PdfExportContext;

/**
 * The pattern factory of one export: image brushes become tiling patterns, one per brush and
 * matrix (the pattern cache finds the earlier one).
 */
public class PatternRegistry {
    private final PdfExportContext context;
    private final PatternCache cache = new PatternCache();
    private final ColorSpaceCache colorSpaces = new ColorSpaceCache();

    public PatternRegistry(PdfExportContext context) {
        this.context = context;
    }

    public final AbstractPattern createPattern(ImageBrush brush, PdfMatrix matrix) {
        AbstractPattern pattern = cache.get(brush, matrix);
        if (pattern == null) {
            pattern = new TilingPattern(context, brush);
            cache.add(brush, pattern, matrix);
        }
        return pattern;
    }

    public final ColorSpaceCache getColorSpaceCache() {
        return colorSpaces;
    }
}
