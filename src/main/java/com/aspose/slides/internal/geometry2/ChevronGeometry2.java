/*
 * Builds a four-point trapezoid. Its bottom edge runs along the frame's bottom, and its top edge
 * is inset by x1 from the left and x2 from the right. Both insets come from adj1 and adj2 taken
 * against the shorter side and pinned to maxAdj. The bounds box is derived from the same adjust
 * values, scaled to thirds of the width and height.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ChevronGeometry2 extends PresetGeometry {
    public ChevronGeometry2(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double maxAdj;
        double adj1;
        double adj2;
        double a2;
        double x1;
        double x2;
        double x3;
        double x4;
        double x5;
        double y1;
        // maxAdj = 50000 · width / shorter side, so each inset is at most half the width and the
        // top corners x1 and x3 never cross. On a 200 by 100 frame, maxAdj = 100000.
        maxAdj = GeometryMath.mulDiv(50000.0, getOwner().getFrame().getWidth(), MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), maxAdj);
        adj2 = GeometryMath.pin(0.0, getAdjustValues().get("adj2"), maxAdj);
        // result not used
        GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame().getHeight(), getOwner().getFrame().getWidth()), adj1, 200000.0);
        // With the defaults on that frame, x1 = x2 = 100 · 25000 / 100000 = 25, and x3 = 175.
        x1 = GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()), adj1, 100000.0);
        x2 = GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()), adj2, 100000.0);
        x3 = GeometryMath.addSub(getOwner().getFrame().getWidth(), 0.0, x2);
        // result not used
        GeometryMath.sumDivide(getOwner().getFrame().getWidth(), x3, 2.0);
        // x4, y1 and the second a2 divide by maxAdj, which is NaN (0/0) for a zero-width frame.
        x4 = GeometryMath.mulDiv(getOwner().getFrame().getWidth() / 3.0, adj1, maxAdj);
        // a2 is first the smaller adjust value for y1 (≈ 8.333 in the example). It is then reused
        // for the right inset, which gives x5 ≈ 183.333.
        a2 = MathUtil.min(adj1, adj2);
        y1 = GeometryMath.mulDiv(getOwner().getFrame().getHeight() / 3.0, a2, maxAdj);
        a2 = GeometryMath.mulDiv(getOwner().getFrame().getWidth() / 3.0, adj2, maxAdj);
        x5 = GeometryMath.addSub(getOwner().getFrame().getWidth(), 0.0, a2);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.moveTo(0.0, getOwner().getFrame().getHeight());
        path.lineTo(x1, 0.0);
        path.lineTo(x3, 0.0);
        path.lineTo(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight());
        path.closePath();
        path.setBounds(new Rectangle(x4, y1, x5, getOwner().getFrame().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 25000.0);
        adjustValues.setDefault("adj2", 25000.0);
    }
}
