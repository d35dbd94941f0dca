/*
 * Draws a figure that fills the frame, then adds two more segments to the same path: one holds two
 * crossing lines through a centred rectangle, and the other repeats the outer figure. Every point
 * comes from the frame size alone, so applyDefaults adds no guides and buildPath never reads any
 * adjust value.
 */
package com.aspose.slides.internal.geometry2;

public class GridPanelGeometry extends PresetGeometry {
    public GridPanelGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        // The rectangle corners come from the half sizes combined with offsets of 2700000. They
        // serve both as the ends of the crossing lines and as the path bounds.
        double radiusTop0 = GeometryMath.offsetX(getContext().getFrame().getWidth() / 2d, 2700000d);
        double radiusLeft0 = GeometryMath.offsetY(getContext().getFrame().getHeight() / 2d, 2700000d);
        double radiusTop1 = GeometryMath.combine(getContext().getFrame().getWidth() / 2d, 0d, radiusTop0);
        double radiusTop2 = GeometryMath.combine(getContext().getFrame().getWidth() / 2d, radiusTop0, 0d);
        double radiusLeft1 = GeometryMath.combine(getContext().getFrame().getHeight() / 2d, 0d, radiusLeft0);
        double radiusLeft2 = GeometryMath.combine(getContext().getFrame().getHeight() / 2d, radiusLeft0, 0d);
        PathGeometry result = new PathGeometry(getContext());
        // The first segment is opened with 0 and a final flag of false, while the two later
        // segments use 5 and true. The outer figure is therefore added twice, under different
        // segment settings.
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, false);
        result.moveTo(0d, getContext().getFrame().getHeight() / 2d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 10800000d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 16200000d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 0d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 5400000d, 5400000d);
        result.closePath();
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        // Two separate moveTo/lineTo pairs join opposite corners: (radiusTop1, radiusLeft1) to
        // (radiusTop2, radiusLeft2), and (radiusTop2, radiusLeft1) to (radiusTop1, radiusLeft2).
        // No closePath follows them.
        result.moveTo(radiusTop1, radiusLeft1);
        result.lineTo(radiusTop2, radiusLeft2);
        result.moveTo(radiusTop2, radiusLeft1);
        result.lineTo(radiusTop1, radiusLeft2);
        result.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        result.moveTo(0d, getContext().getFrame().getHeight() / 2d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 10800000d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 16200000d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 0d, 5400000d);
        result.quadTo(getContext().getFrame().getHeight() / 2d, getContext().getFrame().getWidth() / 2d, 5400000d, 5400000d);
        result.closePath();
        result.setBounds(new Rectangle(radiusTop1, radiusLeft1, radiusTop2, radiusLeft2));
        return result;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
    }
}
