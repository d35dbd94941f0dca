/*
 * Builds a teardrop: three curve calls form the rounded part through the left, top and right
 * middle points. The top-right corner is replaced by a point at (x1, y1), reached through two
 * two-point steps. adj scales how far that point lies from the centre. The bounds il, ir, it and
 * ib come from the half-width and half-height with the same cos and sin argument, so adj does not
 * change them.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Teardrop preset shape: an ellipse with a pointed top-right corner.
 */
public class TeardropShape extends PresetGeometry {

    public TeardropShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.setDefault("adj", 100000.0);
    }

    @Override
    public PathGeometry buildPath() {
        double adj = GeometryMath.clamp(0.0, getAdjustments().get("adj"), 200000.0); // 0 .. 200000
        double root2 = MathUtil.sqrt(2.0);
        // tw and th are the half-width and half-height times √2, and sw and sh are adj/100000 of
        // those. With width 200, height 100 and the default adj, tw = sw ≈ 141.4 and th = sh ≈
        // 70.7.
        double tw = GeometryMath.mulDiv(getContext().getFrame().getWidth() / 2.0, root2, 1.0);
        double th = GeometryMath.mulDiv(getContext().getFrame().getHeight() / 2.0, root2, 1.0);
        double sw = GeometryMath.mulDiv(tw, adj, 100000.0);
        double sh = GeometryMath.mulDiv(th, adj, 100000.0);
        double dx1 = GeometryMath.cos(sw, 2.7E06);
        double dy1 = GeometryMath.sin(sh, 2.7E06);
        double x1 = GeometryMath.combine(getContext().getFrame().getWidth() / 2.0, dx1, 0.0);
        double y1 = GeometryMath.combine(getContext().getFrame().getHeight() / 2.0, 0.0, dy1);
        double x2 = GeometryMath.blend(getContext().getFrame().getWidth() / 2.0, x1, 2.0);
        double y2 = GeometryMath.blend(getContext().getFrame().getHeight() / 2.0, y1, 2.0);
        double idx = GeometryMath.cos(getContext().getFrame().getWidth() / 2.0, 2.7E06);
        double idy = GeometryMath.sin(getContext().getFrame().getHeight() / 2.0, 2.7E06);
        double il = GeometryMath.combine(getContext().getFrame().getWidth() / 2.0, 0.0, idx);
        double ir = GeometryMath.combine(getContext().getFrame().getWidth() / 2.0, idx, 0.0);
        double it = GeometryMath.combine(getContext().getFrame().getHeight() / 2.0, 0.0, idy);
        double ib = GeometryMath.combine(getContext().getFrame().getHeight() / 2.0, idy, 0.0);

        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        // The path starts at the left middle. After the first curve, one two-point step goes via
        // (x2, 0) to (x1, y1) and another via (width, y2) to the right middle. Two more curve
        // calls then complete the rounded part.
        path.moveTo(0.0, getContext().getFrame().getHeight() / 2.0);
        path.quadTo(getContext().getFrame().getHeight() / 2.0, getContext().getFrame().getWidth() / 2.0, 1.08E07, 5.4E06);
        path.lineTo(new Point2D(x2, 0.0), new Point2D(x1, y1));
        path.lineTo(new Point2D(getContext().getFrame().getWidth(), y2), new Point2D(getContext().getFrame().getWidth(), getContext().getFrame().getHeight() / 2.0));
        path.quadTo(getContext().getFrame().getHeight() / 2.0, getContext().getFrame().getWidth() / 2.0, 0.0, 5.4E06);
        path.quadTo(getContext().getFrame().getHeight() / 2.0, getContext().getFrame().getWidth() / 2.0, 5.4E06, 5.4E06);
        path.closePath();
        path.setBounds(new Rectangle(il, it, ir, ib));
        return path;
    }
}
