/*
 * Builds two open figures, each made of two cubics: one along y=radius and one along y=radiusBot0.
 * "adj1", seeded at 6250 and clamped to 0..12500, sets the vertical spread of the control points
 * from the height. "adj2", seeded at 0 and clamped to -10000..10000, shifts the figures' ends from
 * the width. copy carries both guides to a fresh instance.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TwoAdjustGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 23;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj1", 6250d);
        guides.addGuide("adj2", 0d);
    }

    @Override
    public GeometryBase2 copy() {
        TwoAdjustGeometry result = new TwoAdjustGeometry();
        result.getAdjustValues().set("adj1", getAdjustValues().get("adj1"));
        result.getAdjustValues().set("adj2", getAdjustValues().get("adj2"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath() {
        // For example, an adj1 of 20000 is clamped to 12500 and an adj2 of -15000 to -10000 before
        // any value below uses them.
        double v = GeometryMath.clamp(0d, getAdjustValues().get("adj1"), 12500d);
        double v2 = GeometryMath.clamp(-10000d, getAdjustValues().get("adj2"), 10000d);
        double radius = GeometryMath.scale(getContext().getFrame().getHeight(), v, 100000d);
        double radius2 = GeometryMath.scale(radius, 10d, 3d);
        // The control y values sit on either side of each line. radiusTop1 and radiusTop2 combine
        // radius with radius2, and radiusBot1 and radiusBot2 do the same with radiusBot0.
        double radiusTop1 = GeometryMath.combine(radius, 0d, radius2);
        double radiusTop2 = GeometryMath.combine(radius, radius2, 0d);
        double radiusBot0 = GeometryMath.combine(getContext().getFrame().getHeight(), 0d, radius);
        double radiusBot1 = GeometryMath.combine(radiusBot0, 0d, radius2);
        double radiusBot2 = GeometryMath.combine(radiusBot0, radius2, 0d);
        double radius3 = GeometryMath.scale(getContext().getFrame().getWidth(), v2, 100000d);
        double radius4 = GeometryMath.scale(getContext().getFrame().getWidth(), v2, 50000d);
        double radiusTop3 = MathUtil.abs(radius3);
        // radius4 enters pairSum in swapped slots. The top figure starts from radiusTop4 (via
        // radiusTop5) and ends from radiusTop6 (via radiusTop7); the bottom figure starts from
        // radiusTop6 (via radiusTop15) and ends from radiusTop4 (via radiusTop16).
        double radiusTop4 = GeometryMath.pairSum(radius4, 0d, radius4);
        double radiusTop5 = GeometryMath.combine(0d, 0d, radiusTop4);
        double radiusTop6 = GeometryMath.pairSum(radius4, radius4, 0d);
        double radiusTop7 = GeometryMath.combine(getContext().getFrame().getWidth(), 0d, radiusTop6);
        // Inner points come from blend with 6, 3 and 2. radiusTop12 and radiusTop19 are the joins
        // between each figure's two cubics, and the control x values are offsets from the start
        // and from those joins.
        double radiusTop8 = GeometryMath.blend(radiusTop4, radiusTop7, 6d);
        double radiusTop9 = GeometryMath.combine(radiusTop5, radiusTop8, 0d);
        double radiusTop10 = GeometryMath.blend(radiusTop4, radiusTop7, 3d);
        double radiusTop11 = GeometryMath.combine(radiusTop5, radiusTop10, 0d);
        double radiusTop12 = GeometryMath.blend(radiusTop5, radiusTop7, 2d);
        double radiusTop13 = GeometryMath.combine(radiusTop12, radiusTop8, 0d);
        double radiusTop14 = GeometryMath.blend(radiusTop13, radiusTop7, 2d);
        double radiusTop15 = GeometryMath.combine(0d, radiusTop6, 0d);
        double radiusTop16 = GeometryMath.combine(getContext().getFrame().getWidth(), radiusTop4, 0d);
        double radiusTop17 = GeometryMath.combine(radiusTop15, radiusTop8, 0d);
        double radiusTop18 = GeometryMath.combine(radiusTop15, radiusTop10, 0d);
        double radiusTop19 = GeometryMath.blend(radiusTop15, radiusTop16, 2d);
        double radiusTop20 = GeometryMath.combine(radiusTop19, radiusTop8, 0d);
        double radiusTop21 = GeometryMath.blend(radiusTop20, radiusTop16, 2d);
        double radius5 = GeometryMath.combine(getContext().getFrame().getWidth(), 0d, radiusTop3);
        double radius6 = GeometryMath.combine(getContext().getFrame().getWidth() / 2d, radius3, 0d);
        PathGeometry2 result = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        // Each figure starts at its left end, runs one cubic to its join and a second to its right
        // end. The second cubic's control points repeat the first's pattern, shifted by the join.
        result.startFigure();
        result.addPoint(radiusTop5, radius);
        result.cubicTo(new Point2D(radiusTop9, radiusTop1), new Point2D(radiusTop11, radiusTop2), new Point2D(radiusTop12, radius));
        result.cubicTo(new Point2D(radiusTop13, radiusTop1), new Point2D(radiusTop14, radiusTop2), new Point2D(radiusTop7, radius));
        result.startFigure();
        result.addPoint(radiusTop15, radiusBot0);
        result.cubicTo(new Point2D(radiusTop17, radiusBot1), new Point2D(radiusTop18, radiusBot2), new Point2D(radiusTop19, radiusBot0));
        result.cubicTo(new Point2D(radiusTop20, radiusBot1), new Point2D(radiusTop21, radiusBot2), new Point2D(radiusTop16, radiusBot0));
        return result;
    }
}
