/*
 * Draws a frame around the whole shape plus two open strokes: a vertical bar at x1 and a line from
 * (x1, y1) to (x2, y2). Each adjust value is a share of the height or width in 100000ths, with
 * adj1 and adj3 giving y and adj2 and adj4 giving x. The defaults place the points left of the
 * shape and below its bottom.
 */
package com.aspose.slides.internal.geometry2;

public class FourAdjustShape extends PresetGeometry {
    public FourAdjustShape(ShapeContext ctx) {
        super(ctx);
    }

    @Override
    public PathGeometry buildPath() {
        // No value is clamped, so negative values or values above 100000 land outside the shape.
        // With width 200, height 100 and the defaults: y1 18.75, x1 -16.666, y2 112.5, x2 -76.666.
        double y1 = GeometryMath.multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj1"), 100000);
        double x1 = GeometryMath.multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj2"), 100000);
        double y2 = GeometryMath.multiplyDivide(getContext().getSize().getHeight(), getAdjustValues().getValue("adj3"), 100000);
        double x2 = GeometryMath.multiplyDivide(getContext().getSize().getWidth(), getAdjustValues().getValue("adj4"), 100000);
        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getSize().getWidth(), 0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        path.lineTo(0, getContext().getSize().getHeight());
        path.closePath();
        // vertical accent bar
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, 0);
        path.lineTo(x1, getContext().getSize().getHeight());
        // The second stroke is left open, so the line ends at (x2, y2) and is not joined back.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        // The bounds stay at the full frame even when the strokes reach outside it.
        path.setBounds(new Rectangle(0, 0, getContext().getSize().getWidth(), getContext().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 18750);
        adjustValues.setDefault("adj2", -8333);
        adjustValues.setDefault("adj3", 112500);
        adjustValues.setDefault("adj4", -38333);
    }
}
