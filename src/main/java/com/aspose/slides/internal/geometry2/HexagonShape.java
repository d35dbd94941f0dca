package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry on a 6 x 6 grid with one curve segment on the right.
 */
public class HexagonShape extends PresetGeometry {
    public HexagonShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p;
        p = getOwner().getSize().width() * 5.0D / 6.0D;

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(6.0D, 6.0D, 0, false, true);

        // The path starts at the left middle (0,3), runs along the top from x 1 to x 5, and after
        // the curve returns to (1,6).
        g.moveTo(0.0D, 3.0D);
        g.lineTo(1.0D, 0.0D);
        g.lineTo(5.0D, 0.0D);

        g.quadTo(3.0D, 1.0D, 1.62E7D, 1.08E7D);

        g.lineTo(1.0D, 6.0D);

        g.closePath();

        // The left bound is one sixth of the width; for a 600-wide owner that is 100.
        g.setBounds(new Rectangle(getOwner().getSize().width() / 6.0D, 0.0D, p, getOwner().getSize().height()));

        return g;
    }
}
