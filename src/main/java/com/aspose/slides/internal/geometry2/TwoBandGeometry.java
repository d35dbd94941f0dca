/*
 * Builds four open figures: the frame's top edge, two bands at the height scaled by 45 and 55 over
 * 100, and the bottom edge. The single "adj" guide, seeded at 35000 and clamped to 5000..95000,
 * places each band's middle point. copy moves only adj to a fresh instance, and cloneT returns it.
 */
package com.aspose.slides.internal.geometry2;

public class TwoBandGeometry extends PresetShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 31;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 35000d);
    }

    @Override
    public GeometryBase2 copy() {
        TwoBandGeometry result = new TwoBandGeometry();
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath() {
        double v = GeometryMath.clamp(5000d, getAdjustValues().get("adj"), 95000d);
        // radiusTop0 follows adj and the height. radiusTop1 and radiusTop2 combine it with radius,
        // the height scaled by 5 over 100, one on each side, and are then combined with each
        // band's edge value.
        double radiusTop0 = GeometryMath.scale(v, getContext().getFrame().getHeight(), 100000d);
        double radius = GeometryMath.scale(getContext().getFrame().getHeight(), 5d, 100d);
        double radius2 = GeometryMath.scale(getContext().getFrame().getHeight(), 45d, 100d);
        double radius3 = GeometryMath.scale(getContext().getFrame().getHeight(), 55d, 100d);
        double radiusTop1 = GeometryMath.combine(radiusTop0, 0d, radius);
        double radiusTop2 = GeometryMath.combine(radiusTop0, radius, 0d);
        double radiusTop3 = GeometryMath.combine(radiusTop1, radiusTop1, radius2);
        double radiusTop4 = GeometryMath.combine(radiusTop2, radiusTop2, radius3);
        PathGeometry2 result = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.startFigure();
        result.addPoint(0.0, 0.0);
        // The top and bottom figures add a corner point and move to the opposite corner, with no
        // middle point.
        result.moveTo(getContext().getFrame().getWidth(), 0d);
        result.startFigure();
        result.addPoint(0.0, radius2);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop3), new Point2D(getContext().getFrame().getWidth(), radius2));
        result.startFigure();
        result.addPoint(0.0, radius3);
        result.lineTo(new Point2D(getContext().getFrame().getWidth() / 2d, radiusTop4), new Point2D(getContext().getFrame().getWidth(), radius3));
        result.startFigure();
        result.addPoint(0.0, getContext().getFrame().getHeight());
        result.moveTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        return result;
    }
}
