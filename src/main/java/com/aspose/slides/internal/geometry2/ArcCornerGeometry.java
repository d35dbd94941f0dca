/*
 * Builds a plus-shaped closed outline of twelve points centred in the owner's frame. Each arm
 * reaches sw or sh from the centre, and the arms are 2·dr thick. buildPath reads the frame size
 * and adj1 (applyDefaults sets adj1 to 23520), then traces the outline and records its bounds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArcCornerGeometry extends PresetGeometry {

    public ArcCornerGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double adj1;
        double sw;
        double sh;
        double dr;
        double x1;
        double x2;
        double x3;
        double x4;
        double y1;
        double y2;
        double y3;
        double y4;
        // adj1 is pinned to 0..73490, the same factor used for sw and sh, so dr never exceeds the
        // shorter side times 73490/200000.
        adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), 73490.0);
        // sw and sh are 73490/200000 of the width and height. On a 200 by 100 frame, sw = 73.49
        // and sh = 36.745.
        sw = GeometryMath.mulDiv(getOwner().getFrame().getWidth(), 73490.0, 200000.0);
        sh = GeometryMath.mulDiv(getOwner().getFrame().getHeight(), 73490.0, 200000.0);
        // dr uses the shorter side. With the default 23520 on that frame, dr = 100 · 23520 /
        // 200000 = 11.76.
        dr = GeometryMath.mulDiv(Math.min(getOwner().getFrame().getHeight(),
                getOwner().getFrame().getWidth()), adj1, 200000.0);
        // x1 to x4 step from the centre by -sw, -dr, +dr and +sw. With centre x 100 and the
        // numbers above, they are 26.51, 88.24, 111.76 and 173.49.
        x1 = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, 0.0, sw);
        x2 = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, 0.0, dr);
        x3 = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, dr, 0.0);
        x4 = GeometryMath.addSub(getOwner().getFrame().getWidth() / 2.0, sw, 0.0);
        // The same steps in y from centre 50 give 13.255, 38.24, 61.76 and 86.745.
        y1 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, sh);
        y2 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, 0.0, dr);
        y3 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, dr, 0.0);
        y4 = GeometryMath.addSub(getOwner().getFrame().getHeight() / 2.0, sh, 0.0);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
        path.moveTo(x1, y2);
        path.lineTo(x2, y2);
        path.lineTo(x2, y1);
        path.lineTo(x3, y1);
        path.lineTo(x3, y2);
        path.lineTo(x4, y2);
        path.lineTo(x4, y3);
        path.lineTo(x3, y3);
        path.lineTo(x3, y4);
        path.lineTo(x2, y4);
        path.lineTo(x2, y3);
        path.lineTo(x1, y3);
        path.closePath();
        // The bounds use x1, y2, x4 and y3, which are the corners of the horizontal arm only.
        path.setBounds(new Rectangle(x1, y2, x4, y3));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj1", 23520.0);
    }
}
