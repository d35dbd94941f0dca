/*
 * Draws a scroll-shaped figure whose lengths all derive from one clamped adjust value. buildPath
 * builds three path groups, each started by addSegment with its own code and flags. The first is
 * the outer outline plus a small closed loop, and the second holds two small closed loops. The
 * third retraces the outer contour and adds unclosed strokes for the detail lines, after which
 * bounds are set from the inner coordinates.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtils;

public class PresetShapeType5 extends PresetGeometry {

    public PresetShapeType5(final ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // adj is capped at 25000, so num, the inset from the edges, is at most a quarter of the
        // longer side. x2 and num2 are its half and quarter, and x3 and x4 are one and a half and
        // twice it.
        final double x = GeometryMath.pin(0.0, this.getAdjustValues().getValue("adj"), 25000.0);
        final double num = GeometryMath.mulDiv(MathUtils.max(this.getContext().getSize().getHeight(), this.getContext().getSize().getWidth()), x, 100000.0);
        final double x2 = GeometryMath.mulDiv(num, 1.0, 2.0);
        final double num2 = GeometryMath.mulDiv(num, 1.0, 4.0);
        final double x3 = GeometryMath.addSubtract(num, x2, 0.0);
        final double x4 = GeometryMath.addSubtract(num, num, 0.0);
        // Example, 200 by 200 with the default 12500: num = 25, x2 = 12.5, num2 = 6.25, x3 = 37.5,
        // x4 = 50, num3 = num6 = 175 and num4 = num7 = 187.5. The bounds then span x 25..175 and y
        // 25..187.5.
        final double num3 = GeometryMath.addSubtract(this.getContext().getSize().getWidth(), 0.0, num);
        final double num4 = GeometryMath.addSubtract(this.getContext().getSize().getWidth(), 0.0, x2);
        GeometryMath.addSubtract(num3, 0.0, x2);
        final double num6 = GeometryMath.addSubtract(this.getContext().getSize().getHeight(), 0.0, num);
        final double num7 = GeometryMath.addSubtract(this.getContext().getSize().getHeight(), 0.0, x2);
        final PathGeometry pathGeometry = new PathGeometry(this.getContext());
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 0, false, false);
        pathGeometry.moveTo(x2, this.getContext().getSize().getHeight());
        pathGeometry.quadTo(x2, x2, 5400000.0, -5400000.0);
        pathGeometry.lineTo(x2, num7);
        pathGeometry.quadTo(num2, num2, 5400000.0, -10800000.0);
        pathGeometry.lineTo(num, num6);
        pathGeometry.lineTo(num, x2);
        pathGeometry.quadTo(x2, x2, 10800000.0, 5400000.0);
        pathGeometry.lineTo(num4, 0.0);
        pathGeometry.quadTo(x2, x2, 16200000.0, 10800000.0);
        pathGeometry.lineTo(num3, num);
        pathGeometry.lineTo(num3, num7);
        pathGeometry.quadTo(x2, x2, 0.0, 5400000.0);
        pathGeometry.closePath();
        pathGeometry.moveTo(x4, x2);
        pathGeometry.quadTo(x2, x2, 0.0, 5400000.0);
        pathGeometry.quadTo(num2, num2, 5400000.0, 10800000.0);
        pathGeometry.closePath();
        // This group repeats the first group's small loop and adds a second one near the
        // bottom-left, each closed on its own.
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 2, false, false);
        pathGeometry.moveTo(x4, x2);
        pathGeometry.quadTo(x2, x2, 0.0, 5400000.0);
        pathGeometry.quadTo(num2, num2, 5400000.0, 10800000.0);
        pathGeometry.closePath();
        pathGeometry.moveTo(num, num7);
        pathGeometry.quadTo(x2, x2, 0.0, 16200000.0);
        pathGeometry.quadTo(num2, num2, 16200000.0, 10800000.0);
        pathGeometry.closePath();
        // The first contour here matches the first group's outline but starts from a different
        // point. The moveTo/lineTo runs after it are never closed, so they stay open strokes.
        pathGeometry.addSegment(this.getContext().getSize().getWidth(), this.getContext().getSize().getHeight(), 5, false, true);
        pathGeometry.moveTo(num, num6);
        pathGeometry.lineTo(num, x2);
        pathGeometry.quadTo(x2, x2, 10800000.0, 5400000.0);
        pathGeometry.lineTo(num4, 0.0);
        pathGeometry.quadTo(x2, x2, 16200000.0, 10800000.0);
        pathGeometry.lineTo(num3, num);
        pathGeometry.lineTo(num3, num7);
        pathGeometry.quadTo(x2, x2, 0.0, 5400000.0);
        pathGeometry.lineTo(x2, this.getContext().getSize().getHeight());
        pathGeometry.quadTo(x2, x2, 5400000.0, 10800000.0);
        pathGeometry.closePath();
        pathGeometry.moveTo(x3, 0.0);
        pathGeometry.quadTo(x2, x2, 16200000.0, 10800000.0);
        pathGeometry.quadTo(num2, num2, 5400000.0, 10800000.0);
        pathGeometry.lineTo(x4, x2);
        pathGeometry.moveTo(num3, num);
        pathGeometry.lineTo(x3, num);
        pathGeometry.moveTo(x2, num6);
        pathGeometry.quadTo(num2, num2, 16200000.0, 10800000.0);
        pathGeometry.lineTo(num, num7);
        pathGeometry.moveTo(x2, this.getContext().getSize().getHeight());
        pathGeometry.quadTo(x2, x2, 5400000.0, -5400000.0);
        pathGeometry.lineTo(num, num6);
        pathGeometry.setBounds(new Rectangle(num, num, num3, num7));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues adjustValues) {
        adjustValues.add("adj", 12500.0);
    }
}
