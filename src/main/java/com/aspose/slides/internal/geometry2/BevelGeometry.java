/*
 * Builds the outline of a bevel-style preset shape from the frame size and the adjust values adj1,
 * adj2 and adj3, which applyDefaults sets and buildPath reads through getAdjustValues. buildPath
 * first derives a horizontal offset from adj1 and the width, and a vertical offset from adj2 and
 * the height. It then picks candidate vertices through GeometryMath.ifElse. Finally it walks one
 * closed figure around the frame: top edge, right edge, bottom edge and left edge, with each
 * corner joined by a quadTo.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class BevelGeometry extends PresetGeometry
{
    public BevelGeometry(ShapeFrame f)
    {
        super(f);
    }

    @Override
    public PathGeometry buildPath()
    {
        // adj1 is scaled against the width and adj2 against the height, each over 1E5; every
        // ifElse choice below depends on these two offsets or on dd, which is built from them.
        double bvlClampedX = GeometryMath.mulDiv(getFrame().getSize().getWidth(), getAdjustValues().get("adj1"), 1E5);
        double bvlClamped = GeometryMath.mulDiv(getFrame().getSize().getHeight(), getAdjustValues().get("adj2"), 1E5);
        double a = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, bvlClampedX, 0.0);
        double b = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, bvlClamped, 0.0);
        // c brings the horizontal offset into height units through the height-to-width ratio, so
        // dd is formed from both offsets on a common scale.
        double c = GeometryMath.mulDiv(bvlClampedX, getFrame().getSize().getHeight(), getFrame().getSize().getWidth());
        double dd = GeometryMath.addSub(MathUtil.abs(bvlClamped), 0.0, MathUtil.abs(c));
        // Each edge gets two positions measured in twelfths of its length, with factors picked by
        // ifElse from 7 or 2 and from 10 or 5; they mark where the notch points sit on that edge.
        double bvlTrueX1 = GeometryMath.ifElse(bvlClampedX, 7.0, 2.0);
        double bvlTrueX = GeometryMath.ifElse(bvlClampedX, 10.0, 5.0);
        double trueBevelClampedX1 = GeometryMath.mulDiv(getFrame().getSize().getWidth(), bvlTrueX1, 12.0);
        double trueBevelClampedX = GeometryMath.mulDiv(getFrame().getSize().getWidth(), bvlTrueX, 12.0);
        double bvlTrueY1 = GeometryMath.ifElse(bvlClamped, 7.0, 2.0);
        double bvlTrueY = GeometryMath.ifElse(bvlClamped, 10.0, 5.0);
        double trueBevelClamped1 = GeometryMath.mulDiv(getFrame().getSize().getHeight(), bvlTrueY1, 12.0);
        double trueBevelClamped = GeometryMath.mulDiv(getFrame().getSize().getHeight(), bvlTrueY, 12.0);
        // x8 through y2 are the detour points, one per edge (x3/y12 top, x4/y4 right, x2/y2
        // bottom, x8/y3 left), each picked from the candidates above according to dd and the two
        // offsets.
        double x8 = GeometryMath.ifElse(dd, 0.0, GeometryMath.ifElse(bvlClampedX, 0.0, a));
        double x3 = GeometryMath.ifElse(dd, GeometryMath.ifElse(bvlClamped, trueBevelClampedX1, a), trueBevelClampedX1);
        double x6 = GeometryMath.ifElse(bvlClampedX, a, getFrame().getSize().getWidth());
        double x4 = GeometryMath.ifElse(dd, getFrame().getSize().getWidth(), x6);
        double x2 = GeometryMath.ifElse(dd, GeometryMath.ifElse(bvlClamped, a, trueBevelClampedX1), trueBevelClampedX1);
        double y3 = GeometryMath.ifElse(dd, trueBevelClamped1, GeometryMath.ifElse(bvlClampedX, trueBevelClamped1, b));
        double y12 = GeometryMath.ifElse(dd, GeometryMath.ifElse(bvlClamped, 0.0, b), 0.0);
        double y4 = GeometryMath.ifElse(dd, trueBevelClamped1, GeometryMath.ifElse(bvlClampedX, b, trueBevelClamped1));
        double y2 = GeometryMath.ifElse(dd, GeometryMath.ifElse(bvlClamped, b, getFrame().getSize().getHeight()), getFrame().getSize().getHeight());
        // bvlPin is derived from adj3 and the shorter frame side. It sets the start height and
        // every quad control point, and through bvlFin it sets the bounds.
        double bvlPin = GeometryMath.mulDiv(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), getAdjustValues().get("adj3"), 1E5);
        // a7 is where the top edge stops before its corner curve, and b7 is where the right edge
        // stops.
        double a7 = GeometryMath.addSub(getFrame().getSize().getWidth(), 0.0, bvlPin);
        double b7 = GeometryMath.addSub(getFrame().getSize().getHeight(), 0.0, bvlPin);
        // bvlFin is the inset used for the bounds rectangle, and a8 and b8 are its far sides taken
        // from the frame size.
        double bvlFin = GeometryMath.mulDiv(bvlPin, 29289.0, 1E5);
        double a8 = GeometryMath.addSub(getFrame().getSize().getWidth(), 0.0, bvlFin);
        double b8 = GeometryMath.addSub(getFrame().getSize().getHeight(), 0.0, bvlFin);
        PathGeometry path = new PathGeometry(getFrame());
        // Only this one segment is added, so every edge below belongs to a single closed figure.
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0, bvlPin);
        path.quadTo(bvlPin, bvlPin, 1.08E7, 5.4E6);
        path.lineTo(trueBevelClampedX1, 0.0);
        // Each edge passes its two notch positions with its detour point between them, then runs
        // on to the next corner curve.
        path.lineTo(x3, y12);
        path.lineTo(trueBevelClampedX, 0.0);
        path.lineTo(a7, 0.0);
        path.quadTo(bvlPin, bvlPin, 1.62E7, 5.4E6);
        path.lineTo(getFrame().getSize().getWidth(), trueBevelClamped1);
        path.lineTo(x4, y4);
        path.lineTo(getFrame().getSize().getWidth(), trueBevelClamped);
        path.lineTo(getFrame().getSize().getWidth(), b7);
        path.quadTo(bvlPin, bvlPin, 0.0, 5.4E6);
        path.lineTo(trueBevelClampedX, getFrame().getSize().getHeight());
        path.lineTo(x2, y2);
        path.lineTo(trueBevelClampedX1, getFrame().getSize().getHeight());
        path.quadTo(bvlPin, bvlPin, 5.4E6, 5.4E6);
        path.lineTo(0.0, trueBevelClamped);
        path.lineTo(x8, y3);
        path.lineTo(0.0, trueBevelClamped1);
        path.closePath();
        // The bounds use bvlFin for both near sides and a8 and b8 for the far sides.
        path.setBounds(new Rectangle(bvlFin, bvlFin, a8, b8));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues def)
    {
        // adj1 is the only negative default; adj3 drives the corner size through bvlPin.
        def.setValue("adj1", -20833.0);
        def.setValue("adj2", 62500.0);
        def.setValue("adj3", 16667.0);
    }
}
