/*
 * Builds one closed seven-point outline whose far point is (getBottom(), getLeft()/2). adj1 sets
 * the pair x4/x5 around getLeft()/2, and adj2 sets x2, taken back from getBottom(). applyDefaults
 * sets both adjustments to 50000.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class DualAdjustShape extends PresetGeometry {

    public DualAdjustShape(ShapeFrame sr) {
        super(sr);

    }

    @Override
    public PathGeometry buildPath() {

        // The upper pin bound of adj2 is computed from getBottom() and the smaller extent, so its
        // range changes with the frame's proportions. adj1 keeps a fixed range of 0 to 100000.
        double adj2 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj2"), GeometryMath.mulDiv(100000, getOwner().getExtents().getBottom(), MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom())));
        double adj1 = GeometryMath.pin(0, getAdjustValues().getAdjustment("adj1"), 100000);

        double x1 = GeometryMath.mulDiv(MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()), adj2, 100000);
        double x2 = GeometryMath.addSub(getOwner().getExtents().getBottom(), 0, x1);
        double x3 = GeometryMath.mulDiv(getOwner().getExtents().getLeft(), adj1, 200000);
        // x4 and x5 are used as second coordinates in the path, even though their names start with
        // x.
        double x4 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, 0, x3);
        double x5 = GeometryMath.addSub(getOwner().getExtents().getLeft() / 2, x3, 0);
        // x6 combines x2, x4 and x1 with getLeft()/2 and is used only as the third coordinate of
        // the bounds.
        double x6 = GeometryMath.addSub(x2, GeometryMath.mulDiv(x4, x1, getOwner().getExtents().getLeft() / 2), 0);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 0, false, true);
        pathGeometry.moveTo(0, x4);
        pathGeometry.lineTo(x2, x4);
        pathGeometry.lineTo(x2, 0);
        pathGeometry.lineTo(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft() / 2);
        pathGeometry.lineTo(x2, getOwner().getExtents().getLeft());
        pathGeometry.lineTo(x2, x5);
        pathGeometry.lineTo(0, x5);
        pathGeometry.closePath();
        pathGeometry.setBounds(new Rectangle(0, x4, x6, x5));
        return pathGeometry;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 50000);
        adjustValues.setDefault("adj2", 50000);
    }

}
