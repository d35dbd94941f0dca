/*
 * Builds one path of three closed figures. The outer figure is four quadTo calls on the frame's
 * half height and half width, starting at the left middle. Two inner figures on radii nn and mm
 * start at (tg, th) and (ti, tj), points mirrored through the frame centre. The inner figures
 * depend on adj (default 18750) through ss, and the bounds depend only on the frame size.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class GearGeometry extends PresetGeometry {

    public GearGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double adj;
        double ss;
        double mm;
        double nn;
        double dv;
        double dd;
        double d;
        double tb;
        double tc;
        double td;
        double te;
        double tf;
        double tg;
        double th;
        double ti;
        double tj;
        double tk;
        double tl;
        double tm;
        double tn;
        double to;
        double tp;
        // adj is pinned to 0..50000, so ss is at most half the shorter side.
        adj = GeometryMath.pin(0.0, getAdjustValues().get("adj"), 50000.0);
        ss = GeometryMath.mulDiv(Math.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()), adj, 100000.0);
        // mm and nn are the half width and half height less ss. On a 200 by 100 frame with the
        // default 18750: ss = 18.75, mm = 81.25, nn = 31.25.
        mm = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, 0.0, ss);
        // Because ss is at most half the shorter side, mm and nn never drop below zero. On a
        // square frame at adj 50000, both are 0.
        nn = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, ss);
        // dv is the angle of the frame's diagonal; tb turns it back by dd.
        dv = GeometryMath.atan2(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight());
        dd = GeometryMath.atan2(GeometryMath.mulDiv(mm, nn, GeometryMath.modulus(GeometryMath.cos(nn, dv), GeometryMath.sin(mm, dv), 0.0)), GeometryMath.mulDiv(ss, 1.0, 2.0));
        // d is -1.08E07 plus twice dd. It is the last argument of both inner quadTo calls.
        d = GeometryMath.addSub(-1.08E07, GeometryMath.mulDiv(dd, 2.0, 1.0), 0.0);
        tb = GeometryMath.addSub(GeometryMath.atan2(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight()), 0.0, dd);
        // tc is tb less 1.08E07, the angle argument for the second inner figure, which starts at
        // the mirrored point.
        tc = GeometryMath.addSub(tb, 0.0, 1.08E07);
        // td combines mm, nn and tb. te and tf come from td at angle tb through cos and sin.
        td = GeometryMath.mulDiv(mm, nn, GeometryMath.modulus(GeometryMath.cos(nn, tb), GeometryMath.sin(mm, tb), 0.0));
        te = GeometryMath.cos(td, tb);
        tf = GeometryMath.sin(td, tb);
        // te and tf are added to the centre for the first start point and subtracted for the
        // second, so the two points are symmetric about the centre.
        tg = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, te, 0.0);
        th = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, tf, 0.0);
        ti = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, 0.0, te);
        tj = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, tf);
        // tk and tl use the fixed 2.7E06 argument and not adj, so the bounds box depends only on
        // the frame size.
        tk = GeometryMath.cos(getOwner().getFrame().getWidth() / 2.0, 2.7E06);
        tl = GeometryMath.sin(getOwner().getFrame().getHeight() / 2.0, 2.7E06);
        tm = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, 0.0, tk);
        tn = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, tk, 0.0);
        to = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, tl);
        tp = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, tl, 0.0);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        // The outer figure starts at the left middle and closes after four quadTo calls that share
        // the half-height and half-width radii.
        path.moveTo(0.0, getOwner().getFrame().getHeight() / 2.0);
        path.quadTo(getOwner().getFrame().getHeight() / 2.0, getOwner().getFrame().getWidth() / 2.0, 10800000.0, 5400000.0);
        path.quadTo(getOwner().getFrame().getHeight() / 2.0, getOwner().getFrame().getWidth() / 2.0, 16200000.0, 5400000.0);
        path.quadTo(getOwner().getFrame().getHeight() / 2.0, getOwner().getFrame().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(getOwner().getFrame().getHeight() / 2.0, getOwner().getFrame().getWidth() / 2.0, 5400000.0, 5400000.0);
        path.closePath();
        // No new addSegment precedes this figure, so it is added to the same segment as the outer
        // one, as is the third.
        path.moveTo(tg, th);
        path.quadTo(nn, mm, tb, d);
        path.closePath();
        path.moveTo(ti, tj);
        path.quadTo(nn, mm, tc, d);
        path.closePath();
        path.setBounds(new Rectangle(tm, to, tn, tp));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 18750.0);
    }
}
