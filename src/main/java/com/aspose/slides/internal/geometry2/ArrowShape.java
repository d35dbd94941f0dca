/*
 * Builds one closed outline for the owner in the fixed 21600-unit space handed to addSegment: a
 * top edge, a right edge down to 17322 and one cubic curve back to the left side. The result is
 * bounded by the owner width and a height value p.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry on a 21600 x 21600 grid with a cubic lower edge.
 */
public class ArrowShape extends PresetGeometry {
    public ArrowShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p;
        p = GeometryMath.mulDiv(getOwner().getSize().height(), 17322.0D, 21600.0D);
        GeometryMath.mulDiv(getOwner().getSize().height(), 20172.0D, 21600.0D);

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(21600.0D, 21600.0D, 0, false, true);

        g.moveTo(0.0D, 0.0D);
        g.lineTo(21600.0D, 0.0D);
        g.lineTo(21600.0D, 17322.0D);

        g.cubicToPoints(new Point2D(10800.0D, 17322.0D), new Point2D(10800.0D, 23922.0D), new Point2D(0.0D, 20172.0D));

        g.closePath();

        // p, the last bounds value, comes from the owner height with 17322 and 21600, the same
        // numbers as the right edge's lower end and the grid. It is used here instead of the full
        // owner height.
        g.setBounds(new Rectangle(0.0D, 0.0D, getOwner().getSize().width(), p));

        return g;
    }
}
