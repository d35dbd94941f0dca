/*
 * Builds a closed three-point outline in a 2 by 2 space, from the bottom left up to (1,0) and down
 * to (2,2). The bounds come from fractions of the owner's size.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: a three-point closed path on a 2 x 2 grid.
 */
public class TrapezoidShape extends PresetGeometry {
    public TrapezoidShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p;
        // p is three quarters of the owner width. For a 400 by 200 owner the bounds get 100, 100,
        // 300 and 200.
        p = getOwner().getSize().width() * 3.0D / 4.0D;

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(2.0D, 2.0D, 0, false, true);

        g.moveTo(0.0D, 2.0D);
        g.lineTo(1.0D, 0.0D);
        g.lineTo(2.0D, 2.0D);

        g.closePath();

        g.setBounds(
                new Rectangle(
                        getOwner().getSize().width() / 4.0D,
                        getOwner().getSize().height() / 2.0D,
                        p,
                        getOwner().getSize().height()));

        return g;
    }
}
