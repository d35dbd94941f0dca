package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.colors.ColorEntry;
import java.util.List;

/**
 * A brush painting encoded image data (PNG or JPEG) placed by a matrix; render mode 4 spaces the
 * tiles apart by twice the page size.
 */
public class ImageBrush extends Brush {
    private byte[] data;
    private PdfMatrix matrix = new PdfMatrix();
    private final GeometryMath bounds = new GeometryMath();
    private float opacity = 1f;
    private int renderMode;
    private List<ColorEntry> colors;

    public ImageBrush(byte[] data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return 2;
    }

    /** The brush lets go of its data. */
    @Override
    public void dispose() {
        data = null;
    }

    public final byte[] getData() {
        return data;
    }

    public final PdfMatrix getMatrix() {
        return matrix;
    }

    public final void setMatrix(PdfMatrix value) {
        matrix = value;
    }

    public final GeometryMath getBounds() {
        return bounds;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final void setOpacity(float value) {
        opacity = value;
    }

    public final int getRenderMode() {
        return renderMode;
    }

    public final void setRenderMode(int value) {
        renderMode = value;
    }

    /** Recolouring entries, or null for the image's own colours. */
    public final List<ColorEntry> getColors() {
        return colors;
    }

    public final void setColors(List<ColorEntry> value) {
        colors = value;
    }
}
