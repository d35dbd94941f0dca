/*
 * Builds a closed outline from two adjustments, adj1 and adj2, whose defaults applyDefaults
 * supplies. buildPath pins both values and scales them by the frame height and width into
 * coordinates. It then traces two cubic curves along a top edge at y=s1, a straight line down to
 * y=s5, and two cubic curves back along that lower edge, and sets the bounds from the same values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class PresetVariant1Geometry extends PresetGeometry {
    public PresetVariant1Geometry(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public PathGeometry buildPath() {
        // Every later value comes from these pinned copies, so a stored adj1 or adj2 outside its
        // pin range never reaches the path.
        double adjustValue = GeometryFormulas.pin(0.0, getAdjustValues().get("adj1"), 12500.0);
        double adjustValue2 = GeometryFormulas.pin(-10000.0, getAdjustValues().get("adj2"), 10000.0);

        // s1 is the y of the top edge, scaled from the height by adj1; height 1000 and the default
        // 6250 give 62.5.
        double s1 = GeometryFormulas.multDiv(getFrame().getSize().getHeight(), adjustValue, 100000.0);

        // Control points sit bottomSegment above and below each edge; in that example it is
        // 208.33, giving control y values -145.83 and 270.83.
        double bottomSegment = GeometryFormulas.multDiv(s1, 10.0, 3.0);
        double bottomTopPoint = GeometryFormulas.addSub(s1, 0, bottomSegment);
        double bottomBottomPoint = GeometryFormulas.addSub(s1, bottomSegment, 0);

        // s5 places the lower edge the same distance up from the frame bottom as s1 lies down from
        // the top, 937.5 in the example.
        double s5 = GeometryFormulas.addSub(getFrame().getSize().getHeight(), 0, s1);

        double topTopPoint = GeometryFormulas.addSub(s5, 0, bottomSegment);
        double s23 = GeometryFormulas.addSub(s5, bottomSegment, 0);

        // s6 uses divisor 50000 and s24 uses 100000, so for the same adj2 s6 is twice s24; with
        // the default adj2 of 0 both are 0.
        double s24 = GeometryFormulas.multDiv(getFrame().getSize().getWidth(), adjustValue2, 100000.0);
        double s6 = GeometryFormulas.multDiv(getFrame().getSize().getWidth(), adjustValue2, 50000.0);
        double s7 = MathUtil.abs(s24);
        double s8 = GeometryFormulas.mulSub(s6, 0, s6);
        double s9 = GeometryFormulas.addSub(0, 0, s8);
        double s10 = GeometryFormulas.mulSub(s6, s6, 0);
        double s11 = GeometryFormulas.addSub(getFrame().getSize().getWidth(), 0, s10);
        double s12 = GeometryFormulas.sqrtSum(s8, s11, 6.0);
        double s13 = GeometryFormulas.addSub(s9, s12, 0);
        double s14 = GeometryFormulas.sqrtSum(s8, s11, 3.0);
        double topLineSecondPoint = GeometryFormulas.addSub(s9, s14, 0);
        double s16 = GeometryFormulas.sqrtSum(s9, s11, 2.0);
        double s17 = GeometryFormulas.addSub(s16, s12, 0);
        double topLineFirstPoint = GeometryFormulas.sqrtSum(s17, s11, 2.0);
        double s19 = GeometryFormulas.addSub(0, s10, 0);
        double topRightPoint = GeometryFormulas.addSub(getFrame().getSize().getWidth(), s8, 0);
        double s21 = GeometryFormulas.addSub(s19, s12, 0);
        double s22 = GeometryFormulas.addSub(s19, s14, 0);
        double topLineArcOffset = GeometryFormulas.sqrtSum(s19, topRightPoint, 2.0);
        double offSet = GeometryFormulas.addSub(topLineArcOffset, s12, 0);
        double s25 = GeometryFormulas.sqrtSum(offSet, topRightPoint, 2);
        double s26 = GeometryFormulas.addSub(getFrame().getSize().getWidth(), 0, s7);
        double s27 = GeometryFormulas.addSub(getFrame().getSize().getWidth() / 2, s24, 0);
        double s29 = MathUtil.min(s9, s19);
        double s30 = MathUtil.max(s11, topRightPoint);
        // r and b reuse height and adj1 with divisor 50000, giving 125 and 875 in the example,
        // which lies inside the two curved edges.
        double r = GeometryFormulas.multDiv(getFrame().getSize().getHeight(), adjustValue, 50000.0);
        double b = GeometryFormulas.addSub(getFrame().getSize().getHeight(), 0, r);

        PathGeometry path = new PathGeometry(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path.moveTo(s9, s1);
        // Each cubicToPoints takes two control points, then the end point, and continues from the
        // current point.
        path.cubicToPoints(
                new Point2D(s13, bottomTopPoint),
                new Point2D(topLineSecondPoint, bottomBottomPoint),
                new Point2D(s16, s1));
        path.cubicToPoints(
                new Point2D(s17, bottomTopPoint),
                new Point2D(topLineFirstPoint, bottomBottomPoint),
                new Point2D(s11, s1));
        // The right side is straight, from the end of the top edge down to y=s5.
        path.lineTo(topRightPoint, s5);
        path.cubicToPoints(
                new Point2D(s25, s23),
                new Point2D(offSet, topTopPoint),
                new Point2D(topLineArcOffset, s5));

        // closePath draws the left side from (s19, s5) back to the start (s9, s1).
        path.cubicToPoints(
                new Point2D(s22, s23),
                new Point2D(s21, topTopPoint),
                new Point2D(s19, s5));
        path.closePath();

        path.setBounds(new Rectangle(
                s29,
                r,
                s30,
                b));

        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues list) {
        // adj1 starts at half its 12500 cap and adj2 at 0, the middle of its range.
        list.add("adj1", 6250.0);
        list.add("adj2", 0.0);
    }
}
