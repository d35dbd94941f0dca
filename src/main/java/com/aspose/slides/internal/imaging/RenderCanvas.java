package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.fonts2.BaseRenderer;

// Stand-in for the raster engine's canvas over a renderer: drawing onto it leaves the surface blank.
public class RenderCanvas {
    private BaseRenderer target;

    public RenderCanvas(BaseRenderer target) {
        this.target = target;
    }

    public final RenderCanvas getGraphics() {
        return this;
    }

    public final void drawImage(Object image, int x, int y, int width, int height) {
        if (target == null) {
            throw new IllegalStateException("Canvas disposed.");
        }
    }

    public void dispose() {
        target = null;
    }
}
