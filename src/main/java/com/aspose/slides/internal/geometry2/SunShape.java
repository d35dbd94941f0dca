/*
 * Builds a sun from eight closed triangular rays and a final figure around the centre whose size
 * follows "adj". buildPath clamps adj and turns it into a radius r on a 0..100000 scale. From r it
 * derives the ray offsets s1..s5 and their mirrors e1..e5 on the same scale. Each value is then
 * scaled by the frame width or height before any figure is emitted. Ray tips sit on the edge
 * midpoints or at fixed fractions of the frame, so adj moves the ray bases but not the tips.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Sun preset shape: a central circle surrounded by eight triangular rays.
 */
public class SunShape extends PresetGeometry {

    public SunShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.setDefault("adj", 25000.0);
    }

    @Override
    public PathGeometry buildPath() {
        double a = GeometryMath.clamp(12500.0, getAdjustments().get("adj"), 46875.0); // 12500 .. 46875
        // r is 50000 minus a, so a larger adj gives a smaller r. The default 25000 gives r =
        // 25000, and the clamp keeps r between 3125 and 37500.
        double r = GeometryMath.combine(50000.0, 0.0, a);
        double cosR = GeometryMath.mulDiv(r, 30274.0, 32768.0);
        double sinR = GeometryMath.mulDiv(r, 12540.0, 32768.0);
        GeometryMath.combine(cosR, 50000.0, 0.0);
        GeometryMath.combine(sinR, 50000.0, 0.0);
        double x1 = GeometryMath.combine(50000.0, 0.0, cosR);
        double x2 = GeometryMath.combine(50000.0, 0.0, sinR);
        double diag = GeometryMath.mulDiv(r, 23170.0, 32768.0);
        double x3 = GeometryMath.combine(50000.0, diag, 0.0);
        double x4 = GeometryMath.combine(50000.0, 0.0, diag);
        // s1 and s2 are three quarters of x1 and x2, and s3, s4 and s5 add fixed amounts to them.
        // Each e value is 100000 minus its s partner, so it gives the matching offset from the far
        // edge.
        double s1 = GeometryMath.mulDiv(x1, 3.0, 4.0);
        double s2 = GeometryMath.mulDiv(x2, 3.0, 4.0);
        double s3 = GeometryMath.combine(s1, 3662.0, 0.0);
        double s4 = GeometryMath.combine(s2, 3662.0, 0.0);
        double s5 = GeometryMath.combine(s2, 12500.0, 0.0);
        double e1 = GeometryMath.combine(100000.0, 0.0, s1);
        double e3 = GeometryMath.combine(100000.0, 0.0, s3);
        double e4 = GeometryMath.combine(100000.0, 0.0, s4);
        double e5 = GeometryMath.combine(100000.0, 0.0, s5);
        // ox1, oy1, ox2 and oy2 are fixed fractions of the frame (18436/21600 and 3163/21600) and
        // serve as the tips of the four diagonal rays.
        double ox1 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), 18436.0, 21600.0);
        double oy1 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), 3163.0, 21600.0);
        double ox2 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), 3163.0, 21600.0);
        double oy2 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), 18436.0, 21600.0);
        // The bounds come from x4 and x3, which are 50000 minus and plus diag. They are scaled by
        // width for bx1, bx2 and by height for by1, by2, so they shrink as adj grows.
        double bx2 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), x3, 100000.0);
        double bx1 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), x4, 100000.0);
        double sx1 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), s1, 100000.0);
        double sx3 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), s3, 100000.0);
        double sx4 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), s4, 100000.0);
        double sx5 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), s5, 100000.0);
        double ex1 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), e1, 100000.0);
        double ex3 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), e3, 100000.0);
        double ex4 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), e4, 100000.0);
        double ex5 = GeometryMath.mulDiv(getContext().getFrame().getWidth(), e5, 100000.0);
        // ax is a/100000 of the width, so the default adj on a frame 1000 wide starts the final
        // figure at x = 250. wr and hr are r scaled separately by width and height.
        double ax = GeometryMath.mulDiv(getContext().getFrame().getWidth(), a, 100000.0);
        double wr = GeometryMath.mulDiv(getContext().getFrame().getWidth(), r, 100000.0);
        double hr = GeometryMath.mulDiv(getContext().getFrame().getHeight(), r, 100000.0);
        double by2 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), x3, 100000.0);
        double by1 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), x4, 100000.0);
        double sy1 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), s1, 100000.0);
        double sy3 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), s3, 100000.0);
        double sy4 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), s4, 100000.0);
        double sy5 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), s5, 100000.0);
        double ey1 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), e1, 100000.0);
        double ey3 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), e3, 100000.0);
        double ey4 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), e4, 100000.0);
        double ey5 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), e5, 100000.0);

        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        // Each ray starts at its tip and is closed as a triangle, going right, upper right, top,
        // upper left, left, lower left, bottom, lower right. Swapping an s and an e value flips a
        // ray base to the opposite side.
        path.moveTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight() / 2.0);
        path.lineTo(ex1, ey5);
        path.lineTo(ex1, sy5);
        path.closePath();
        path.moveTo(ox1, oy1);
        path.lineTo(ex3, sy4);
        path.lineTo(ex4, sy3);
        path.closePath();
        path.moveTo(getContext().getFrame().getWidth() / 2.0, 0.0);
        path.lineTo(ex5, sy1);
        path.lineTo(sx5, sy1);
        path.closePath();
        path.moveTo(ox2, oy1);
        path.lineTo(sx4, sy3);
        path.lineTo(sx3, sy4);
        path.closePath();
        path.moveTo(0.0, getContext().getFrame().getHeight() / 2.0);
        path.lineTo(sx1, sy5);
        path.lineTo(sx1, ey5);
        path.closePath();
        path.moveTo(ox2, oy2);
        path.lineTo(sx3, ey4);
        path.lineTo(sx4, ey3);
        path.closePath();
        path.moveTo(getContext().getFrame().getWidth() / 2.0, getContext().getFrame().getHeight());
        path.lineTo(sx5, ey1);
        path.lineTo(ex5, ey1);
        path.closePath();
        path.moveTo(ox1, oy2);
        path.lineTo(ex4, ey3);
        path.lineTo(ex3, ey4);
        path.closePath();
        // The final figure starts at ax on the middle line, and its single curve call takes hr and
        // wr.
        path.moveTo(ax, getContext().getFrame().getHeight() / 2.0);
        path.quadTo(hr, wr, 1.08E07, 2.16E07);
        path.closePath();
        path.setBounds(new Rectangle(bx1, by1, bx2, by2));
        return path;
    }
}
