/*
 * Builds one closed outline from two adjust values: adj1 sets an offset p13 and adj2 a smaller
 * offset p14, both scaled from the shorter side. Points lie on an ellipse of radii p10 and p11
 * centred on (origin/2, size/2), at six directions 60 degrees apart, each shifted by xsd. The
 * first group of corners comes from offsets along the chord between two such points, and later
 * groups reuse them mirrored as origin - x or size - y. The path is six groups of three straight
 * segments, each followed by a quadTo.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class TwoAdjustPreset extends PresetGeometry {
    public TwoAdjustPreset(ShapeContext context) {
        super(context);
    }
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues avLst) {
        // Both defaults lie inside the pin ranges used in buildPath, 0..20000 and 0..5358.
        avLst.put("adj1", 15000d);
        avLst.put("adj2", 3526d);
    }
    @Override
    public PathGeometry buildPath() {
        double adj1 = GeometryMath.pin(0d, getAdjustValues().get("adj1"), 20000d
        );
        double adj2 = GeometryMath.pin(0d, getAdjustValues().get("adj2"), 5358d
        );
        // With origin 200, size 100 and the defaults, p13 = 15, p14 = 3.526, dx1 = 7.5 + 1.763 =
        // 9.263, p11 = 50 - 15 = 35 and p10 = 100 - 15 = 85.
        double p13 = GeometryMath.mulDiv(SystemMath.min(getOwner().getSize().getSize
                (), getOwner().getSize().getOrigin()), adj1, 100000d);
        double p14 = GeometryMath.mulDiv(SystemMath.min(getOwner().getSize().getSize
                (), getOwner().getSize().getOrigin()), adj2, 100000d);
        double dx1 = GeometryMath.addSub(GeometryMath.mulDiv(p13, 1d, 2d), GeometryMath.mulDiv(p14
                , 1d, 2d), 0d);
        double p11 = GeometryMath.addSub(getOwner().getSize().getSize() / 2d, 0d
                , p13);
        double p10 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d
                , 0d, p13);
        // The ifElse picks p11 when p10 - p11 is positive and p10 otherwise, so it takes the
        // smaller of the two (35 in the example) before the angle with dx1 is taken.
        double xsd = GeometryMath.atan2(GeometryMath.ifElse(GeometryMath.addSub(p10, 0d, p11)
                , p11, p10), dx1);
        // 19800000 is 330 degrees on the 60000-per-degree scale, so xap and yap sit xsd on either
        // side of it.
        double xap = GeometryMath.addSub(19800000d, 0d, xsd);
        double yap = GeometryMath.addSub(19800000d, xsd, 0d);
        // x1g converts xap to the ellipse's parametric angle, and rdx is the polar radius p10*p11
        // / sqrt((p11 cos)^2 + (p10 sin)^2) there. (l8, t8) is that point from the centre, and the
        // next lines repeat this for yap to get (l7, b7).
        double x1g = GeometryMath.atan2(GeometryMath.cos(p10, xap), GeometryMath.sin(p11
                , xap));
        double rdx = GeometryMath.mulDiv(p10, p11, GeometryMath.modulus(GeometryMath.cos
                (p11, x1g), GeometryMath.sin(p10, x1g), 0d));
        double ryg = GeometryMath.cos(rdx, x1g);
        double rxg = GeometryMath.sin(rdx, x1g);
        double l8 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, ryg
                , 0d);
        double t8 = GeometryMath.addSub(getOwner().getSize().getSize() / 2d, rxg, 0d
        );
        double x1b = GeometryMath.atan2(GeometryMath.cos(p10, yap), GeometryMath.sin(p11
                , yap));
        double rdy = GeometryMath.mulDiv(p10, p11, GeometryMath.modulus(GeometryMath.cos
                (p11, x1b), GeometryMath.sin(p10, x1b), 0d));
        double byg = GeometryMath.cos(rdy, x1b);
        double bxg = GeometryMath.sin(rdy, x1b);
        double l7 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, byg, 0d);
        double b7 = GeometryMath.addSub(getOwner().getSize().getSize() / 2d, bxg, 0d
        );
        // (l6, t6) is the vector from (l7, b7) to (l8, t8), and x0o is its direction. The end
        // points are shifted by p14, then by p13, along components of it to give the corners (t4,
        // r2) and (l4, r3).
        double l6 = GeometryMath.addSub(l8, 0d, l7);
        double t6 = GeometryMath.addSub(t8, 0d, b7);
        GeometryMath.modulus(l6, t6, 0d);
        double x0o = GeometryMath.atan2(t6, l6);
        double x0b = GeometryMath.sin(p14, x0o);
        double x0g = GeometryMath.cos(p14, x0o);
        double r5 = GeometryMath.addSub(l7, x0b, 0d);
        double l5 = GeometryMath.addSub(b7, x0g, 0d);
        double r4 = GeometryMath.addSub(l8, 0d, x0b);
        double t3 = GeometryMath.addSub(t8, 0d, x0g);
        double ycb = GeometryMath.sin(p13, x0o);
        double ycx = GeometryMath.cos(p13, x0o);
        double r3 = GeometryMath.addSub(l5, ycb, 0d);
        double l4 = GeometryMath.addSub(r5, 0d, ycx);
        double r2 = GeometryMath.addSub(t3, ycb, 0d);
        double t4 = GeometryMath.addSub(r4, 0d, ycx);
        // 270 degrees plus xsd gives (l82, t82), and l62 mirrors its x offset about origin/2; t62,
        // t9 and t7 shift these by p14 or p13.
        double x2o = GeometryMath.addSub(16200000d, xsd, 0d);
        double x2g = GeometryMath.atan2(GeometryMath.cos(p10, x2o), GeometryMath.sin(p11
                , x2o));
        double rdx2 = GeometryMath.mulDiv(p10, p11, GeometryMath.modulus(GeometryMath.cos
                (p11, x2g), GeometryMath.sin(p10, x2g), 0d));
        double ryg2 = GeometryMath.cos(rdx2, x2g);
        double rxg2 = GeometryMath.sin(rdx2, x2g);
        double l82 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, ryg2
                , 0d);
        double t82 = GeometryMath.addSub(getOwner().getSize().getSize() / 2d, rxg2, 0d
        );
        double l62 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, 0d, ryg2
        );
        double t62 = GeometryMath.addSub(l82, 0d, p14);
        double t9 = GeometryMath.addSub(l62, p14, 0d);
        double t7 = GeometryMath.addSub(t82, 0d, p13);
        double y0o = GeometryMath.addSub(x1g, 0d, x2g);
        // 1800000, 5400000, 9000000 and 12600000 are 30, 90, 150 and 210 degrees.
        double xap2 = GeometryMath.addSub(1800000d, 0d, xsd);
        double yap2 = GeometryMath.addSub(1800000d, xsd, 0d);
        double x1g2 = GeometryMath.atan2(GeometryMath.cos(p10, xap2), GeometryMath.sin(p11
                , xap2));
        // Size - y and origin - x mirror earlier points top-to-bottom or left-to-right; in the
        // example r7a = 200 - l8.
        double t4b = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, b7);
        double x1b2 = GeometryMath.atan2(GeometryMath.cos(p10, yap2), GeometryMath.sin(p11
                , yap2));
        double t11 = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, t8
        );
        double t10 = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, r2);
        double r10 = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, r3);
        double b12 = GeometryMath.addSub(x1g2, 0d, x1b);
        double yap3 = GeometryMath.addSub(5400000d, xsd, 0d);
        double x1b3 = GeometryMath.atan2(GeometryMath.cos(p10, yap3), GeometryMath.sin(p11
                , yap3));
        double r14 = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, t82);
        double t14 = GeometryMath.addSub(getOwner().getSize().getSize(), 0d, t7);
        double xsd2 = GeometryMath.addSub(9000000d, xsd, 0d);
        double x1g3 = GeometryMath.atan2(GeometryMath.cos(p10, xsd2), GeometryMath.sin(p11
                , xsd2));
        double b7a = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d, l7);
        double t9a = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d, l4);
        double l9a = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d, t4);
        double xsd1 = GeometryMath.addSub(12600000d, xsd, 0d);
        double x1g1 = GeometryMath.atan2(GeometryMath.cos(p10, xsd1), GeometryMath.sin(p11
                , xsd1));
        double r7a = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d, l8);
        double t6a = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d, t4);
        double t5 = GeometryMath.addSub(getOwner().getSize().getOrigin(), 0d, l4);
        double midx = GeometryMath.addDivide(t4, l4, 2d);
        double midy = GeometryMath.addDivide(r2, r3, 2d);
        GeometryMath.addSub(getOwner().getSize().getSize(), 0d, midy);
        GeometryMath.addDivide(getOwner().getSize().getOrigin(), 0d, midx);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getOrigin(), getOwner().getSize()
                .getSize(), 0, false, true);
        // outline: straight segments joined by curved parts of the body
        path.moveTo(l8, t8);
        path.lineTo(t4, r2);
        path.lineTo(l4, r3);
        path.lineTo(l7, b7);
        path.quadTo(p11, p10, x1b, b12);
        path.lineTo(l4, r10);
        path.lineTo(t4, t10);
        path.lineTo(l8, t11);
        path.quadTo(p11, p10, x1b2, y0o);
        path.lineTo(t62, t14);
        path.lineTo(t9, t14);
        path.lineTo(l62, r14);
        path.quadTo(p11, p10, x1b3, y0o);
        path.lineTo(l9a, t10);
        path.lineTo(t9a, r10);
        path.lineTo(b7a, t4b);
        path.quadTo(p11, p10, x1g3, b12);
        path.lineTo(t5, r3);
        path.lineTo(t6a, r2);
        path.lineTo(r7a, t8);
        path.quadTo(p11, p10, x1g1, y0o);
        path.lineTo(t9, t7);
        path.lineTo(t62, t7);
        path.lineTo(l82, t82);
        path.quadTo(p11, p10, x2g, y0o);
        path.closePath();
        // The bounds run from (origin - l8, t8) to (l8, size - t8), which is symmetric about the
        // centre.
        path.setBounds(new Rectangle(r7a, t8, l8, t11));
        return path;
    }
}
