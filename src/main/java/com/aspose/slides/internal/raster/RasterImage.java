package com.aspose.slides.internal.raster;

import com.aspose.slides.internal.drawing.PathBrush;
import com.aspose.slides.internal.drawing.PdfMatrix;

// Stand-in for the raster engine's image of a path brush: it keeps the brush's placement, draws nothing.
public class RasterImage {
    private final PathBrush brush;
    private RenderingOptions options;

    public RasterImage(PathBrush brush) {
        this.brush = brush;
    }

    public final PdfMatrix getSource() {
        return brush.getMatrix();
    }

    public final void setOptions(RenderingOptions value) {
        options = value;
    }

    public void dispose() {
        options = null;
    }
}
