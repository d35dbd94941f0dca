package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Preset built from two quadTo calls, with every ratio taken against the shorter frame side.
 */
public class NotchedRibbonGeometry extends PresetGeometry {

    public NotchedRibbonGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double adj1;
        double bd;
        double wd3;
        double hd8;
        double il;
        double ir;
        double vc;
        double dx2;
        double x2;
        double x3;
        double x6;
        double x5;
        double adj2;
        double bdRatio;
        double bdNorm;
        double minWh;
        double midWh;
        // The key "adj" must match the one set in addDefaultAdjustments.
        adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj"), 87500.0);
        // bd is adj1 as a share of the shorter side. The default 50000 on a 200 by 100 frame gives
        // bd = 50.
        bd = GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()), adj1, 100000.0);
        wd3 = GeometryMath.mulDiv(bd, getOwner().getFrame().getWidth(), MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        // hd8 is the shorter side minus bd. At the 87500 ceiling it is one eighth of that side, so
        // il's divisor stays above zero for a non-empty frame.
        hd8 = GeometryMath.addSub(MathUtil.min(getOwner().getFrame().getHeight(), getOwner().getFrame().getWidth()), 0.0, bd);
        // il = bd squared over hd8. With the shorter side 100 and bd 50, il = 2500/50 = 50.
        il = GeometryMath.mulDiv(bd, bd, hd8);
        // ir = 2 * L * L / hd8 - il, where L is the shorter side. With L 100, hd8 50 and il 50,
        // ir = 400 - 50 = 350.
        ir = GeometryMath.addSub(GeometryMath.mulDiv(GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame()
                        .getHeight(), getOwner().getFrame().getWidth()), MathUtil.min(getOwner().getFrame().getHeight(),
                        getOwner().getFrame().getWidth()), hd8), 2.0, 1.0), 0.0,
                il);
        vc = GeometryMath.mulDiv(GeometryMath.addSub(ir, 0.0, bd), getOwner().getFrame().getWidth(), MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        dx2 = GeometryMath.mulDiv(GeometryMath.addSub(GeometryMath.mulDiv(ir, 1.0, 2.0), 0.0, bd), getOwner().getFrame().getHeight() / 2.0, MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        // results not used
        GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, dx2);
        GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, dx2, 0.0);
        // x2 is bd scaled by 9598/32768, about 0.293.
        x2 = GeometryMath.mulDiv(bd, 9598.0, 32768.0);
        x3 = GeometryMath.mulDiv(x2, getOwner().getFrame().getWidth(), MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        x6 = GeometryMath.addSub(MathUtil.min(getOwner().getFrame().getHeight(), getOwner().getFrame().getWidth()), 0.0, x2);
        // The root argument is L squared minus x6 squared. Because 0 <= x2 <= 0.875 * 0.293 * L,
        // x6 stays within 0..L and the argument is never negative.
        x5 = GeometryMath.mulDiv(MathUtil.sqrt(GeometryMath.addSub(GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame().getHeight(),
                        getOwner().getFrame().getWidth()), MathUtil.min(getOwner().getFrame().getHeight(), getOwner().getFrame().getWidth()), 1.0), 0.0, GeometryMath.mulDiv(x6, x6, 1.0))), getOwner().getFrame().getHeight() / 2.0, MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        adj2 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, x5);
        // x6 is reused for the lower bound edge, replacing the value fed to the square root above.
        x6 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, x5, 0.0);
        bdRatio = GeometryMath.mulDiv(GeometryMath.addSub(vc, 0.0, wd3), 1.0, 2.0);
        bdNorm = GeometryMath.mulDiv(GeometryMath.addSub(wd3,
                bdRatio, getOwner().getFrame().getWidth()), -1.0, 1.0);
        // This divisor is the negated half height, so a zero-height frame makes it zero.
        minWh = GeometryMath.divide(bdNorm, GeometryMath.mulDiv(getOwner().getFrame().getHeight() / 2.0, -1.0, 1.0));
        midWh = GeometryMath.addSub(GeometryMath.addSub(GeometryMath.divide(bdNorm, getOwner().getFrame().getHeight() / 2.0),
                0.0, 2.16E07), 0.0, minWh);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.moveTo(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight());
        path.quadTo(getOwner().getFrame().getHeight() / 2.0, getOwner().getFrame().getWidth(), 5400000.0, 10800000.0);
        path.quadTo(dx2, bdRatio, minWh, midWh);
        path.closePath();
        path.setBounds(new Rectangle(x3, adj2, wd3, x6));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 50000.0);
    }
}
