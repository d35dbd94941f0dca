/*
 * Builds an eight-point closed outline. A horizontal band, centred vertically and adj1 per 100000
 * of the height thick, runs from the left edge to x2. A head joins x2 to the right edge's middle.
 * A notch at the left edge reaches in to x1. The notch depth is recomputed from the head length
 * scaled by the band's half-thickness.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class PentagonGeometry2 extends PresetGeometry {

    public PentagonGeometry2(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double maxAdj, adj1, adj2;
        double x1, x2, y1, y2, y3, y4;
        // maxAdj = 100000 · width / shorter side, so the head length x1 can reach the full width,
        // making x2 zero. On a 200 by 100 frame, maxAdj = 200000.
        maxAdj = GeometryMath.mulDiv(100000.0, getOwner().getFrame().getWidth(), MathUtil.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()));
        adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), 100000.0);
        adj2 = GeometryMath.pin(0.0, getAdjustValues().get("adj2"), maxAdj);
        // With the defaults on that frame, x1 = 50, x2 = 150, y1 = 25, y2 = 25 and y3 = 75.
        x1 = GeometryMath.mulDiv(MathUtil.min(getOwner().getFrame().getHeight(), getOwner().getFrame().getWidth()), adj2, 100000.0);
        x2 = GeometryMath.addSub(getOwner().getFrame().getWidth(), 0.0, x1);
        y1 = GeometryMath.mulDiv(getOwner().getFrame().getHeight(), adj1, 200000.0);
        y2 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, y1);
        y3 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, y1, 0.0);
        // x1 is overwritten with the notch depth, y1 · x1 / (height/2) = 25 · 50 / 50 = 25 in the
        // example. This step has to come after x2 is computed, because x2 uses the head length.
        x1 = GeometryMath.mulDiv(y1, x1, getOwner().getFrame().getHeight() / 2.0);
        y4 = GeometryMath.addSub(getOwner().getFrame().getWidth(), 0.0, x1);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.moveTo(0.0, y2);
        path.lineTo(x2, y2);
        path.lineTo(x2, 0.0);
        path.lineTo(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight() / 2.0);
        path.lineTo(x2, getOwner().getFrame().getHeight());
        path.lineTo(x2, y3);
        path.lineTo(0.0, y3);
        // This point uses the new x1, so the notch tip sits at the frame's vertical middle.
        path.lineTo(x1, getOwner().getFrame().getHeight() / 2.0);
        path.closePath();
        // The bounds use x1, y2, y4 and y3. In the example, y4 = 200 - 25 = 175.
        path.setBounds(new Rectangle(x1, y2, y4, y3));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 50000.0);
        adjustValues.setDefault("adj2", 50000.0);
    }
}
