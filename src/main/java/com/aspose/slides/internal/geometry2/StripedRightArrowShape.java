/*
 * Builds a right arrow preceded by two thin stripes at its tail. applyDefaults seeds adj1 and
 * adj2, and buildPath clamps both. adj1 sets the body thickness and adj2 the head length.
 * buildPath then emits three closed figures: two stripes and the body with its head. The stripe
 * positions and the body start are fractions of the shorter frame side, so they keep their size
 * when the shape is stretched along one axis.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Right arrow preset shape with two stripes at its tail.
 */
public class StripedRightArrowShape extends PresetGeometry {

    public StripedRightArrowShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.setDefault("adj1", 50000.0);
        adjustments.setDefault("adj2", 50000.0);
    }

    @Override
    public PathGeometry buildPath() {
        // maxAdj2 scales 84375 by the width over the shorter side, so the head length dx5 never
        // exceeds 0.84375 of the width. For example, width 200 and height 100 give maxAdj2 =
        // 168750 and dx5 at most 168.75.
        double maxAdj2 = GeometryMath.mulDiv(84375.0, getContext().getFrame().getWidth(), MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()));
        // adj1 sets the body band: dy1 is adj1/200000 of the height, and y1 and y2 sit dy1 above
        // and below the middle. With height 100 and the default 50000, dy1 = 25, y1 = 25 and y2 =
        // 75.
        double adj1 = GeometryMath.clamp(0.0, getAdjustments().get("adj1"), 100000.0); // 0 .. 100000
        double adj2 = GeometryMath.clamp(0.0, getAdjustments().get("adj2"), maxAdj2);
        // The body starts at 5/32 of the shorter side. This leaves a gap of 1/32 after the second
        // stripe, which ends at 1/8.
        double x4 = GeometryMath.mulDiv(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), 5.0, 32.0);
        double dx5 = GeometryMath.mulDiv(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), adj2, 100000.0);
        double x5 = GeometryMath.combine(getContext().getFrame().getWidth(), 0.0, dx5);
        double dy1 = GeometryMath.mulDiv(getContext().getFrame().getHeight(), adj1, 200000.0);
        double y1 = GeometryMath.combine(getContext().getFrame().getHeight() / 2.0, 0.0, dy1);
        double y2 = GeometryMath.combine(getContext().getFrame().getHeight() / 2.0, dy1, 0.0);
        // dx6 is dx5 scaled by dy1 over half the height. With height 100, dy1 = 25 and dx5 = 50,
        // this gives dx6 = 25.
        double dx6 = GeometryMath.mulDiv(dy1, dx5, getContext().getFrame().getHeight() / 2.0);
        double x6 = GeometryMath.combine(getContext().getFrame().getWidth(), 0.0, dx6);

        PathGeometry path = new PathGeometry(getContext());
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        // The first stripe spans x from 0 to 1/32 of the shorter side, and the second from 1/16 to
        // 1/8. Both share the body's y1..y2 band.
        path.moveTo(0.0, y1);
        path.lineTo(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 32.0, y1);
        path.lineTo(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 32.0, y2);
        path.lineTo(0.0, y2);
        path.closePath();
        path.moveTo(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 16.0, y1);
        path.lineTo(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 8.0, y1);
        path.lineTo(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 8.0, y2);
        path.lineTo(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()) / 16.0, y2);
        path.closePath();
        // The body runs from x4 along y1 to x5, up to the top edge, to the tip at the right
        // middle, down to the bottom edge, and back along y2.
        path.moveTo(x4, y1);
        path.lineTo(x5, y1);
        path.lineTo(x5, 0.0);
        path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight() / 2.0);
        path.lineTo(x5, getContext().getFrame().getHeight());
        path.lineTo(x5, y2);
        path.lineTo(x4, y2);
        path.closePath();
        // The bounds take x4 and y1 as left and top and x6 and y2 as the opposite values, so they
        // stay inside the band and short of the tip.
        path.setBounds(new Rectangle(x4, y1, x6, y2));
        return path;
    }
}
