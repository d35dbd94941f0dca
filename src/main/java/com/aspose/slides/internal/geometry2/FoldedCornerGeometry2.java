/*
 * Builds one closed outline inside the frame: an upward stem from the bottom-left that curves into
 * a horizontal band ending in a point on the right edge. Four adjust values are scaled against the
 * shorter frame side. adj1 sets the band thickness, adj2 the point's half height, adj3 the length
 * of the point and adj4 the outer corner radius. applyDefaults writes starting values for these
 * four adjusts.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class FoldedCornerGeometry2 extends PresetGeometry {
    public FoldedCornerGeometry2(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public PathGeometry buildPath() {
        double adj2 = GeometryMath.pin(0.0, getAdjustValues().get("adj2"), 50000.0);
        // adj1 may be at most twice adj2, so the band is never taller than the point, which is 2 *
        // scaledAdj2 high.
        double adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), GeometryMath.select(adj2, 2.0, 1.0));
        double adj3 = GeometryMath.pin(0.00, getAdjustValues().get("adj3"), 50000.0);
        // These values scale adjusts by the shorter side over 100000. sw is scaledAdj2 minus half
        // of a2.
        double a2 = GeometryMath.select(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj1, 100000.0);
        double scaledAdj2 = GeometryMath.select(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj2, 100000.0);
        double sw = GeometryMath.addSubtract(scaledAdj2, 0, GeometryMath.select(a2, 1, 2));
        double scaledAdj3 = GeometryMath.select(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj3, 100000.0);
        double swAdj2a = GeometryMath.addSubtract(getFrame().getSize().getWidth(), 0, scaledAdj3);
        double swAdj2b = GeometryMath.addSubtract(getFrame().getSize().getHeight(), 0, sw);
        // maxAdj4 turns the larger of two lengths back into adjust units: 100000 times that length
        // over the shorter side.
        double maxAdj4 = GeometryMath.select(100000.0, MathUtil.max(swAdj2a, swAdj2b), MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()));
        double adj4 = GeometryMath.pin(0, getAdjustValues().get("adj4"), maxAdj4);
        double a5 = GeometryMath.select(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj4, 100000.0);
        // cornerDelta is never positive. It is a5 minus a2 when the band is thicker than the
        // corner radius, otherwise 0. With defaults on a 100 by 100 frame, a2 = 25 and a5 = 43.75,
        // so it is 0 and a4 equals a2.
        double cornerDelta = MathUtil.min(GeometryMath.addSubtract(a5, 0, a2), 0);
        double a4 = GeometryMath.addSubtract(a2, cornerDelta, 0);
        double h2 = GeometryMath.addSubtract(getFrame().getSize().getWidth(), 0, scaledAdj3);
        // y3 is the band's lower edge and h3 = y3 + sw is the bottom of the point. This equals 2 *
        // scaledAdj2, mirroring the point's top at 0 around the tip at scaledAdj2; y4 is where the
        // outer corner begins.
        double y3 = GeometryMath.addSubtract(sw, a2, 0);
        double h3 = GeometryMath.addSubtract(y3, sw, 0);
        double y4 = GeometryMath.addSubtract(sw, a5, 0);
        GeometryMath.addSubtract(y3, cornerDelta, 0);
        final int circleAngleL = 10800000;
        final int circleAngleS = 5400000;
        final int circleAngleC = 16200000;
        final int idxNormalSegment = 0;
        PathGeometry path = new PathGeometry(getFrame());

        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), idxNormalSegment, false, true);
        {
            // The outline runs up the stem's left edge, around the outer corner, along the band's
            // top and out to the tip. It then returns along the band's bottom, around the inner
            // corner and down the stem's right edge at x = a2.
            path.moveTo(0.0, getFrame().getSize().getHeight());
            path.lineTo(0.0, y4);
            path.quadTo(a5, a5, circleAngleL, circleAngleS);
            path.lineTo(h2, sw);
            path.lineTo(h2, 0);
            path.lineTo(getFrame().getSize().getWidth(), scaledAdj2);
            path.lineTo(h2, h3);
            path.lineTo(h2, y3);
            path.lineTo(a4, y3);
            // The inner corner starts at 270 degrees and sweeps back by 90.
            path.quadTo(cornerDelta, cornerDelta, circleAngleC, -circleAngleS);
            path.lineTo(a2, getFrame().getSize().getHeight());
            path.closePath();
        }

        path.setBounds(new Rectangle(0.0, 0.0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
        return path;
    }


    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.set("adj1", 25000.0);
        guides.set("adj2", 25000.0);
        guides.set("adj3", 25000.0);
        guides.set("adj4", 43750.0);
    }
}
