/*
 * Builds one closed eleven-point outline from four adjustment values. Each value is pinned against
 * a bound that depends on the frame or on another adjustment. The adjustments are resolved in a
 * fixed order and turned into offsets around getLeft()/2 and back from getBottom(). The bounds end
 * at y, the coordinate set by adj4.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TwoAdjustShape extends PresetGeometry {

    public TwoAdjustShape(ShapeFrame sr) {
        super(sr);

    }

    @Override
    public PathGeometry buildPath() {

        // adj1's upper bound is mulDiv(adj2, 2, 1), so adj2 has to be pinned first.
        double adj2 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj2"), GeometryMath.mulDiv(50000, getOwner().getExtents().getLeft(), MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom())));
        double adj1 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj1"), GeometryMath.mulDiv(adj2, 2, 1));
        // In the same way, adj4's upper bound is computed from the pinned adj3, the smaller extent
        // and getBottom(), so adj3 must be resolved before adj4.
        double adj3 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj3"), GeometryMath.mulDiv(100000, getOwner().getExtents().getBottom(), MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom())));
        double adj4 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj4"), GeometryMath.addSub(100000, 0, GeometryMath.mulDiv(adj3, MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), getOwner().getExtents().getBottom())));

        // x3 to x6 form two pairs of offsets around getLeft()/2: one pair from x1 (adj2) and one
        // from x2 (adj1). They are used as second coordinates in the path.
        double x1 = GeometryMath.mulDiv(MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), adj2, 100000);
        double x2 = GeometryMath.mulDiv(MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), adj1, 200000);
        double x3 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, 0, x1);
        double x4 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, 0, x2);
        double x5 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, x2, 0);
        double x6 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, x1, 0);
        double x7 = GeometryMath.mulDiv(MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), adj3, 100000);
        // x8 is taken back from getBottom() by x7, which comes from adj3 and the smaller extent.
        double x8 = GeometryMath.addSub(getOwner().getExtents().getBottom(), 0, x7);

        // y comes from getBottom() and adj4. It is the first coordinate of the four outline points
        // at 0, x4, x5 and getLeft(), and the right edge of the bounds.
        double y = GeometryMath.mulDiv(getOwner().getExtents().getBottom(), adj4, 100000);
        GeometryMath.mulDiv(y, 1, 2);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 0, false, true);
        pathGeometry.moveTo(0, 0);
        pathGeometry.lineTo(y, 0);
        pathGeometry.lineTo(y, x4);
        pathGeometry.lineTo(x8, x4);
        pathGeometry.lineTo(x8, x3);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft() / 2);
        pathGeometry.lineTo(x8, x6);
        pathGeometry.lineTo(x8, x5);
        pathGeometry.lineTo(y, x5);
        pathGeometry.lineTo(y, getOwner().getExtents().getLeft());
        pathGeometry.lineTo(0, getOwner().getExtents().getLeft());
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle(0, 0, y, getOwner().getExtents().getLeft()));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        // These register defaults for all four adjustments; adj4's default of 64977 is the only
        // one that differs from 25000.
        adjustValues.setDefault("adj1", 25000);
        adjustValues.setDefault("adj2", 25000);
        adjustValues.setDefault("adj3", 25000);
        adjustValues.setDefault("adj4", 64977);
    }
}
