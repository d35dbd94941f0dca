/*
 * Traces a closed four-point outline through the midpoints of the frame's left, top, right and
 * bottom edges. Its bounds are an inner rectangle that starts a quarter of each side in and ends
 * at the values scale gives for 3 and 4. The shape has no adjustable guides.
 */
package com.aspose.slides.internal.geometry2;

public class HalfInsetGeometry extends PresetGeometry {
    public HalfInsetGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        double radius = GeometryMath.scale(getContext().getFrame().getWidth(), 3d, 4d);
        double radiusTop0 = GeometryMath.scale(getContext().getFrame().getHeight(), 3d, 4d);
        PathGeometry result = new PathGeometry(getContext());
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        result.moveTo(0d, getContext().getFrame().getHeight() / 2d);
        result.lineTo(getContext().getFrame().getWidth() / 2d, 0d);
        result.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight() / 2d);
        result.lineTo(getContext().getFrame().getWidth() / 2d, getContext().getFrame().getHeight());
        result.closePath();
        PathGeometry path2 = result;
        // With a 400 by 200 frame, the rectangle's first two values are 100 and 50.
        path2.setBounds(new Rectangle(getContext().getFrame().getWidth() / 4d, getContext().getFrame().getHeight() / 4d, radius, radiusTop0));
        return result;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
    }
}
