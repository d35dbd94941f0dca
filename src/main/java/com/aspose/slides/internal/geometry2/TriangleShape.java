/*
 * Builds a closed outline through the four edge midpoints of a 2 by 2 space: (0,1), (1,0), (2,1)
 * and (1,2). The bounds come from fractions of the owner's size.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: a four-point closed path on a 2 x 2 grid.
 */
public class TriangleShape extends PresetGeometry {
    public TriangleShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p;
        final double p1;
        // p and p1 are three quarters of the width and the height, and the bounds start at one
        // quarter of each. For a 400 by 200 owner the bounds get 100, 50, 300 and 150.
        p = getOwner().getSize().width() * 3.0D / 4.0D;
        p1 = getOwner().getSize().height() * 3.0D / 4.0D;

        final PathGeometry g = new PathGeometry(getOwner());
        g.addSegment(2.0D, 2.0D, 0, false, true);

        g.moveTo(0.0D, 1.0D);
        g.lineTo(1.0D, 0.0D);
        g.lineTo(2.0D, 1.0D);
        g.lineTo(1.0D, 2.0D);

        g.closePath();

        g.setBounds(
                new Rectangle(
                        getOwner().getSize().width() / 4.0D,
                        getOwner().getSize().height() / 4.0D,
                        p,
                        p1));

        return g;
    }
}
