/*
 * Builds the closed outline for a one-guide preset. applyDefaults seeds "adj" at 50000, and each
 * buildPath call reads it, clamps it to 0..100000 and scales it against the current frame width
 * and height to place where the outline meets the top and left edges.
 */
package com.aspose.slides.internal.geometry2;

public class ArcPairGeometry extends PresetGeometry {
    public ArcPairGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        double v = GeometryMath.clamp(0d, getAdjustValues().get("adj"), 100000d);
        double radius = GeometryMath.scale(getContext().getFrame().getWidth(), v, 100000d);
        double radius2 = GeometryMath.scale(radius, 1d, 2d);
        double radiusTop1 = GeometryMath.blend(radius, getContext().getFrame().getWidth(), 2d);
        double radius3 = GeometryMath.scale(getContext().getFrame().getHeight(), v, 100000d);
        double radius4 = GeometryMath.scale(radius3, 1d, 2d);
        double radiusBot0 = GeometryMath.blend(radius3, getContext().getFrame().getHeight(), 2d);
        PathGeometry result = new PathGeometry(getContext());
        // The outline starts on the left edge at radius3 and rises to the top edge at radius. It
        // runs on to the top-right corner, then diagonally to the bottom-left corner, and
        // closePath joins it back to the start.
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.moveTo(0d, radius3);
        result.lineTo(radius, 0d);
        result.lineTo(getContext().getFrame().getWidth(), 0d);
        result.lineTo(0d, getContext().getFrame().getHeight());
        result.closePath();
        result.setBounds(new Rectangle(0d, 0d, radiusTop1, radiusBot0));
        return result;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.addGuide("adj", 50000d);
    }
}
