/*
 * Builds six open figures across the frame: the top edge, four bands and the bottom edge. The
 * single "adj" guide, seeded at 25000 and clamped to 3000..47000, offsets each band's middle
 * point. The band ends sit at fixed fractions of the height. copy carries only adj to a fresh
 * instance, and cloneT returns that copy.
 */
package com.aspose.slides.internal.geometry2;

public class MultiBandGeometry extends PresetShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        // Each shape class in this package returns its own fixed type value.
        return 32;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 25000d);
    }

    @Override
    public GeometryBase2 copy() {
        MultiBandGeometry result = new MultiBandGeometry();
        // Only adj is moved across; this method gives the new instance nothing else.
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath() {
        double v = GeometryMath.clamp(3000d, getAdjustValues().get("adj"), 47000d);
        // radiusTop0 follows adj and the height, and radiusBot2 combines the height with it. The
        // upper two bands derive from radiusTop0, and the lower two derive from radiusBot2.
        double radiusTop0 = GeometryMath.scale(v, getContext().getFrame().getHeight(), 100000d);
        double radius = GeometryMath.scale(getContext().getFrame().getHeight(), 3d, 100d);
        double radius2 = GeometryMath.scale(getContext().getFrame().getHeight(), 30d, 100d);
        double radius3 = GeometryMath.scale(getContext().getFrame().getHeight(), 36d, 100d);
        double radius4 = GeometryMath.scale(getContext().getFrame().getHeight(), 63d, 100d);
        double radius5 = GeometryMath.scale(getContext().getFrame().getHeight(), 70d, 100d);
        double radiusBot2 = GeometryMath.combine(getContext().getFrame().getHeight(), 0d, radiusTop0);
        // Each reference is combined with radius, the height scaled by 3 over 100, on one side or
        // the other. The results are then combined with each band's own edge value to give
        // radiusTop3 to radiusTop6.
        double radiusTop1 = GeometryMath.combine(radiusTop0, 0d, radius);
        double radiusTop2 = GeometryMath.combine(radiusTop0, radius, 0d);
        double radiusBot1 = GeometryMath.combine(radiusBot2, 0d, radius);
        double radiusBot3 = GeometryMath.combine(radiusBot2, radius, 0d);
        double radiusTop3 = GeometryMath.combine(radiusTop1, radiusTop1, radius2);
        double radiusTop4 = GeometryMath.combine(radiusTop2, radiusTop2, radius3);
        double radiusTop5 = GeometryMath.combine(radiusBot1, radiusBot1, radius4);
        double radiusTop6 = GeometryMath.combine(radiusBot3, radiusBot3, radius5);
        PathGeometry2 result = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.startFigure();
        // The first and last figures add a corner point and move to the opposite corner, with no
        // middle point. Each of the four bands passes a middle point at half width and an end
        // point on the right edge.
        result.addPoint(0.0, 0.0);
        result.moveTo(getContext().getFrame().getWidth(), 0d);
        result.startFigure();
        result.addPoint(0.0, radius2);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop3), new Point2D(getContext().getFrame().getWidth(), radius2));
        result.startFigure();
        result.addPoint(0.0, radius3);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop4), new Point2D(getContext().getFrame().getWidth(), radius3));
        result.startFigure();
        result.addPoint(0.0, radius4);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop5), new Point2D(getContext().getFrame().getWidth(), radius4));
        result.startFigure();
        result.addPoint(0.0, radius5);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop6), new Point2D(getContext().getFrame().getWidth(), radius5));
        result.startFigure();
        result.addPoint(0.0, getContext().getFrame().getHeight());
        result.moveTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        return result;
    }
}
