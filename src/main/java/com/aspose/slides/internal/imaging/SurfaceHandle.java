package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.canvas.RasterImage;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.TransformMatrix;

/** A brush tiling a rendered surface (a pattern tile), placed by the transform attached to it. */
public class SurfaceHandle extends TextureBrush {
    public SurfaceHandle(RasterImage surface) {
        super(surface.getImage());
    }

    public final void attach(Matrix placement) {
        setTransform(TransformMatrix.fromNative(placement.toNative()));
    }
}
