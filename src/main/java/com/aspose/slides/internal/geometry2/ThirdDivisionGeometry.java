/*
 * Builds two open cubic figures along the top and bottom edges of the frame. Their depth depends
 * on "adj", seeded at 18750 and clamped to 0..37500. Both cubics share control x values taken a
 * third of the width in from each side, and only their control y values differ. copy moves only
 * adj to a fresh instance, and cloneT returns it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ThirdDivisionGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 26;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 18750d);
    }

    @Override
    public GeometryBase2 copy() {
        ThirdDivisionGeometry result = new ThirdDivisionGeometry();
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath() {
        double v = GeometryMath.clamp(0d, getAdjustValues().get("adj"), 37500d);
        // Scaled against the shorter frame side (the guides' ss), independent of orientation; the
        // larger side let the two guides cross on frames more than 2.7 times as wide as high.
        double radius = GeometryMath.scale(v, MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), 100000d);
        // radiusTop0 scales radius by 4 over 3. The top cubic uses it through radiusTop1, and the
        // bottom cubic uses it through radiusBot0, where it is combined with the height.
        double radiusTop0 = GeometryMath.scale(radius, 4d, 3d);
        double radiusBot1 = GeometryMath.combine(getContext().getFrame().getHeight(), 0d, radiusTop0);
        double radiusTop1 = GeometryMath.combine(0d, radiusTop0, 0d);
        double radiusBot0 = GeometryMath.combine(0d, radiusBot1, 0d);
        double radiusTop2 = GeometryMath.combine(0d, getContext().getFrame().getWidth() / 3d, 0d);
        // For a 300-wide frame, the two control x values come from 100 and from 300 combined with
        // 100.
        double radiusBot2 = GeometryMath.combine(getContext().getFrame().getWidth(), 0d, getContext().getFrame().getWidth() / 3d);
        double radiusTop3 = GeometryMath.combine(0d, radius, 0d);
        PathGeometry2 result = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.startFigure();
        result.addPoint(0.0, 0.0);
        result.cubicTo(new Point2D(radiusTop2, radiusTop1), new Point2D(radiusBot2, radiusTop1), new Point2D(getContext().getFrame().getWidth(), 0d));
        result.startFigure();
        result.addPoint(0.0, getContext().getFrame().getHeight());
        result.cubicTo(new Point2D(radiusTop2, radiusBot0), new Point2D(radiusBot2, radiusBot0), new Point2D(getContext().getFrame().getWidth(), getContext().getFrame().getHeight()));
        return result;
    }
}
