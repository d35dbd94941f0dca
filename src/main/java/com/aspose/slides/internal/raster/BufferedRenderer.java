package com.aspose.slides.internal.raster;

import com.aspose.slides.internal.fonts2.BaseRenderer;

import com.aspose.slides.internal.drawing.ImageBrush;

// Stand-in for the raster engine's renderer over image data whose colour space is already cached.
public class BufferedRenderer extends BaseRenderer {
    public BufferedRenderer(ImageBrush brush) {
        super(brush);
    }
}
