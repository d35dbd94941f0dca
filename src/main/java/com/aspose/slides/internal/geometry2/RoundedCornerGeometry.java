/*
 * Builds two open figures: the frame's top edge, and the bottom edge with a middle point at half
 * width whose height depends on "adj". The guide is seeded at 50000 and clamped to 6250..100000.
 * copy moves only adj to a fresh instance, and cloneT returns it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class RoundedCornerGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 28;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 50000d);
    }

    @Override
    public GeometryBase2 copy() {
        RoundedCornerGeometry result = new RoundedCornerGeometry();
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath() {
        double v = GeometryMath.clamp(6250d, getAdjustValues().get("adj"), 100000d);
        // Scaled against the shorter frame side (the guides' ss), so swapping width and height
        // gives the same radius; the larger side left the bottom guide flat at the default adj.
        double radius = GeometryMath.scale(v, MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), 100000d);
        // radiusTop0 combines the height with radius, radiusTop1 combines radius with zeros, and
        // radiusTop2 joins the two. Only radiusTop2 reaches the path.
        double radiusTop0 = GeometryMath.combine(getContext().getFrame().getHeight(), 0d, radius);
        double radiusTop1 = GeometryMath.combine(0d, radius, 0d);
        double radiusTop2 = GeometryMath.combine(radiusTop1, 0d, radiusTop0);
        PathGeometry2 result = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.startFigure();
        result.addPoint(0.0, 0.0);
        // The top figure gets just a start point and a move to the top-right corner, so adj never
        // affects it.
        result.moveTo(getContext().getFrame().getWidth(), 0d);
        result.startFigure();
        result.addPoint(0.0, getContext().getFrame().getHeight());
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop2), new Point2D(getContext().getFrame().getWidth(), getContext().getFrame().getHeight()));
        return result;
    }
}
