/*
 * Builds a closed eight-point outline that fills the frame but cuts each corner back by dx2 along
 * both edges that meet there. The cut comes from adj and the shorter side. Half of the cut, dd2,
 * insets the recorded bounds on every side.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArrowGeometry2 extends PresetGeometry {

    public ArrowGeometry2(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        // adj is pinned to 0..50000, so dx2 is at most half the shorter side. The default 29289
        // gives 0.29289 of that side.
        double adj = GeometryMath.pin(0.0, getAdjustValues().get("adj"), 50000.0);
        // On a 200 by 100 frame with the default, dx2 = 100 · 29289 / 100000 = 29.289. Since dx2
        // is at most half the shorter side, the cuts on opposite corners can meet but never cross.
        double dx2 = GeometryMath.mulDiv(Math.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()), adj, 100000.0);
        double x3 = GeometryMath.addSub(getOwner().getFrame().getWidth(), 0.0, dx2);
        double y3 = GeometryMath.addSub(getOwner().getFrame().getHeight(), 0.0, dx2);
        // dd2 is half the cut. In the example it is 14.6445, so x2 = 185.3555 and y2 = 85.3555.
        double dd2 = GeometryMath.mulDiv(dx2, 1.0, 2.0);
        double x2 = GeometryMath.addSub(getOwner().getFrame().getWidth(), 0.0, dd2);
        double y2 = GeometryMath.addSub(getOwner().getFrame().getHeight(), 0.0, dd2);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.moveTo(0.0, dx2);
        path.lineTo(dx2, 0.0);
        path.lineTo(x3, 0.0);
        path.lineTo(getOwner().getFrame().getWidth(), dx2);
        path.lineTo(getOwner().getFrame().getWidth(), y3);
        path.lineTo(x3, getOwner().getFrame().getHeight());
        path.lineTo(dx2, getOwner().getFrame().getHeight());
        path.lineTo(0.0, y3);
        path.closePath();
        // The bounds are built from dd2, dd2, x2 and y2. They are inset by half the cut from the
        // frame.
        path.setBounds(new Rectangle(dd2, dd2, x2, y2));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 29289.0);
    }
}
