/*
 * Builds a closed outline from an outer and an inner elliptical arc, both centred on the frame,
 * joined by lines that meet at a tip point. The adjust values are pinned first and then turned
 * into radii, angles and an offset. Each join point comes from intersecting a line through two
 * points, placed either side of a point on the middle ellipse, with the outer or the inner ellipse
 * after scaling that ellipse to a circle. The path is drawn from these values, and the bounds come
 * from points at 45 degrees on the outer ellipse.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Preset geometry driven by five adjust values. Its outline is an outer and an
 * inner arc joined by line segments that pass through a tip point.
 */
public class ComplexPresetGeometry extends PresetGeometry
{
    /**
     * Initializes a new instance of the {@link ComplexPresetGeometry} class.
     *
     * @param context The shape context.
     */
    public ComplexPresetGeometry(ShapeContext context)
    {
        super(context);
    }


    @Override
    public PathGeometry buildPath()
    {
        // adj5 is pinned to 0..25000 and sets the offset sk. ks2 doubles it, so the thickness from
        // adj1 can be at most twice the offset. With the defaults, ks2 = 25000 and adj1 = 12500
        // passes through unchanged.
        double ksk = GeometryMath.pin(0, getAdjustValues().getValue("adj5"), 25000);
        double ks2 = GeometryMath.mulDiv(ksk, 2, 1);


        double ks1 = GeometryMath.pin(0, getAdjustValues().getValue("adj1"), ks2);
        // Angles here use 21600000 for a full turn. ps3 is pinned from 1 rather than 0, while ps4
        // may be 0, and both stay one unit below a full turn.
        double ps3 = GeometryMath.pin(1, getAdjustValues().getValue("adj3"), 21599999);
        double ps4 = GeometryMath.pin(0, getAdjustValues().getValue("adj4"), 21599999);
        // Thickness ks and offset sk scale with the shorter side. For a 200 x 100 frame, dd = 100
        // and adj1 = 12500 give ks = 12.5.
        double dd = MathUtil.min(getContext().getSize().getHeight(), getContext().getSize().getWidth());


        double ks = GeometryMath.mulDiv(dd, ks1, 100000);
        double sk = GeometryMath.mulDiv(dd, ksk, 100000);
        double ss = GeometryMath.mulDiv(ks, 1, 2);
        // Outer radii are half size + ss - sk, inner radii are outer - ks, and the middle radii
        // lie ss beyond inner. For 200 x 100 with ks = sk = 12.5: su = 93.75, sv = 43.75, su0 =
        // 81.25, sv0 = 31.25, suq = 87.5, svq = 37.5.
        double su = GeometryMath.addSub(getContext().getSize().getWidth() / 2, ss, sk);
        double sv = GeometryMath.addSub(getContext().getSize().getHeight() / 2, ss, sk);
        double su0 = GeometryMath.addSub(su, 0, ks);
        double sv0 = GeometryMath.addSub(sv, 0, ks);
        double suq = GeometryMath.addSub(su0, ss, 0);
        double svq = GeometryMath.addSub(sv0, ss, 0);

        // This is the point at angle ps3 on the middle ellipse (radii suq, svq). sin and cos give
        // the components, cat2 and sat2 turn them into x and y offsets, and no2x, no2y add the
        // centre.
        double x2 = GeometryMath.sin(suq, ps3);
        double y2 = GeometryMath.cos(svq, ps3);
        double dx2 = GeometryMath.cat2(suq, y2, x2);
        double dy2 = GeometryMath.sat2(svq, y2, x2);
        double no2x = GeometryMath.addSub(getContext().getSize().getWidth() / 2, dx2, 0);
        double no2y = GeometryMath.addSub(getContext().getSize().getHeight() / 2, dy2, 0);
        // u0 is the smaller inner radius; it is reused below to scale the inner-arc calculation.
        double u0 = MathUtil.min(su0, sv0);
        // The squares of dx2, dy2 and u0 feed aa and then dx3, an angle derived from the ps3 point
        // and the inner radius u0. Because dy3 equals dx3, the next step chooses between dx3 and
        // dx3 plus a full turn by dx3 alone. Subtracting ps3 then gives an angle relative to ps3,
        // which dx3adjl wraps again.
        double dx2u = GeometryMath.mulDiv(dx2, dx2, 1);
        double dy2v = GeometryMath.mulDiv(dy2, dy2, 1);
        double u0u = GeometryMath.mulDiv(u0, u0, 1);
        double dx2u0 = GeometryMath.addSub(dx2u, 0, u0u);
        double aa = GeometryMath.addSub(1, 0, GeometryMath.mulDiv(GeometryMath.mulDiv(dx2u0, GeometryMath.addSub(dy2v, 0, u0u), dx2u), 1, dy2v));
        double dx3 = GeometryMath.atan2(1, GeometryMath.angle(1, MathUtil.sqrt(aa), GeometryMath.mulDiv(GeometryMath.mulDiv(dx2u0, 1, dx2), 1, dy2)));
        double dy3 = dx3;
        double dx3adj = GeometryMath.addSub(GeometryMath.ifElse(dx3, dy3, GeometryMath.addSub(dx3, 21600000, 0)), 0, ps3);
        double dx3adjl = GeometryMath.ifElse(dx3adj, dx3adj, GeometryMath.addSub(dx3adj, 21600000, 0));


        // ifElse chooses dx3adjl - 21600000 or dx3adjl by dx3adjl - 10800000, and the absolute
        // value becomes the upper limit for adj2.
        double dx3abs = MathUtil.abs(GeometryMath.ifElse(GeometryMath.addSub(dx3adjl, 0, 10800000), GeometryMath.addSub(dx3adjl, 0, 21600000), dx3adjl));
        // The tip angle is ps3 plus adj2 clamped to 0..dx3abs. With the defaults, 20457681 +
        // 1142319 = 21600000, a full turn, whenever dx3abs allows the whole adj2.
        double dx2adj = GeometryMath.addSub(ps3, GeometryMath.pin(0, getAdjustValues().getValue("adj2"), dx3abs), 0);
        // This is the tip point at angle dx2adj on the middle ellipse. The path visits it between
        // the outer and the inner join.
        double x2adj = GeometryMath.sin(suq, dx2adj);
        double y2adj = GeometryMath.cos(svq, dx2adj);
        double dx2adjc = GeometryMath.cat2(suq, y2adj, x2adj);
        double dy2adjs = GeometryMath.sat2(svq, y2adj, x2adj);
        double no2xadj = GeometryMath.addSub(getContext().getSize().getWidth() / 2, dx2adjc, 0);
        double no2yadj = GeometryMath.addSub(getContext().getSize().getHeight() / 2, dy2adjs, 0);


        // This is the start of the outer arc, at angle ps4 on the outer ellipse (radii su, sv).
        // The path's moveTo uses it.
        double x3 = GeometryMath.sin(su, ps4);
        double y3 = GeometryMath.cos(sv, ps4);
        double dx3Outer = GeometryMath.cat2(su, y3, x3);
        double dy3Outer = GeometryMath.sat2(sv, y3, x3);
        double no3x = GeometryMath.addSub(getContext().getSize().getWidth() / 2, dx3Outer, 0);
        double no3y = GeometryMath.addSub(getContext().getSize().getHeight() / 2, dy3Outer, 0);


        // xr1, yr1 and xr2, yr2 lie sk from the ps3 point no2x, no2y, on opposite sides along the
        // direction of dx2adj. They are the fallback join points and define the line used for both
        // intersections. xr0, yr0 and xr1s, yr1s are the same two points relative to the centre.
        double xs2 = GeometryMath.cos(sk, dx2adj);
        double ys2 = GeometryMath.sin(sk, dx2adj);
        double xr1 = GeometryMath.addSub(no2x, xs2, 0);
        double yr1 = GeometryMath.addSub(no2y, ys2, 0);


        double xs2r = GeometryMath.cos(sk, dx2adj);
        double ys2r = GeometryMath.sin(sk, dx2adj);
        double xr2 = GeometryMath.addSub(no2x, 0, xs2r);
        double yr2 = GeometryMath.addSub(no2y, 0, ys2r);
        double xr0 = GeometryMath.addSub(xr2, 0, getContext().getSize().getWidth() / 2);
        double yr0 = GeometryMath.addSub(yr2, 0, getContext().getSize().getHeight() / 2);
        double xr1s = GeometryMath.addSub(xr1, 0, getContext().getSize().getWidth() / 2);
        double yr1s = GeometryMath.addSub(yr1, 0, getContext().getSize().getHeight() / 2);

        // Scaling x by du0/su and y by du0/sv maps the outer ellipse onto a circle of radius du0.
        // xv, yv is the direction from the scaled xr2 point to the scaled xr1 point, and xvyu is
        // its length.
        double du0 = MathUtil.min(su, sv);
        double xr1u = GeometryMath.mulDiv(xr0, du0, su);
        double yr1v = GeometryMath.mulDiv(yr0, du0, sv);
        double xr2u = GeometryMath.mulDiv(xr1s, du0, su);
        double yr2v = GeometryMath.mulDiv(yr1s, du0, sv);
        double xv = GeometryMath.addSub(xr2u, 0, xr1u);
        double yv = GeometryMath.addSub(yr2v, 0, yr1v);
        double xvyu = GeometryMath.modulus(xv, yv, 0);


        // xur2v is the cross product of the two scaled points, and p = du0² · length² - cross²,
        // the discriminant of the line-circle intersection. Clamping p at 0 before sqrt keeps q
        // real when the line misses the circle. t takes its sign from yv, and the two candidates
        // pair pAngle with pAngle2 and p2u with p2v.
        double xur2v = GeometryMath.addSub(GeometryMath.mulDiv(xr1u, yr2v, 1), 0, GeometryMath.mulDiv(xr2u, yr1v, 1));
        double duu = GeometryMath.mulDiv(du0, du0, 1);
        double vv = GeometryMath.mulDiv(xvyu, xvyu, 1);
        double p = GeometryMath.addSub(GeometryMath.mulDiv(duu, vv, 1), 0, GeometryMath.mulDiv(xur2v, xur2v, 1));
        double q = MathUtil.sqrt(MathUtil.max(p, 0));
        double t = GeometryMath.ifElse(GeometryMath.mulDiv(yv, -1, 1), -1, 1);
        double bx = GeometryMath.mulDiv(GeometryMath.mulDiv(t, xv, 1), q, 1);
        double by = GeometryMath.mulDiv(xur2v, yv, 1);
        double pAngle = GeometryMath.angle(by, bx, vv);
        double p2u = GeometryMath.mulDiv(GeometryMath.addSub(by, 0, bx), 1, vv);
        double bx2 = GeometryMath.mulDiv(MathUtil.abs(yv), q, 1);
        double by2 = GeometryMath.mulDiv(xur2v, xv, -1);
        double pAngle2 = GeometryMath.angle(by2, bx2, vv);
        double p2v = GeometryMath.mulDiv(GeometryMath.addSub(by2, 0, bx2), 1, vv);


        // These are the distances from the scaled xr1 point (xr2u, yr2v) to each candidate. x2s is
        // the second distance minus the first, and ifElse on x2s keeps one candidate.
        double xUp1 = GeometryMath.addSub(xr2u, 0, pAngle);
        double xUp2 = GeometryMath.addSub(xr2u, 0, p2u);
        double yVp1 = GeometryMath.addSub(yr2v, 0, pAngle2);
        double yVp2 = GeometryMath.addSub(yr2v, 0, p2v);
        double x1s = GeometryMath.modulus(xUp1, yVp1, 0);
        double x2s = GeometryMath.addSub(GeometryMath.modulus(xUp2, yVp2, 0), 0, x1s);

        double at2s = GeometryMath.ifElse(x2s, pAngle, p2u);
        double at2t = GeometryMath.ifElse(x2s, pAngle2, p2v);
        // Multiplying by su/du0 and sv/du0 undoes the circle scaling, and adding the centre gives
        // the outer join point gdq, gep.
        double xr1sf = GeometryMath.mulDiv(at2s, su, du0);
        double yr1sf = GeometryMath.mulDiv(at2t, sv, du0);
        double gdq = GeometryMath.addSub(getContext().getSize().getWidth() / 2, xr1sf, 0);
        double gep = GeometryMath.addSub(getContext().getSize().getHeight() / 2, yr1sf, 0);


        // The intersection is repeated for the inner ellipse (radii su0, sv0), mapped to a circle
        // of radius u0. Distances are measured from the scaled xr2 point, and t from the outer
        // pass is reused. The result, guwrw and chyry, is the inner join point.
        double xr2uUp = GeometryMath.mulDiv(xr0, u0, su0);
        double yr2vVp = GeometryMath.mulDiv(yr0, u0, sv0);
        double xr1sUp = GeometryMath.mulDiv(xr1s, u0, su0);
        double yr1sVp = GeometryMath.mulDiv(yr1s, u0, sv0);
        double t1uv = GeometryMath.addSub(xr1sUp, 0, xr2uUp);
        double t2vu = GeometryMath.addSub(yr1sVp, 0, yr2vVp);
        double tt = GeometryMath.modulus(t1uv, t2vu, 0);
        double t1uv2 = GeometryMath.addSub(GeometryMath.mulDiv(xr2uUp, yr1sVp, 1), 0, GeometryMath.mulDiv(xr1sUp, yr2vVp, 1));
        double uu = GeometryMath.mulDiv(u0, u0, 1);
        double tt2 = GeometryMath.mulDiv(tt, tt, 1);
        double p2Prime = GeometryMath.addSub(GeometryMath.mulDiv(uu, tt2, 1), 0, GeometryMath.mulDiv(t1uv2, t1uv2, 1));
        double q2Prime = MathUtil.sqrt(MathUtil.max(p2Prime, 0));
        double bx3 = GeometryMath.mulDiv(GeometryMath.mulDiv(t, t1uv, 1), q2Prime, 1);
        double by3 = GeometryMath.mulDiv(t1uv2, t2vu, 1);
        double pAnglePrime = GeometryMath.angle(by3, bx3, tt2);
        double p2uPrime = GeometryMath.mulDiv(GeometryMath.addSub(by3, 0, bx3), 1, tt2);
        double bx4 = GeometryMath.mulDiv(MathUtil.abs(t2vu), q2Prime, 1);
        double by4 = GeometryMath.mulDiv(t1uv2, t1uv, -1);
        double pAngle2Prime = GeometryMath.angle(by4, bx4, tt2);
        double p2vPrime = GeometryMath.mulDiv(GeometryMath.addSub(by4, 0, bx4), 1, tt2);
        double x1sUp = GeometryMath.addSub(xr2uUp, 0, pAnglePrime);
        double x2sUp = GeometryMath.addSub(xr2uUp, 0, p2uPrime);
        double y1sVp = GeometryMath.addSub(yr2vVp, 0, pAngle2Prime);
        double y2sVp = GeometryMath.addSub(yr2vVp, 0, p2vPrime);
        double t1uv0 = GeometryMath.modulus(x1sUp, y1sVp, 0);
        double t2vu0 = GeometryMath.addSub(GeometryMath.modulus(x2sUp, y2sVp, 0), 0, t1uv0);
        double tAt2s = GeometryMath.ifElse(t2vu0, pAnglePrime, p2uPrime);
        double tAt2t = GeometryMath.ifElse(t2vu0, pAngle2Prime, p2vPrime);
        double qgdq = GeometryMath.mulDiv(tAt2s, su0, u0);
        double ogep = GeometryMath.mulDiv(tAt2t, sv0, u0);
        double guwrw = GeometryMath.addSub(getContext().getSize().getWidth() / 2, qgdq, 0);
        double chyry = GeometryMath.addSub(getContext().getSize().getHeight() / 2, ogep, 0);


        // hy is the angle of the inner join offset, and the inner arc starts there. Its sweep
        // wraadjl is ps4 minus that angle, shifted by a full turn according to ifElse on wraadj.
        double hy = GeometryMath.atan2(qgdq, ogep);
        double hyAdjlAdj = GeometryMath.ifElse(hy, hy, GeometryMath.addSub(hy, 21600000, 0));
        double wraadj = GeometryMath.addSub(ps4, 0, hyAdjlAdj);
        double wraadjl = GeometryMath.ifElse(wraadj, GeometryMath.addSub(wraadj, 0, 21600000), wraadj);

        // Chooses between the arc end points and the offset tip points.
        double halfGap = GeometryMath.addSub(GeometryMath.mulDiv(GeometryMath.modulus(GeometryMath.addSub(gdq, 0, guwrw),
                GeometryMath.addSub(gep, 0, chyry), 0), 1, 2), 0, sk);
        // halfGap is half the distance between the outer and inner join points, minus sk.
        double xOuterJoin = GeometryMath.ifElse(halfGap, gdq, xr1);
        double yOuterJoin = GeometryMath.ifElse(halfGap, gep, yr1);
        double xInnerJoin = GeometryMath.ifElse(halfGap, guwrw, xr2);
        double yInnerJoin = GeometryMath.ifElse(halfGap, chyry, yr2);

        // The outer sweep is the angle of the unscaled outer join offset (xr1sf, yr1sf) minus ps4.
        // ifElse adds 21600000 where it selects that branch.
        double hyOuter = GeometryMath.atan2(xr1sf, yr1sf);
        double hyOuterAdj = GeometryMath.addSub(GeometryMath.ifElse(hyOuter, hyOuter, GeometryMath.addSub(hyOuter, 21600000, 0)), 0, ps4);
        double outerSweep = GeometryMath.ifElse(hyOuterAdj, hyOuterAdj, GeometryMath.addSub(hyOuterAdj, 21600000, 0));

        double x3adj = GeometryMath.sin(suq, ps4);
        double y3adj = GeometryMath.cos(svq, ps4);
        double dx3adjx = GeometryMath.cat2(suq, y3adj, x3adj);
        double dy3adjx = GeometryMath.sat2(svq, y3adj, x3adj);
        double no3xadj = GeometryMath.addSub(getContext().getSize().getWidth() / 2, dx3adjx, 0);
        double no3yadj = GeometryMath.addSub(getContext().getSize().getHeight() / 2, dy3adjx, 0);

        GeometryMath.addSub(ps4, 0, 5400000);
        GeometryMath.addSub(dx2adj, 5400000, 0);
        GeometryMath.addSub(dx2adj, 10800000, 0);

        // The bounds use points at 45 degrees (2700000) on the outer ellipse. With su = 93.75 on a
        // 200-wide frame the x offset is about 66.29, so upd0 ≈ 33.71 and upd ≈ 166.29.
        double x0y0x1y1adj = GeometryMath.cos(su, 2700000);
        double y0x1y1adj = GeometryMath.sin(sv, 2700000);
        double upd0 = GeometryMath.addSub(getContext().getSize().getWidth() / 2, 0, x0y0x1y1adj);
        double upd = GeometryMath.addSub(getContext().getSize().getWidth() / 2, x0y0x1y1adj, 0);
        double gnpx = GeometryMath.addSub(getContext().getSize().getHeight() / 2, 0, y0x1y1adj);
        double gnpy = GeometryMath.addSub(getContext().getSize().getHeight() / 2, y0x1y1adj, 0);


        PathGeometry path = new PathGeometry(getContext());

        // The outer arc starts at no3x, no3y. quadTo receives the height radius first, then the
        // width radius, the start angle ps4 and the sweep outerSweep.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        path.moveTo(no3x, no3y);
        path.quadTo(sv, su, ps4, outerSweep);
        // The lines run to the outer join, out to the tip, back to the inner join and then to
        // guwrw, chyry. When halfGap keeps the intersection points, the inner join and guwrw,
        // chyry are the same point.
        path.lineTo(xOuterJoin, yOuterJoin);
        path.lineTo(no2xadj, no2yadj);
        path.lineTo(xInnerJoin, yInnerJoin);
        path.lineTo(guwrw, chyry);
        // The inner arc uses radii sv0, su0, starts at hyAdjlAdj and sweeps wraadjl. The figure
        // then closes back to the outer start.
        path.quadTo(sv0, su0, hyAdjlAdj, wraadjl);
        path.closePath();

        path.setBounds(new Rectangle(upd0, gnpx, upd, gnpy));

        return path;
    }

    /**
     * Applies the defaults.
     *
     * @param values The default values.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        // adj1 and adj5 are equal at 12500, so ks equals sk. adj2 plus adj3 is 21600000, one full
        // turn, and adj4 = 10800000 starts the outer arc half a turn round.
        values.setDefault("adj1", 12500d);
        values.setDefault("adj2", 1142319d);
        values.setDefault("adj3", 20457681d);
        values.setDefault("adj4", 10800000d);
        values.setDefault("adj5", 12500d);
    }
}
