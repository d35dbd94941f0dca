/*
 * Builds a set of separate open figures from an angle adjust (adj1) and a ring ratio (adj2).
 * buildPath pins adj1 below one turn and adj2 to 40000..99000, then derives two start angles with
 * sweeps of opposite sign. It emits an outer and an inner elliptical curve at each angle, plus two
 * horizontal segments whose ends lie on the inner ellipse. copy creates a new instance carrying
 * adj1 and adj2, and cloneT returns that copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FrameGeometry3 extends PresetShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 16;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.set("adj1", 10800000.0);
        guides.set("adj2", 50000.0);
    }

    @Override
    public GeometryBase2 copy() {
        // Only adj1 and adj2 are copied, as stored and unpinned.
        FrameGeometry3 copy = new FrameGeometry3();
        copy.getAdjustValues().set("adj1", getAdjustValues().get("adj1"));
        copy.getAdjustValues().set("adj2", getAdjustValues().get("adj2"));
        return copy;
    }

    @Override
    public PathGeometry2 buildPath() {
        double adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), 21599999.0);
        double ma1 = GeometryMath.addSubtract(5.4E6, 0.0, adj1);
        double ma2 = GeometryMath.addSubtract(1.08E7, 0.0, adj1);
        double ma3 = GeometryMath.addSubtract(1.62E7, 0.0, adj1);

        // swingAngle is chosen by which quarter adj1 falls in: under 90 degrees gives 21600000
        // minus adj1, under 180 gives 10800000, under 270 gives adj1, and the last quarter or 0
        // gives 0. For the default 10800000, ma2 is 0, so swingAngle is 10800000.
        double swingAngle = GeometryMath.ifElse(adj1,
                GeometryMath.ifElse(ma1, GeometryMath.addSubtract(2.16E7, 0.0, adj1),
                GeometryMath.ifElse(ma2, 1.08E7, GeometryMath.ifElse(ma3, adj1, 0.0))), 0.0);
        double reverseAngle = GeometryMath.ifElse(swingAngle, GeometryMath.addSubtract(2.16E7, 0.0, swingAngle), 0.0);
        // halfAngle follows the same quarters. For the default, ma3 is 5400000, so halfAngle is
        // -10800000 and negHalfAngle is 10800000.
        double halfAngle = GeometryMath.ifElse(adj1,
                GeometryMath.ifElse(ma1, GeometryMath.select(ma1, 2.0, 1.0),
                GeometryMath.ifElse(ma2, 1.08E7,
                GeometryMath.ifElse(ma3, GeometryMath.addSubtract(0.0, 0.0, GeometryMath.select(ma3, 2.0, 1.0)),
                GeometryMath.addSubtract(0.0, 0.0, 1.08E7)))), 1.08E7);
        double negHalfAngle = GeometryMath.addSubtract(0.0, 0.0, halfAngle);

        // ma2 decides which angle and sweep each side gets, so sweep2 is always the negation of
        // sweep1. For the default, angle1 and angle2 are both 10800000, sweep1 is 10800000 and
        // sweep2 is -10800000.
        double angle1 = GeometryMath.ifElse(ma2, reverseAngle, swingAngle);
        double angle2 = GeometryMath.ifElse(ma2, swingAngle, reverseAngle);
        double sweep1 = GeometryMath.ifElse(ma2, halfAngle, negHalfAngle);
        double sweep2 = GeometryMath.ifElse(ma2, negHalfAngle, halfAngle);

        double x1 = GeometryMath.sin(getFrame().getSize().getWidth() / 2.0, angle1);
        double y1 = GeometryMath.cos(getFrame().getSize().getHeight() / 2.0, angle1);
        double x1t = GeometryMath.cat2(getFrame().getSize().getWidth() / 2.0, y1, x1);
        double y1t = GeometryMath.sat2(getFrame().getSize().getHeight() / 2.0, y1, x1);
        double outerX1 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x1t, 0.0);
        double outerY1 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y1t, 0.0);

        double x2 = GeometryMath.sin(getFrame().getSize().getWidth() / 2.0, angle2);
        double y2 = GeometryMath.cos(getFrame().getSize().getHeight() / 2.0, angle2);
        double x2t = GeometryMath.cat2(getFrame().getSize().getWidth() / 2.0, y2, x2);
        double y2t = GeometryMath.sat2(getFrame().getSize().getHeight() / 2.0, y2, x2);
        double outerX2 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x2t, 0.0);
        double outerY2 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y2t, 0.0);

        double adj2 = GeometryMath.pin(40000.0, getAdjustValues().get("adj2"), 99000.0);

        // w is adj2 as a fraction, and v1,v2 are the inner half axes. The default 50000 on a 200
        // by 100 frame gives w = 0.5, v1 = 50 and v2 = 25.
        double w = GeometryMath.select(adj2, 1.0, 100000.0);
        double v1 = GeometryMath.select(getFrame().getSize().getWidth() / 2.0, w, 1.0);
        double v2 = GeometryMath.select(getFrame().getSize().getHeight() / 2.0, w, 1.0);

        double x3 = GeometryMath.sin(v1, angle1);
        double y3 = GeometryMath.cos(v2, angle1);
        double x3t = GeometryMath.cat2(v1, y3, x3);
        double y3t = GeometryMath.sat2(v2, y3, x3);
        double iX3 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x3t, 0.0);
        double iY3 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y3t, 0.0);

        double x4 = GeometryMath.sin(v1, angle2);
        double y4 = GeometryMath.cos(v2, angle2);
        double x4t = GeometryMath.cat2(v1, y4, x4);
        double y4t = GeometryMath.sat2(v2, y4, x4);
        double iX4 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x4t, 0.0);
        double iY4 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y4t, 0.0);

        // x1x is half the vertical gap between the two ellipses. x1y and nang sit that far above
        // and below the centre: with h = 100 and v2 = 25, they are 12.5, 37.5 and 62.5.
        double x1x = GeometryMath.select(GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, 0.0, v2), 1.0, 2.0);
        double x1y = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, 0.0, x1x);
        double nang = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, x1x, 0.0);

        // The chain gives swXad = v1 * sqrt(1 - (x1x / v2)^2), the inner ellipse's half width at
        // that height. With the numbers above, this is 50 * sqrt(0.75), about 43.3. The 40000
        // floor on adj2 keeps z3 positive, because x1x exceeds v2 only when w is below one third.
        double z1 = GeometryMath.select(x1x, x1x, 1.0);
        double z2 = GeometryMath.select(z1, 1.0, GeometryMath.select(v2, v2, 1.0));
        double z3 = GeometryMath.addSubtract(1.0, 0.0, z2);
        double z4 = GeometryMath.select(v1, v1, 1.0);
        double z5 = GeometryMath.select(z3, z4, 1.0);
        double swXad = MathUtil.sqrt(z5);

        double x5x = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, 0.0, swXad);
        double x5y = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, swXad, 0.0);

        // Uses the raw (unpinned) adj1 value; the results are not used for the path.
        double x6 = GeometryMath.sin(v1, getAdjustValues().get("adj1"));
        double y6 = GeometryMath.cos(v2, getAdjustValues().get("adj1"));
        double x6t = GeometryMath.cat2(v1, y6, x6);
        double y6t = GeometryMath.sat2(v2, y6, x6);
        GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x6t, 0.0);
        GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y6t, 0.0);

        PathGeometry2 path = new PathGeometry2(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);

        // Every piece opens its own figure with addPoint. The outer and inner curves at angle1
        // come first, then the two horizontal pieces, then the inner and outer curves at angle2.
        path.startFigure();
        path.addPoint(outerX1, outerY1);
        path.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, angle1, sweep1);

        path.startFigure();
        path.addPoint(iX3, iY3);
        path.quadTo(v2, v1, angle1, sweep1);

        path.startFigure();
        // The horizontal pieces span x5x to x5y at heights x1y and nang, which gives about 56.7 to
        // 143.3 in the example.
        path.addPoint(x5x, x1y);
        path.moveTo(x5y, x1y);

        path.startFigure();
        path.addPoint(x5x, nang);
        path.moveTo(x5y, nang);

        path.startFigure();
        path.addPoint(iX4, iY4);
        path.quadTo(v2, v1, angle2, sweep2);

        path.startFigure();
        path.addPoint(outerX2, outerY2);
        path.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, angle2, sweep2);
        return path;
    }
}
