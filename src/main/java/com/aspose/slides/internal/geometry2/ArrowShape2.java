/*
 * Builds a new path for the current size: a rectangle covering the whole shape and a triangle
 * centred in it with its tip pointing right, spread over four addSegment calls that pass different
 * flag arguments. The triangle is drawn three times, the last time with its base corners in
 * reverse order, and the rectangle twice. The bounds always cover the full width and height, and
 * no adjust values are read.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArrowShape2 extends PresetGeometry {
    public ArrowShape2(ShapeContext ctx) {
        super(ctx);
    }

    /**
     * The size is read from the context at each use, so the path reflects the size at call time
     * and nothing is cached between calls.
     */
    @Override
    public PathGeometry buildPath() {
        // dx is 3/8 of the shorter side. For example, width 200 and height 100 give dx 37.5, x0
        // 62.5, x1 137.5, y0 12.5 and y1 87.5.
        double dx = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()),
                3, 8);
        double y0 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, 0, dx);
        double y1 = GeometryMath.addSubtract(getContext().getSize().getHeight() / 2, dx, 0);
        double x0 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, 0, dx);
        double x1 = GeometryMath.addSubtract(getContext().getSize().getWidth() / 2, dx, 0);
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.closePath();
        // Because dx comes from the shorter side, the triangle is 2*dx (three quarters of that
        // side) wide and tall, so it stays inside the rectangle for any aspect ratio.
        path.moveTo(x1, getContext().getSize().getHeight() / 2);
        path.lineTo(x0, y0);
        path.lineTo(x0, y1);
        path.closePath();
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 1, false, false);
        path.moveTo(x1, getContext().getSize().getHeight() / 2);
        path.lineTo(x0, y0);
        path.lineTo(x0, y1);
        path.closePath();
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // Same three corners as the earlier copies, but (x0, y1) is visited before (x0, y0), which
        // reverses the winding.
        path.moveTo(x1, getContext().getSize().getHeight() / 2);
        path.lineTo(x0, y1);
        path.lineTo(x0, y0);
        path.closePath();
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.closePath();
        // The bounds are the whole rectangle, not the triangle.
        path.setBounds(new Rectangle(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    /**
     * Left empty because this shape reads no adjust values.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
    }
}
