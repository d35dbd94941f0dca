/*
 * Draws an outline with five vertices: a rectangle whose right side is replaced by a point at full
 * width and half height, with the shoulder column x5 set by one adjust value. The bounds stop at
 * x7 across, derived by evaluate from x5 and the width.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

// Geometry for one adjust value

public class SingleAdjustGeometry2 extends PresetGeometry {

    public SingleAdjustGeometry2(ShapeFrame owner) {
        super(owner);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        guides.add("adj", 50000.0);
    }

    @Override
    public ShapePathBuilder buildPath() {

        double q2 = GeometryFormulas.mulDiv(100000, getOwner().getSize().getWidth(), MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));
        // The default of 50000 goes through pin with 0 and q2, and q2 depends on width and the
        // shorter side.
        double q3 = GeometryFormulas.pin(0, getAdjustValues().get("adj"), q2);
        // q6 scales the pinned value by the shorter side, and x5 places q6 in addSub's third slot
        // against the width. The second and fourth vertices share x5, which keeps the top and
        // bottom edges level.
        double q6 = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), q3, 100000);
        double x5 = GeometryFormulas.addSub(getOwner().getSize().getWidth(), 0, q6);
        double x7 = GeometryFormulas.evaluate(x5, getOwner().getSize().getWidth(), 2);
        double y2 = GeometryFormulas.mulDiv(x5, 1, 2);

        ShapePathBuilder path = new ShapePathBuilder(getOwner());
        path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
        path.moveTo(0, 0);
        path.lineTo(x5, 0);
        path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2);
        path.lineTo(x5, getOwner().getSize().getHeight());
        path.lineTo(0, getOwner().getSize().getHeight());
        path.closePath();
        path.setBounds(new GeometryRect(0, 0, x7, getOwner().getSize().getHeight()));

        return path;
    }
}
