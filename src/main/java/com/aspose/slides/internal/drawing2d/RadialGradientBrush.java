/*
 * Builds an Android radial shader for an elliptical gradient. The shader starts as a unit circle
 * at the origin, and its local matrix scales that circle to the two radii, moves it to the centre,
 * then applies the brush transform. The stop colours and positions come straight from the
 * ColorBlend. Spread 1 mirrors, 2 repeats, and any other value clamps.
 */
package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Brush;

/**
 * A gradient from a centre out to an ellipse through stop colours (position 0 at the centre),
 * padded (spread 0), reflected (1) or repeated (2) past the ellipse, through a transform.
 */
public class RadialGradientBrush extends Brush {
    private final float centerX;
    private final float centerY;
    private final float radiusX;
    private final float radiusY;
    private final ColorBlend stops;
    private final int spread;
    private Matrix transform = new Matrix();

    public RadialGradientBrush(float centerX, float centerY, float radiusX, float radiusY, ColorBlend stops, int spread) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.stops = stops;
        this.spread = spread;
    }

    public final ColorBlend getStops() {
        return stops;
    }

    public final void setTransform(Matrix value) {
        transform = value.copy();
    }

    public final android.graphics.Shader createShader() {
        int[] argb = new int[stops.getColors().length];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = stops.getColors()[i].toArgb();
        }
        android.graphics.Shader shader = new android.graphics.RadialGradient(0f, 0f, 1f, argb, stops.getPositions(),
                spread == 1 ? android.graphics.Shader.TileMode.MIRROR : spread == 2 ? android.graphics.Shader.TileMode.REPEAT : android.graphics.Shader.TileMode.CLAMP);
        // Post-operations apply last, so the unit point (1, 0) becomes (radiusX, 0) and then
        // (centerX + radiusX, centerY) before the transform maps it.
        android.graphics.Matrix local = new android.graphics.Matrix();
        local.setScale(radiusX, radiusY);
        local.postTranslate(centerX, centerY);
        local.postConcat(transform.toNative());
        shader.setLocalMatrix(local);
        return shader;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void dispose() {
        transform = new Matrix();
    }
}
