/*
 * Builds a curved arrow as one closed figure. The figure starts at the bottom-left corner and
 * takes a two-point step up to B near the top. It then passes C on the top edge, the tip on the
 * right edge at yD, then E and F below the head, and returns to the start with a second two-point
 * step. adj1 sets the thickness ad1 as a fraction of the height, and adj2 sets the head length ad2
 * as a fraction of the shorter side. The bounds cover the whole frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Curved arrow preset shape that sweeps from the bottom-left corner to a head at the right.
 */
public class SwooshArrowShape extends PresetGeometry {

    public SwooshArrowShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.setDefault("adj1", 25000.0);
        adjustments.setDefault("adj2", 16667.0);
    }

    @Override
    public PathGeometry buildPath() {
        double adj1 = GeometryMath.clamp(1.0, getAdjustments().get("adj1"), 75000.0); // 1 .. 75000
        // maxAdj2 = 70000 × width / shorter side, so the head length ad2 stays at most 70% of the
        // width. For example, width 400 and height 200 give maxAdj2 = 140000 and ad2 at most 280.
        double maxAdj2 = GeometryMath.mulDiv(70000.0, getContext().getFrame().getWidth(), MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()));
        double adj2 = GeometryMath.clamp(0.0, getAdjustments().get("adj2"), maxAdj2);
        double ad1 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), adj1, 100000.0);
        double ad2 = GeometryMath.mulDiv(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), adj2, 100000.0);
        double xB = GeometryMath.combine(getContext().getFrame().getWidth(), 0.0, ad2);
        // B is where the upper curve meets the head. It sits one eighth of the shorter side below
        // the top.
        double yB = GeometryMath.combine(0.0, Math.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 8.0, 0.0);
        // The same alfa is passed to GeometryMath.tan with one eighth of the shorter side (giving
        // dx0) and with ad1 (giving dx1). These are the horizontal offsets used for C, E and F.
        double alfa = GeometryMath.mulDiv(5.4E06, 1.0, 14.0);
        double dx0 = GeometryMath.tan(Math.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 8.0, alfa);
        // C lies dx0 left of B on the top edge. F is ad1 below B and dx1 right of it. E is one
        // eighth of the shorter side below F and dx0 further right.
        double xC = GeometryMath.combine(xB, 0.0, dx0);
        double dx1 = GeometryMath.tan(ad1, alfa);
        double yF = GeometryMath.combine(yB, ad1, 0.0);
        double xF = GeometryMath.combine(xB, dx1, 0.0);
        double xE = GeometryMath.combine(xF, dx0, 0.0);
        double yE = GeometryMath.combine(yF, Math.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 8.0, 0.0);
        // yD is half of yE minus a twentieth of the height. With width 400, height 200 and default
        // adj1: ad1 = 50, yB = 25, yF = 75, yE = 100, so yD = 40.
        double yD = GeometryMath.combine(0.0, GeometryMath.mulDiv(GeometryMath.combine(yE, 0.0, 0.0), 1.0, 2.0), GeometryMath.mulDiv(getContext().getFrame().getHeight(), 1.0, 20.0));
        double dy2 = GeometryMath.mulDiv(getContext().getFrame().getHeight() / 6.0, 1.0, 1.0);
        // yC1 is a third of the height and yC2 is yF plus a twelfth of it; with height 200 and yF
        // 75 these are about 66.7 and 81.7. They pair with x = width/6 and width/4 as the first
        // points of the two two-point steps.
        double yC1 = GeometryMath.combine(getContext().getFrame().getHeight() / 6.0, dy2, 0.0);
        double wStart = getContext().getFrame().getWidth();
        double yC2 = GeometryMath.combine(yF, GeometryMath.mulDiv(getContext().getFrame().getHeight() / 6.0, 1.0, 2.0), 0.0);
        double wEnd = getContext().getFrame().getWidth();

        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        path.moveTo(0.0, getContext().getFrame().getHeight());
        path.lineTo(new Point2D(wStart / 6.0, yC1), new Point2D(xB, yB));
        path.lineTo(xC, 0.0);
        path.lineTo(getContext().getFrame().getWidth(), yD);
        path.lineTo(xE, yE);
        path.lineTo(xF, yF);
        path.lineTo(new Point2D(wEnd / 4.0, yC2), new Point2D(0.0, getContext().getFrame().getHeight()));
        path.closePath();
        path.setBounds(new Rectangle(0.0, 0.0, getContext().getFrame().getWidth(), getContext().getFrame().getHeight()));
        return path;
    }
}
