/*
 * Draws a U-shaped arrow: a shaft rises at the left, crosses the top through quadTo turns and
 * comes down on the right into a downward-pointing head. buildPath clamps five adjust values in a
 * fixed order, each cap depending on values clamped before it. It then converts them to
 * coordinates and traces one closed outline, with bounds set to the whole frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtils;

public class PresetShapeType4 extends PresetGeometry {

    public PresetShapeType4(final ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // adj2 sets the head half-width (num4) and is capped at 25000. adj1, the shaft thickness
        // (x4), may be at most twice adj2, so the shaft fits inside the head.
        final double x2 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj2"), 25000.0);
        final double w2 = GeometryMath.mulDiv(x2, 2.0, 1.0);
        final double num = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj1"), w2);
        // adj3, the head length, is capped so head length plus shaft thickness fit in the height.
        // adj5, the tip height, is then kept between that sum and the full height.
        final double num2 = GeometryMath.mulDiv(GeometryMath.addSubtract(100000.0, 0.0, GeometryMath.mulDiv(num, MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), this.getContext().getSize().getHeight())), this.getContext().getSize().getHeight(), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double x3 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj3"), num2);
        final double num3 = GeometryMath.pin(GeometryMath.mulDiv(GeometryMath.addSubtract(x3, num, 0.0), MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), this.getContext().getSize().getHeight()), this.getAdjustValues().getValue("adj5"), 100000.0);
        final double x4 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), num, 100000.0);
        final double num4 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x2, 100000.0);
        final double x5 = GeometryMath.addSubtract(num4, 0.0, GeometryMath.mulDiv(x4, 1.0, 2.0));
        // num5 is the tip's y and num6 the head base's y; x5 is how far the head overhangs the
        // shaft on each side.
        final double num5 = GeometryMath.mulDiv(this.getContext().getSize().getHeight(), num3, 100000.0);
        final double num6 = GeometryMath.addSubtract(num5, 0.0, GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x3, 100000.0));
        final double x6 = GeometryMath.addSubtract(this.getContext().getSize().getWidth(), 0.0, x5);
        // adj4 is limited by the smaller of half of x6 and num6, expressed as a fraction of the
        // longer side.
        final double num7 = GeometryMath.mulDiv(MathUtils.min(GeometryMath.mulDiv(x6, 1.0, 2.0), num6), 100000.0, MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()));
        final double num14 = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj4"), num7);
        // num8 drives the outer quadTo turns; num9, which is num8 less the shaft thickness, drives
        // the inner ones.
        final double num8 = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), num14, 100000.0);
        // num9 is never negative: it is zero when num8 <= x4 and otherwise positive, so x7 >= x4.
        final double num9 = MathUtils.max(GeometryMath.addSubtract(num8, 0.0, x4), 0.0);
        final double x7 = GeometryMath.addSubtract(x4, num9, 0.0);
        // Example, 100 by 100 with defaults: thickness 25, head half-width 25 and tip at (75, 75).
        // The head base sits at y 50, spanning x 50..100. num8 = 43.75 and num9 = 18.75, with the
        // right shaft's inner edge x9 = 62.5 and outer edge x6 = 87.5.
        final double num10 = GeometryMath.addSubtract(this.getContext().getSize().getWidth(), 0.0, num4);
        final double x8 = GeometryMath.addSubtract(num10, 0.0, num4);
        final double x9 = GeometryMath.addSubtract(x8, x5, 0.0);
        final double num11 = GeometryMath.addSubtract(x6, 0.0, num8);
        GeometryMath.addSubtract(x9, 0.0, num9);
        GeometryMath.addDivide(x4, x9, 2.0);
        final PathGeometry pathGeometry = new PathGeometry(this.getContext());
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, true);
        // The outline runs up the left outer edge, through the outer turns across the top and down
        // the right outer edge to the head. It goes around the head via its tip, back up the right
        // inner edge and through the inner turns. It ends down the left inner edge to the bottom.
        pathGeometry.moveTo(0.0, this.getContext().getSize().getHeight());
        pathGeometry.lineTo(0.0, num8);
        pathGeometry.quadTo(num8, num8, 1.08E7, 5400000.0);
        pathGeometry.lineTo(num11, 0.0);
        pathGeometry.quadTo(num8, num8, 1.62E7, 5400000.0);
        pathGeometry.lineTo(x6, num6);
        pathGeometry.lineTo(this.getContext().getSize().getWidth(), num6);
        pathGeometry.lineTo(num10, num5);
        pathGeometry.lineTo(x8, num6);
        pathGeometry.lineTo(x9, num6);
        pathGeometry.lineTo(x9, x7);
        pathGeometry.quadTo(num9, num9, 0.0, -5400000.0);
        pathGeometry.lineTo(x7, x4);
        pathGeometry.quadTo(num9, num9, 1.62E7, -5400000.0);
        pathGeometry.lineTo(x4, this.getContext().getSize().getHeight());
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle(0.0, 0.0, this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight()));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues adjustValues) {
        adjustValues.add("adj1", 25000.0);
        adjustValues.add("adj2", 25000.0);
        adjustValues.add("adj3", 25000.0);
        adjustValues.add("adj4", 43750.0);
        adjustValues.add("adj5", 75000.0);
    }
}
