/*
 * Builds a path in a 6 by 6 space. It draws a closed outline with straight top and bottom edges
 * joined by two curves, then one open curve from (5,6), then the same outline again under integer
 * 5 and a true flag. The bounds come from the owner width and height.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry on a 6 x 6 grid with curved left and right edges.
 */
public class CubeShape extends PresetGeometry {
    public CubeShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p;
        // p is derived from the owner width with 2 and 3. The bounds start one sixth across, so
        // for width 600 they begin at x 100.
        p = GeometryMath.mulDiv(getOwner().getSize().width(), 2.0D, 3.0D);

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(6.0D, 6.0D, 0, false, false);

        g.moveTo(1.0D, 0.0D);
        g.lineTo(5.0D, 0.0D);

        g.quadTo(3.0D, 1.0D, 1.62E7D, 1.08E7D);

        g.lineTo(1.0D, 6.0D);

        g.quadTo(3.0D, 1.0D, 5.4E6D, 1.08E7D);

        g.closePath();

        g.addSegment(6.0D, 6.0D, 5, false, true);

        g.moveTo(5.0D, 6.0D);
        g.quadTo(3.0D, 1.0D, 5.4E6D, 1.08E7D);

        g.addSegment(6.0D, 6.0D, 5, false, true);

        g.moveTo(1.0D, 0.0D);
        g.lineTo(5.0D, 0.0D);

        g.quadTo(3.0D, 1.0D, 1.62E7D, 1.08E7D);

        g.lineTo(1.0D, 6.0D);

        g.quadTo(3.0D, 1.0D, 5.4E6D, 1.08E7D);

        g.closePath();

        g.setBounds(new Rectangle(getOwner().getSize().width() / 6.0D, 0.0D, p, getOwner().getSize().height()));

        return g;
    }
}
