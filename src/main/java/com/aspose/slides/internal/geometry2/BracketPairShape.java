/*
 * Builds a multi-segment path in the owner's own width-by-height space: a full-frame rectangle, a
 * larger curve, a smaller curve, a ten-point polygon glyph and a closing rectangle. Segments are
 * opened with the integer addSegment argument 0, 1, 3 and 5, and later segments repeat parts of
 * the earlier geometry. The glyph is traced in one winding under 1 and in the exact reverse point
 * order under 3 and 5. The returned bounds cover the full owner frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Preset geometry: a rectangle with a curve and a polygon glyph, drawn in several segments.
 */
public class BracketPairShape extends PresetGeometry {
    public BracketPairShape(ShapeContext context) { super(context); }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues av) { }

    /**
     * Builds the path and sets its bounds.
     */
    @Override
    public PathGeometry buildPath() {
        final double p;
        final double sz;
        final double p1;
        final double p2;
        final double p3;
        final double d0;
        final double d1;
        final double d2;
        final double d3;
        final double d4;
        final double d5;
        final double d6;
        final double d7;
        final double p4;
        final double p5;
        final double p6;
        final double p7;
        final double p8;
        final double p9;
        final double p10;
        final double p11;
        final double p12;
        final double p13;
        // p is pinned against the shorter of height and width, so p1, p2 and the first curve's
        // arguments all follow the shorter side.
        p = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), 3.0D, 8.0D);
        // p1 and p2 come from half the height and half the width with p, through addSub. p1 is the
        // start y of the larger curve and the base for p4 to p8, and p2 is the base for p9 to p12.
        // For a 200 by 100 owner, p1 is given 50 and p2 is given 100.
        p1 = GeometryMath.addSub(getOwner().getSize().height() / 2.0D, 0.0D, p);
        p2 = GeometryMath.addSub(getOwner().getSize().width() / 2.0D, 0.0D, p);
        // p3 uses the same shorter side with 3 and 4, where p used 3 and 8. It is kept as sz, the
        // unit every d offset and p13 is taken from.
        p3 = GeometryMath.mulDiv(MathUtil.min(getOwner().getSize().height(),
                getOwner().getSize().width()), 3.0D, 4.0D);

        sz = p3;

        // The fractions given to mulDiv rise steadily: 1/32, 5/16, 3/8, 13/32, 19/32, 11/16, 13/16
        // and 7/8. The vertical offsets use d0, d1, d2, d6 and d7, the horizontal ones d1, d3, d4
        // and d5, so d1 serves both axes.
        d0 = GeometryMath.mulDiv(sz, 1.0D, 32.0D);
        d1 = GeometryMath.mulDiv(sz, 5.0D, 16.0D);
        d2 = GeometryMath.mulDiv(sz, 3.0D, 8.0D);
        d3 = GeometryMath.mulDiv(sz, 13.0D, 32.0D);
        d4 = GeometryMath.mulDiv(sz, 19.0D, 32.0D);
        d5 = GeometryMath.mulDiv(sz, 11.0D, 16.0D);
        d6 = GeometryMath.mulDiv(sz, 13.0D, 16.0D);
        d7 = GeometryMath.mulDiv(sz, 7.0D, 8.0D);

        // p4 to p8 are y values offset from p1, and p9 to p12 are x values offset from p2. p13, sz
        // with 3 and 32, replaces p in the smaller curve.
        p4 = GeometryMath.addSub(p1, d0, 0.0D);
        p5 = GeometryMath.addSub(p1, d1, 0.0D);
        p6 = GeometryMath.addSub(p1, d2, 0.0D);
        p7 = GeometryMath.addSub(p1, d6, 0.0D);
        p8 = GeometryMath.addSub(p1, d7, 0.0D);
        p9 = GeometryMath.addSub(p2, d1, 0.0D);
        p10 = GeometryMath.addSub(p2, d3, 0.0D);
        p11 = GeometryMath.addSub(p2, d4, 0.0D);
        p12 = GeometryMath.addSub(p2, d5, 0.0D);
        p13 = GeometryMath.mulDiv(sz, 3.0D, 32.0D);

        final PathGeometry g = new PathGeometry(getOwner());

        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, false);

        g.moveTo(0.0D, 0.0D);
        g.lineTo(getOwner().getSize().width(), 0.0D);
        g.lineTo(getOwner().getSize().width(), getOwner().getSize().height());
        g.lineTo(0.0D, getOwner().getSize().height());
        g.closePath();

        // Each curve starts at half the owner width: the larger at y p1 with p passed twice, the
        // smaller at y p4 with p13 passed twice. The last two arguments are the same fixed pair in
        // every quadTo here.
        g.moveTo(getOwner().getSize().width() / 2.0D, p1);
        g.quadTo(p, p, 1.62E7D, 2.16E7D);
        g.closePath();

        // Segment 1 repeats the larger curve from segment 0 before adding the smaller curve and
        // the glyph.
        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 1, false, false);

        g.moveTo(getOwner().getSize().width() / 2.0D, p1);
        g.quadTo(p, p, 1.62E7D, 2.16E7D);
        g.closePath();

        // Unlike the larger curve, the smaller one is left open. The glyph's own moveTo starts a
        // new figure right after it.
        g.moveTo(getOwner().getSize().width() / 2.0D, p4);
        g.quadTo(p13, p13, 1.62E7D, 2.16E7D);

        // The glyph visits x values p9 to p12 and y values p5 to p8. Here it leaves (p9, p5)
        // downward along x p9.
        g.moveTo(p9, p5);
        g.lineTo(p9, p6);
        g.lineTo(p10, p6);
        g.lineTo(p10, p7);
        g.lineTo(p9, p7);
        g.lineTo(p9, p8);
        g.lineTo(p12, p8);
        g.lineTo(p12, p7);
        g.lineTo(p11, p7);
        g.lineTo(p11, p5);
        g.closePath();

        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 3, false, false);

        g.moveTo(getOwner().getSize().width() / 2.0D, p4);
        g.quadTo(p13, p13, 1.62E7D, 2.16E7D);

        // This is the same ten points as segment 1 in exact reverse order, leaving (p9, p5)
        // rightward along y p5.
        g.moveTo(p9, p5);
        g.lineTo(p11, p5);
        g.lineTo(p11, p7);
        g.lineTo(p12, p7);
        g.lineTo(p12, p8);
        g.lineTo(p9, p8);
        g.lineTo(p9, p7);
        g.lineTo(p10, p7);
        g.lineTo(p10, p6);
        g.lineTo(p9, p6);
        g.closePath();

        // This segment uses integer 5 with a true flag. It repeats both curves and the reversed
        // glyph.
        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 5, false, true);

        g.moveTo(getOwner().getSize().width() / 2.0D, p1);
        g.quadTo(p, p, 1.62E7D, 2.16E7D);
        g.closePath();

        g.moveTo(getOwner().getSize().width() / 2.0D, p4);
        g.quadTo(p13, p13, 1.62E7D, 2.16E7D);

        g.moveTo(p9, p5);
        g.lineTo(p11, p5);
        g.lineTo(p11, p7);
        g.lineTo(p12, p7);
        g.lineTo(p12, p8);
        g.lineTo(p9, p8);
        g.lineTo(p9, p7);
        g.lineTo(p10, p7);
        g.lineTo(p10, p6);
        g.lineTo(p9, p6);
        g.closePath();

        // The closing segment redraws the full owner rectangle from segment 0, with the same
        // integer 5 and true flag as the segment before it.
        g.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 5, false, true);

        g.moveTo(0.0D, 0.0D);
        g.lineTo(getOwner().getSize().width(), 0.0D);
        g.lineTo(getOwner().getSize().width(), getOwner().getSize().height());
        g.lineTo(0.0D, getOwner().getSize().height());
        g.closePath();

        // The bounds are the whole owner frame and do not depend on p or sz.
        g.setBounds(new Rectangle(0.0D, 0.0D, getOwner().getSize().width(), getOwner().getSize().height()));

        return g;
    }
}
