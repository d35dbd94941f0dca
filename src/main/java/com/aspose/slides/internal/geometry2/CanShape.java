/*
 * Builds a path in the 6 by 6 space given to addSegment. It draws a closed outline from (0,1) with
 * two curves joined by a line to (6,5), then one open curve from (6,1), then the same outline
 * again under integer 5 and a true flag. The bounds' vertical values come from the owner height.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry on a 6 x 6 grid with curved top and bottom edges.
 */
public class CanShape extends PresetGeometry {
    public CanShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        // p is five sixths of the owner height. For height 120 it is 100, and the bounds start one
        // third down, at 40.
        final double p;
        p = getOwner().getSize().height() * 5.0D / 6.0D;

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(6.0D, 6.0D, 0, false, false);

        g.moveTo(0.0D, 1.0D);
        g.quadTo(1.0D, 3.0D, 1.08E7D, 1.08E7D);
        g.lineTo(6.0D, 5.0D);
        g.quadTo(1.0D, 3.0D, 0.0D, 1.08E7D);

        g.closePath();

        g.addSegment(6.0D, 6.0D, 5, false, true);

        g.moveTo(6.0D, 1.0D);
        g.quadTo(1.0D, 3.0D, 0.0D, 1.08E7D);

        g.addSegment(6.0D, 6.0D, 5, false, true);

        g.moveTo(0.0D, 1.0D);
        g.quadTo(1.0D, 3.0D, 1.08E7D, 1.08E7D);
        g.lineTo(6.0D, 5.0D);
        g.quadTo(1.0D, 3.0D, 0.0D, 1.08E7D);

        g.closePath();

        g.setBounds(new Rectangle(0.0D, getOwner().getSize().height() / 3.0D, getOwner().getSize().width(), p));

        return g;
    }
}
