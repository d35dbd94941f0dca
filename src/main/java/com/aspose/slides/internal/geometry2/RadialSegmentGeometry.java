/*
 * Builds a closed outline that runs along all four edges of the owner's box with a quadTo at each
 * corner. Both sizes passed to each quadTo are r = min(height, width)/6. The bounds are set from a
 * fraction of r computed with 29289 over 100000. There are no adjust values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class RadialSegmentGeometry extends PresetGeometry {
    public RadialSegmentGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        // The expression min(height, width)/6 is recomputed at every use; for 120 by 60 it is 10,
        // and both quadTo size arguments get that value.
        double ssd14 = GuideFormulas.pinValue((getOwner().getSize().getWidth()), 0.0D, MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D);
        double sizeY = GuideFormulas.pinValue((getOwner().getSize().getHeight()), 0.0D, MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D);
        // ssd15 scales r by 29289 with divisor 100000. It serves as both the left and top bounds
        // edges, and pinValue with the width or height and 0 turns it into ssd16 and ssd17.
        double ssd15 = GuideFormulas.multiplyDivide((MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), 29289.0D, 100000.0D);

        double ssd16 = GuideFormulas.pinValue((getOwner().getSize().getWidth()), 0.0D, ssd15);
        double ssd17 = GuideFormulas.pinValue((getOwner().getSize().getHeight()), 0.0D, ssd15);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment((getOwner().getSize().getWidth()), (getOwner().getSize().getHeight()), 0, false, true);

        {
            // The outline starts on the left edge, r down from the top. Each lineTo reaches a
            // point on the next edge, and the third quadTo argument steps through 10800000,
            // 16200000, 0 and 5400000.
            path.moveTo(0.0D, (MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D));
            path.quadTo((MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), (MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), 10800000.0D, 5400000.0D);
            path.lineTo(ssd14, 0.0D);
            path.quadTo((MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), (MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), 16200000.0D, 5400000.0D);
            path.lineTo((getOwner().getSize().getWidth()), sizeY);
            path.quadTo((MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), (MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), 0.0D, 5400000.0D);
            // For 120 by 60 this lineTo lands at (10, 60), r in from the left on the bottom edge.
            path.lineTo((MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), (getOwner().getSize().getHeight()));
            path.quadTo((MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), (MathUtil.min((getOwner().getSize().getHeight()), (getOwner().getSize().getWidth())) / 6.0D), 5400000.0D, 5400000.0D);

            path.closePath();
        }

        // Rectangle takes edges, so left and top are both ssd15 and the right and bottom edges are
        // ssd16 and ssd17.
        path.setBounds(new Rectangle(ssd15, ssd15, ssd16, ssd17));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
