package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Color;

/**
 * A brush of a hatch pattern (a hatch style number: 0 horizontal, 1 vertical, 2 forward
 * diagonal, 3 backward diagonal, 4 cross, 5 diagonal cross, ...) drawn in the foreground colour
 * over the background colour. getType is 5.
 */
public class HatchBrush extends Brush {
    private final int hatchStyle;
    private Color foregroundColor;
    private Color backgroundColor;

    public HatchBrush(int hatchStyle, Color foregroundColor, Color backgroundColor) {
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor.copy();
        this.backgroundColor = backgroundColor.copy();
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public Color getForegroundColor() {
        return foregroundColor.copy();
    }

    public Color getBackgroundColor() {
        return backgroundColor.copy();
    }

    /** A disposed hatch brush holds empty colours. */
    @Override
    public void dispose() {
        foregroundColor = Color.EMPTY.copy();
        backgroundColor = Color.EMPTY.copy();
    }

    @Override
    public int getType() {
        return 5;
    }
}
