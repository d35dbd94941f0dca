package com.aspose.slides.internal.vector;

import com.aspose.slides.internal.canvas.RasterImage;
import com.aspose.slides.internal.drawing.ImageSize;

// Stand-in for the vector (metafile) picture: drawing lands on a raster of the same size, written out as PNG.
public class VectorImage extends RasterImage {
    public VectorImage(int width, int height) {
        super(new ImageSize(width, height));
    }
}
