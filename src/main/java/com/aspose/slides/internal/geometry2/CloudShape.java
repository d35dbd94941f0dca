/*
 * Builds one closed outline that starts at the bottom middle of the owner and runs four curves,
 * each given half the height and half the width. It then goes to the right edge at y p3 and down
 * to the bottom-right corner. The bounds use rx and ry, derived from the half-sizes with a fixed
 * 2.7E6 argument and placed on both sides of the centre.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: four curve segments from the bottom middle, then two straight edges on the right.
 */
public class CloudShape extends PresetGeometry {
    public CloudShape(ShapeContext context) { super(context); }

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
        final double p3;
        final double p4;
        // rx comes from the half width through cos, and ry from the half height through limit. p
        // and p1 then put rx into opposite addSub slots on the half width, and p2 and p3 do the
        // same with ry on the half height.
        rx = GeometryMath.cos(getOwner().getSize().width() / 2.0D, 2.7E6D);
        ry = GeometryMath.limit(getOwner().getSize().height() / 2.0D, 2.7E6D);
        p = GeometryMath.addSub(getOwner().getSize().width() / 2.0D, 0.0D, rx);
        p1 = GeometryMath.addSub(getOwner().getSize().width() / 2.0D, rx, 0.0D);
        p2 = GeometryMath.addSub(getOwner().getSize().height() / 2.0D, 0.0D, ry);
        p3 = GeometryMath.addSub(getOwner().getSize().height() / 2.0D, ry, 0.0D);
        // p4 is the angle of the frame diagonal, the swing of the fourth curve.
        p4 = GeometryMath.atan2(getOwner().getSize().width(), getOwner().getSize().height());

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, true);

        g.moveTo(getOwner().getSize().width() / 2.0D, getOwner().getSize().height());

        // The first three curves use fixed third and fourth arguments. Only the fourth curve takes
        // p4, so it is the only curve that changes with the owner's proportions.
        g.quadTo(getOwner().getSize().height() / 2.0D, getOwner().getSize().width() / 2.0D, 5.4E6D, 5.4E6D);
        g.quadTo(getOwner().getSize().height() / 2.0D, getOwner().getSize().width() / 2.0D, 1.08E7D, 5.4E6D);
        g.quadTo(getOwner().getSize().height() / 2.0D, getOwner().getSize().width() / 2.0D, 1.62E7D, 5.4E6D);
        g.quadTo(getOwner().getSize().height() / 2.0D, getOwner().getSize().width() / 2.0D, 0.0D, p4);

        // The line to (width, p3) ties the outline to the ry-based value used in the bounds. The
        // next line reaches the bottom-right corner, and closePath then returns to the
        // bottom-middle start.
        g.lineTo(getOwner().getSize().width(), p3);
        g.lineTo(getOwner().getSize().width(), getOwner().getSize().height());

        g.closePath();

        // The bounds take the four derived values in the order p, p2, p1, p3.
        g.setBounds(new Rectangle(p, p2, p1, p3));

        return g;
    }
}
