package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Color;

/**
 * The colours of a multi-colour gradient and where each sits along it (0..1), pairwise.
 */
public class ColorBlend {
    private Color[] colors = new Color[0];
    private float[] positions = new float[0];

    public final Color[] getColors() {
        return colors;
    }

    public final void setColors(Color[] value) {
        colors = value;
    }

    public final float[] getPositions() {
        return positions;
    }

    public final void setPositions(float[] value) {
        positions = value;
    }
}
