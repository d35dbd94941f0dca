/*
 * Builds one closed four-point outline in a 5 by 5 space: from the bottom-left corner up to (1,0)
 * and (5,0), then down to (4,5). The bounds take one fifth and four fifths of the owner width as
 * their x values.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: a four-point closed path on a 5 x 5 grid.
 */
public class PentagonShape extends PresetGeometry {
    public PentagonShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p2;
        GeometryMath.pinTo(getOwner().getSize().width(), 2.0D, 5.0D);
        GeometryMath.pinTo(getOwner().getSize().width(), 3.0D, 5.0D);
        // p2 is four fifths of the owner width. For width 500 it is 400, and the bounds' first
        // value is 100.
        p2 = getOwner().getSize().width() * 4.0D / 5.0D;
        GeometryMath.pinTo(getOwner().getSize().width(), 9.0D, 10.0D);

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(5.0D, 5.0D, 0, false, true);

        g.moveTo(0.0D, 5.0D);
        g.lineTo(1.0D, 0.0D);
        g.lineTo(5.0D, 0.0D);
        g.lineTo(4.0D, 5.0D);

        g.closePath();

        g.setBounds(new Rectangle(getOwner().getSize().width() / 5.0D, 0.0D, p2, getOwner().getSize().height()));

        return g;
    }
}
