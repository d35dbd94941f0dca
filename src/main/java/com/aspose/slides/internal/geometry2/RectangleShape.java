package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: a four-point closed path on a 5 x 5 grid with a sloped top edge.
 */
public class RectangleShape extends PresetGeometry {
    public RectangleShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(5.0D, 5.0D, 0, false, true);

        // The top edge runs from (0,1) to (5,0), and the other three sides follow the grid edges.
        g.moveTo(0.0D, 1.0D);
        g.lineTo(5.0D, 0.0D);
        g.lineTo(5.0D, 5.0D);
        g.lineTo(0.0D, 5.0D);

        g.closePath();

        // The top bound is a fifth of the height; for a 500-high owner that is 100.
        g.setBounds(
                new Rectangle(
                        0.0D,
                        getOwner().getSize().height() / 5.0D,
                        getOwner().getSize().width(),
                        getOwner().getSize().height()));

        return g;
    }
}
