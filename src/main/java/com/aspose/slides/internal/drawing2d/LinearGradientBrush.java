package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;

/**
 * A gradient along a line through a rectangle at an angle (degrees), from a start to an end colour
 * or through interpolation colours, repeated past its ends by the wrap mode (0 tile, 1 flip x,
 * 2 flip y, 3 flip both, 4 clamp). Brush type 5.
 */
public class LinearGradientBrush extends Brush {
    private final GeometryMath rectangle;
    private final Color[] linearColors;
    private final float angle;
    private ColorBlend interpolationColors;
    private int wrapMode;
    private Matrix transform = new Matrix();
    private boolean gammaCorrection;

    public LinearGradientBrush(GeometryMath rectangle, Color startColor, Color endColor, float angle) {
        this.rectangle = rectangle.copy();
        this.linearColors = new Color[] { startColor.copy(), endColor.copy() };
        this.angle = angle;
    }

    public final void setInterpolationColors(ColorBlend value) {
        interpolationColors = value;
    }

    public final void setWrapMode(int value) {
        wrapMode = value;
    }

    // A copy: changes reach the brush only through setTransform.
    public final Matrix getTransform() {
        return transform.copy();
    }

    public final void setTransform(Matrix value) {
        transform = value.copy();
    }

    public final void setGammaCorrection(boolean value) {
        gammaCorrection = value;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void dispose() {
        interpolationColors = null;
    }
}
