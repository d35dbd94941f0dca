/*
 * Builds one closed outline in the owner's own space: across half the top edge, one curve given
 * half the height and half the width, then a line to the bottom-left corner. The bounds come from
 * rx and ry, which are derived from the half-sizes with a fixed 2.7E6 argument.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: a straight top edge, one curve segment and a straight edge back to the bottom left.
 */
public class ChordShape extends PresetGeometry {
    public ChordShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double rx;
        final double ry;
        final double p;
        final double p1;
        final double p2;
        // rx comes from the half width through cos, and ry from the half height through limit,
        // both with 2.7E6. p puts rx in addSub's second slot after the half width. p1 and p2 put
        // ry in the third and second slots of addSub on the half height.
        rx = GeometryMath.cos(getOwner().getSize().width() / 2.0D, 2.7E6D);
        ry = GeometryMath.limit(getOwner().getSize().height() / 2.0D, 2.7E6D);
        p = GeometryMath.addSub(getOwner().getSize().width() / 2.0D, rx, 0.0D);
        p1 = GeometryMath.addSub(getOwner().getSize().height() / 2.0D, 0.0D, ry);
        p2 = GeometryMath.addSub(getOwner().getSize().height() / 2.0D, ry, 0.0D);

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, true);

        g.moveTo(0.0D, 0.0D);
        g.lineTo(getOwner().getSize().width() / 2.0D, 0.0D);

        g.quadTo(getOwner().getSize().height() / 2.0D, getOwner().getSize().width() / 2.0D, 1.62E7D, 1.08E7D);

        g.lineTo(0.0D, getOwner().getSize().height());

        g.closePath();

        // The bounds begin at x 0 and y p1 and take p and p2 as their last values, so only the
        // vertical values depend on ry.
        g.setBounds(new Rectangle(0.0D, p1, p, p2));

        return g;
    }
}
