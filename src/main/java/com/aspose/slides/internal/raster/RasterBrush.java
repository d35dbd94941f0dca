package com.aspose.slides.internal.raster;

import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.drawing.TextureBrush;

// Stand-in for the raster engine's texture brush: it keeps and moves the texture's placement, draws nothing.
public class RasterBrush {
    private final PdfMatrix transform;
    private RenderingOptions options;

    public RasterBrush(TextureBrush texture) {
        transform = texture.getMatrix().copy();
    }

    public final PdfMatrix getTransform() {
        return transform;
    }

    public final void translate(float dx, float dy) {
        transform.translate(dx, dy, 0);
    }

    public final void setOptions(RenderingOptions value) {
        options = value;
    }

    public void dispose() {
        options = null;
    }
}
