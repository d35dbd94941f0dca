/*
 * Draws a frame around the whole shape plus one open polyline through three points taken from six
 * adjust values. Odd-numbered values give y as a share of the height and even-numbered ones give x
 * as a share of the width, both in 100000ths and not clamped. The defaults put all three points
 * left of the shape, and the last one below its bottom.
 */
package com.aspose.slides.internal.geometry2;

public class SixAdjustShape extends PresetGeometry {
    public SixAdjustShape(ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // With width 300, height 100 and the defaults: (x1, y1) = (-24.999, 18.75), (x2, y2) =
        // (-50.001, 18.75), (x3, y3) = (-140.001, 112.5).
        double y1 = GeometryMath.multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000);
        double x1 = GeometryMath.multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000);
        double y2 = GeometryMath.multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000);
        double x2 = GeometryMath.multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000);
        double y3 = GeometryMath.multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj5"), 100000);
        double x3 = GeometryMath.multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj6"), 100000);
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.closePath();
        // line through the three adjust points
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        // No closePath follows, so the polyline stays open at (x3, y3).
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        // The bounds stay at the full frame even though the default points fall outside it.
        path.setBounds(new Rectangle(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        // Values are paired y then x: adj1/adj2 form the first point, adj3/adj4 the second and
        // adj5/adj6 the third.
        adjustValues.setDefault("adj1", 18750);
        adjustValues.setDefault("adj2", -8333);
        adjustValues.setDefault("adj3", 18750);
        adjustValues.setDefault("adj4", -16667);
        adjustValues.setDefault("adj5", 112500);
        adjustValues.setDefault("adj6", -46667);
    }
}
