/*
 * Draws two wavy lines, one near the top and one near the bottom, each a single cubic curve. copy
 * and cloneT give a new instance holding the same adj1 and adj2. buildPath clamps those two
 * values, derives each curve's ends and control points, and returns a PathGeometry2 without
 * setting bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtils;

public class PresetShapeType6 extends AdjustableShapeBase {

    @Override
    public Object cloneT() {
        return this.copy();
    }

    @Override
    public int getShapeType() {
        return 21;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues adjustValues) {
        adjustValues.add("adj1", 12500.0);
        adjustValues.add("adj2", 0.0);
    }

    @Override
    public GeometryBase2 copy() {
        // Copies only adj1 and adj2 into a freshly constructed instance.
        final PresetShapeType6 type6 = new PresetShapeType6();
        type6.getAdjustValues().setValue("adj1", this.getAdjustValues().getValue("adj1"));
        type6.getAdjustValues().setValue("adj2", this.getAdjustValues().getValue("adj2"));
        return type6;
    }

    @Override
    public PathGeometry2 buildPath() {
        // adj1, the wave depth, is limited to 0..20000 of the height; adj2 shifts the waves
        // sideways and is limited to -10000..10000.
        final double x = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj1"), 20000.0);
        final double x2 = GeometryMath.pin(-10000.0, this.getAdjustValues().getValue("adj2"), 10000.0);
        final double num = GeometryMath.mulDiv(this.getContext().getSize().getHeight(), x, 100000.0);
        // Control points sit num2, which is 10/3 of num, above and below each line's level. With
        // height 100 and the default 12500, num = 12.5 and the top wave's control y values are
        // -29.17 and 54.17.
        final double num2 = GeometryMath.mulDiv(num, 10.0, 3.0);
        final double x3 = GeometryMath.addSubtract(num, 0.0, num2);
        final double x4 = GeometryMath.addSubtract(num, num2, 0.0);
        final double num3 = GeometryMath.addSubtract(this.getContext().getSize().getHeight(), 0.0, num);
        final double num4 = GeometryMath.addSubtract(num3, 0.0, num2);
        final double num5 = GeometryMath.addSubtract(num3, num2, 0.0);
        final double num6 = GeometryMath.mulDiv(this.getContext().getSize().getWidth(), x2, 100000.0);
        final double num7 = GeometryMath.mulDiv(this.getContext().getSize().getWidth(), x2, 50000.0);
        final double num8 = MathUtils.abs(num6);
        // ifElse splits num7 by sign, so x5 <= 0 and x6 >= 0. A positive shift trims the top
        // wave's right end and moves the bottom wave's left end in; a negative shift does the
        // reverse. Example, width 100 and adj2 5000: num7 = 10, so the top wave runs 0..90 with
        // controls at x 30 and 60, and the bottom runs 10..100.
        final double x5 = GeometryMath.ifElse(num7, 0.0, num7);
        final double num9 = GeometryMath.addSubtract(0.0, 0.0, x5);
        final double x6 = GeometryMath.ifElse(num7, num7, 0.0);
        final double num10 = GeometryMath.addSubtract(this.getContext().getSize().getWidth(), 0.0, x6);
        final double num11 = GeometryMath.addDivide(x5, num10, 3.0);
        final double x7 = GeometryMath.addSubtract(num9, num11, 0.0);
        final double num12 = GeometryMath.addDivide(x7, num10, 2.0);
        final double num13 = GeometryMath.addSubtract(0.0, x6, 0.0);
        final double num14 = GeometryMath.addSubtract(this.getContext().getSize().getWidth(), x5, 0.0);
        final double num15 = GeometryMath.addSubtract(num13, num11, 0.0);
        final double num16 = GeometryMath.addDivide(num15, num14, 2.0);
        GeometryMath.addSubtract(this.getContext().getSize().getWidth(), 0.0, num8);
        GeometryMath.addSubtract(this.getContext().getSize().getWidth() / 2.0, num6, 0.0);
        final PathGeometry2 pathGeometry2 = new PathGeometry2(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        pathGeometry2.startFigure();
        pathGeometry2.addPoint(num9, num);
        pathGeometry2.cubicTo(new Point2D(x7, x3), new Point2D(num12, x4), new Point2D(num10, num));
        pathGeometry2.startFigure();
        pathGeometry2.addPoint(num13, num3);
        pathGeometry2.cubicTo(new Point2D(num15, num4), new Point2D(num16, num5), new Point2D(num14, num3));
        return pathGeometry2;
    }
}
