/*
 * Builds three segments: a closed square in a 1 by 1 space, two open lines in an 8 by 8 space, and
 * the square again. The last two segments use integer 5 and a true flag. The bounds start one
 * eighth in on both axes.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset geometry: a unit square with two inner lines on an 8 x 8 grid.
 */
public class FrameShape extends PresetGeometry {
    public FrameShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(1.0D, 1.0D, 0, false, false);

        g.moveTo(0.0D, 0.0D);
        g.lineTo(1.0D, 0.0D);
        g.lineTo(1.0D, 1.0D);
        g.lineTo(0.0D, 1.0D);

        g.closePath();

        g.addSegment(8.0D, 8.0D, 5, false, true);

        // Each line gets its own moveTo, so the vertical line at x 1 and the horizontal line at y
        // 1 are separate, unjoined figures.
        g.moveTo(1.0D, 0.0D);
        g.lineTo(1.0D, 8.0D);
        g.moveTo(0.0D, 1.0D);
        g.lineTo(8.0D, 1.0D);

        g.addSegment(1.0D, 1.0D, 5, false, true);

        g.moveTo(0.0D, 0.0D);
        g.lineTo(1.0D, 0.0D);
        g.lineTo(1.0D, 1.0D);
        g.lineTo(0.0D, 1.0D);

        g.closePath();

        // For a 400 by 240 owner, the bounds begin at (50, 30) and take the full 400 and 240 as
        // their last two values.
        g.setBounds(
                new Rectangle(
                        getOwner().getSize().width() / 8.0D,
                        getOwner().getSize().height() / 8.0D,
                        getOwner().getSize().width(),
                        getOwner().getSize().height()));

        return g;
    }
}
