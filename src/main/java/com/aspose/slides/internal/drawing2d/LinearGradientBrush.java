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

    /**
     * The gradient for Android: along the angle through the rectangle's centre, from the line
     * touching one corner to the line touching the opposite one; tiled (wrap 0), mirrored (1-3)
     * or clamped (4) past the ends, through the brush transform.
     */
    public final android.graphics.Shader createShader() {
        double a = Math.toRadians(angle);
        float cos = (float) Math.cos(a);
        float sin = (float) Math.sin(a);
        float half = (rectangle.getWidth() * Math.abs(cos) + rectangle.getHeight() * Math.abs(sin)) / 2f;
        float cx = rectangle.getX() + rectangle.getWidth() / 2f;
        float cy = rectangle.getY() + rectangle.getHeight() / 2f;
        Color[] colors = interpolationColors != null ? interpolationColors.getColors() : linearColors;
        float[] positions = interpolationColors != null ? interpolationColors.getPositions() : new float[] { 0f, 1f };
        int[] argb = new int[colors.length];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = colors[i].toArgb();
        }
        android.graphics.Shader shader = new android.graphics.LinearGradient(cx - cos * half, cy - sin * half, cx + cos * half, cy + sin * half,
                argb, positions, wrapMode == 0 ? android.graphics.Shader.TileMode.REPEAT : wrapMode == 4 ? android.graphics.Shader.TileMode.CLAMP : android.graphics.Shader.TileMode.MIRROR);
        shader.setLocalMatrix(transform.toNative());
        return shader;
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
