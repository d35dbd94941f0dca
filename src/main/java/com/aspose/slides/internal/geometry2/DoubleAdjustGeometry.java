/*
 * Cuts an outline with six vertices from the frame: the full top edge, then an inner corner at
 * (q3, q7), down to the bottom-left corner. Two adjust values drive it, and they are pinned in
 * order, because the limit applied to adj1 is computed from the already pinned adj2. Bounds always
 * cover the whole frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

// Geometry for 2 adjust values

public class DoubleAdjustGeometry extends PresetGeometry {

    public DoubleAdjustGeometry(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {

        guides.add("adj1", 33333);
        guides.add("adj2", 33333);
    }

    @Override
    public ShapePathBuilder buildPath() {

        double q1 = GeometryFormulas.mulDiv(100000, getOwner().getSize().getWidth(), MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));
        // adj2 is clamped first to 0..q1, where q1 comes from 100000, the width and the shorter
        // side.
        double q2 = GeometryFormulas.pin(0, getAdjustValues().get("adj2"), q1);
        double q3 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), q2, 100000);
        double x1 = GeometryFormulas.mulDiv(getOwner().getSize().getHeight(), q3, getOwner().getSize().getWidth());
        double y1 = GeometryFormulas.addSub(getOwner().getSize().getHeight(), 0, x1);
        // q5, the upper limit for adj1, is derived from y1, which takes x1 (based on q3, hence on
        // adj2) against the height. A change to adj2 therefore moves the range adj1 may take.
        double q5 = GeometryFormulas.mulDiv(100000, y1, MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));
        double q6 = GeometryFormulas.pin(0, getAdjustValues().get("adj1"), q5);
        double q7 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), q6, 100000);
        // q8 passes width before height to mulDiv, and q9 passes height before width. This is how
        // each offset is carried to the other axis before the far edges x2 and y2 are placed.
        double q8 = GeometryFormulas.mulDiv(q7, getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
        double x2 = GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, q8);
        double q9 = GeometryFormulas.mulDiv(q3, getOwner().getSize().getHeight(), getOwner().getSize().getWidth());
        double y2 = GeometryFormulas.addSub(getOwner().getSize().getHeight(), 0, q9);
        double y3 = GeometryFormulas.mulDiv(q3, 1, 2);
        double y4 = GeometryFormulas.evaluate(y2, getOwner().getSize().getHeight(), 2);
        double y5 = GeometryFormulas.evaluate(x2, getOwner().getSize().getWidth(), 2);
        double y6 = GeometryFormulas.mulDiv(q7, 1, 2);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        path.moveTo(0, 0);
        path.lineTo(getOwner().getSize().getWidth(), 0);
        path.lineTo(x2, q7);
        path.lineTo(q3, q7);
        path.lineTo(q3, y2);
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.setBounds(new GeometryRect(0, 0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
        return path;
    }
}
