/*
 * Builds two open figures. The first is the frame's top edge with a middle point at half width
 * whose height follows "adj", seeded at 50000 and clamped to 0..93750; the second is the plain
 * bottom edge. copy moves only adj to a fresh instance.
 */
package com.aspose.slides.internal.geometry2;

public class SplitRectGeometry extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 30;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 50000d);
    }

    @Override
    public GeometryBase2 copy() {
        SplitRectGeometry result = new SplitRectGeometry();
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath() {
        double v = GeometryMath.clamp(0d, getAdjustValues().get("adj"), 93750d);
        // radiusTop0 scales adj by the height over 100000. The two combine calls then pass it on
        // to radiusTop1, the middle point's y value.
        double radiusTop0 = GeometryMath.scale(v, getContext().getFrame().getHeight(), 100000d);
        double radiusBot0 = GeometryMath.combine(0d, radiusTop0, 0d);
        double radiusTop1 = GeometryMath.combine(radiusBot0, radiusTop0, 0d);
        PathGeometry2 result = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.startFigure();
        result.addPoint(0.0, 0.0);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop1), new Point2D(getContext().getFrame().getWidth(), 0d));
        result.startFigure();
        // The bottom figure uses no derived values.
        result.addPoint(0.0, getContext().getFrame().getHeight());
        result.moveTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        return result;
    }
}
