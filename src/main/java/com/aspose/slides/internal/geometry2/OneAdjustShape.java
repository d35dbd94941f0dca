/*
 * Draws a rectangle whose four corners are replaced by quarter-turn arcs of radius maxLength,
 * taken from the clamped "adj" value and the shorter side. A first, closed segment traces the
 * whole outline. A second, open segment restrokes only the left side and the right side, each with
 * its two corners. The bounds are inset by about 29.3% of the radius on every side.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class OneAdjustShape extends PresetGeometry {
    public OneAdjustShape(ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // adj is pinned to 0..50000 and scaled by the shorter side. For example, width 300, height
        // 200 and the default 16667 give maxLength 33.334.
        double adj = GeometryMath.pin(0, getAdjustValues().getValue("adj"), 50000);
        double maxLength = GeometryMath.multiplyDivide(MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj,
                100000);
        // x0 and y0 are where the top and right edges end before the corner arcs; in the 300 by
        // 200 example they are 266.666 and 166.666.
        double x0 = GeometryMath.addSubtract(getContext().getSize().getWidth(), 0, maxLength);
        double y0 = GeometryMath.addSubtract(getContext().getSize().getHeight(), 0, maxLength);
        // In the same example adj2 is about 9.763, so the bounds run from (9.763, 9.763) to
        // (290.237, 190.237).
        double adj2 = GeometryMath.multiplyDivide(maxLength, 29289, 100000);
        double x1 = GeometryMath.addSubtract(getContext().getSize().getWidth(), 0, adj2);
        double y1 = GeometryMath.addSubtract(getContext().getSize().getHeight(), 0, adj2);
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        // Starting on the left edge, each quadTo sweeps 5400000 with start angles 10800000,
        // 16200000, 0 and 5400000 in turn, covering the top-left, top-right, bottom-right and
        // bottom-left corners in that order.
        path.moveTo(0, maxLength);
        path.quadTo(maxLength, maxLength, 10800000, 5400000);
        path.lineTo(x0, 0);
        path.quadTo(maxLength, maxLength, 16200000, 5400000);
        path.lineTo(getContext().getSize().getWidth(), y0);
        path.quadTo(maxLength, maxLength, 0, 5400000);
        path.lineTo(maxLength, getContext().getSize().getHeight());
        path.quadTo(maxLength, maxLength, 5400000, 5400000);
        path.closePath();
        // The first stroke runs from the bottom-left corner up to the top-left corner. The moveTo
        // then jumps to the top-right corner for the second stroke, so the top and bottom straight
        // edges are absent from this segment.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(maxLength, getContext().getSize().getHeight());
        path.quadTo(maxLength, maxLength, 5400000, 5400000);
        path.lineTo(0, maxLength);
        path.quadTo(maxLength, maxLength, 10800000, 5400000);
        path.moveTo(x0, 0);
        path.quadTo(maxLength, maxLength, 16200000, 5400000);
        path.lineTo(getContext().getSize().getWidth(), y0);
        path.quadTo(maxLength, maxLength, 0, 5400000);
        path.setBounds(new Rectangle(adj2, adj2, x1, y1));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 16667);
    }
}
