/*
 * Draws an outer figure that fills the frame and an inner figure set in from the edges by an
 * amount taken from "adj", which applyDefaults seeds at 25000. buildPath derives the inset from
 * the clamped guide and traces both figures into one path object. It then sets the bounds to a
 * centred rectangle built from the half-width and half-height.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class GridGeometry extends PresetGeometry {
    public GridGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        // Bounded by 0 and 50000 before being scaled against the shorter frame side.
        double v = GeometryMath.clamp(0d, getAdjustValues().get("adj"), 50000d);
        double radius = GeometryMath.scale(Math.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), v, 100000d);
        // radius2 and radius3 are the half-width and half-height, each combined with radius. The
        // inner figure passes them as its size arguments, so it shrinks as adj grows.
        double radius2 = GeometryMath.combine(getContext().getFrame().getWidth() / 2d, 0d, radius);
        double radius3 = GeometryMath.combine(getContext().getFrame().getHeight() / 2d, 0d, radius);
        // The bounds rectangle depends only on the frame, not on adj. Both offsets use the fixed
        // value 2700000 and are then combined with the half sizes on each side.
        double radiusTop0 = GeometryMath.offsetX(getContext().getFrame().getWidth() / 2d, 2700000d);
        double radiusLeft0 = GeometryMath.offsetY(getContext().getFrame().getHeight() / 2d, 2700000d);
        double radiusTop1 = GeometryMath.combine(getContext().getFrame().getWidth() / 2d, 0d, radiusTop0);
        double radiusTop2 = GeometryMath.combine(getContext().getFrame().getWidth() / 2d, radiusTop0, 0d);
        double radiusLeft1 = GeometryMath.combine(getContext().getFrame().getHeight() / 2d, 0d, radiusLeft0);
        double radiusLeft2 = GeometryMath.combine(getContext().getFrame().getHeight() / 2d, radiusLeft0, 0d);
        PathGeometry result = new PathGeometry(getContext());
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.moveTo(0d, getContext().getFrame().getHeight() / 2d);
        // The four outer calls share the half-height and half-width. They differ only in the third
        // argument, which steps 10800000, 16200000, 0, 5400000, and every call has a fourth
        // argument of 5400000.
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 10800000d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 16200000d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 0d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 5400000d, 5400000d);
        result.closePath();
        result.moveTo(radius, getContext().getFrame().getHeight() / 2d);
        // The inner calls pass -5400000, the opposite sign from the outer figure. Their third
        // argument runs 10800000, 5400000, 0, 16200000, the reverse of the outer order.
        result.quadTo(radius3, radius2, 10800000d, -5400000d);
        result.quadTo(radius3, radius2, 5400000d, -5400000d);
        result.quadTo(radius3, radius2, 0d, -5400000d);
        result.quadTo(radius3, radius2, 16200000d, -5400000d);
        result.closePath();
        PathGeometry path2 = result;
        path2.setBounds(new Rectangle(radiusTop1, radiusLeft1, radiusTop2, radiusLeft2));
        return result;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 25000d);
    }
}
