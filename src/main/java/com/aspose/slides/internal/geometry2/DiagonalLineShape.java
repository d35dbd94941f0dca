package com.aspose.slides.internal.geometry2;

/**
 * Preset shape consisting of a single line from the top-left to the bottom-right corner.
 */
public class DiagonalLineShape extends PresetGeometry {

    public DiagonalLineShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        // No adjustment values.
    }

    @Override
    public PathGeometry buildPath() {
        PathGeometry path = new PathGeometry(getContext());
        // This is a single open stroke from corner to corner, with no closePath. Unlike the filled
        // shapes here, the segment is added with type 5.
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        path.setBounds(new Rectangle(0.0, 0.0, getContext().getFrame().getWidth(), getContext().getFrame().getHeight()));
        return path;
    }
}
