/*
 * Produces a stroked, unfilled PathGeometry2 of three figures from a single adjustment, "adj".
 * buildPath bounds "adj" with clampToRange, derives offsets and ifElse selections from it, and
 * turns two of those values into points from the frame's half width and half height. It then emits
 * the figures in order, each begun with startFigure and addPoint. copy, which cloneT also uses,
 * builds a fresh instance holding only the "adj" value, and applyDefaults registers its default.
 */
package com.aspose.slides.internal.geometry2;

public class DualPathGeometry extends ScaledPathGeometry {
    @Override
    public Object cloneT() {
        return copy();
    }
    
    @Override
    public int getShapeType() {
        return 12;
    }
    
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjValues) {
        // 10800000 sits near the middle of the 0 to 21599999 range that buildPath passes to
        // clampToRange with "adj".
        adjValues.defineDefault("adj", 10800000.0);
    }
    
    @Override
    public GeometryBase2 copy() {
        DualPathGeometry instance = new DualPathGeometry();
        instance.getAdjustments().setAdjustment("adj", getAdjustments().getAdjustment("adj"));
        return instance;
    }
    
    @Override
    public PathGeometry2 buildPath() {
        double x0 = GeometryMath.clampToRange(0, getAdjustments().getAdjustment("adj"), 21599999);
        // x1, x2 and x3 are x0 taken from 5400000, 10800000 and 16200000 by addSub. With the
        // default "adj" of 10800000 they come to -5400000, 0 and 5400000.
        double x1 = GeometryMath.addSub(5400000, 0, x0);
        double x2 = GeometryMath.addSub(10800000, 0, x0);
        double x3 = GeometryMath.addSub(16200000, 0, x0);
        // x4 is picked by ifElse tests nested on x0, x1, x2 and x3 in that order. Its candidates
        // are 21600000 - x0, 10800000, x0 and 0. x5 is then chosen between 21600000 - x4 and 0 by
        // a test on x4.
        double x4 = GeometryMath.ifElse(x0,
                GeometryMath.ifElse(x1, GeometryMath.addSub(21600000, 0, x0),
                        GeometryMath.ifElse(x2, 10800000, GeometryMath.ifElse(x3, x0, 0))), 0);
        double x5 =
                GeometryMath.ifElse(x4, GeometryMath.addSub(21600000, 0, x4), 0);
        // x6 uses the same nesting of tests as x4. Its candidates are twice x1, 10800000, minus
        // twice x3 and -10800000, with 10800000 when the x0 test falls through. x7 is its
        // negation.
        double x6 = GeometryMath.ifElse(x0,
                GeometryMath.ifElse(x1, GeometryMath.scale(x1, 2, 1),
                        GeometryMath.ifElse(x2, 10800000,
                                GeometryMath.ifElse(x3, GeometryMath.addSub(0, 0, GeometryMath.scale(x3, 2, 1)),
                                        GeometryMath.addSub(0, 0, 10800000)))), 10800000);
        double x7 = GeometryMath.addSub(0, 0, x6);
        // Both pairs below use the same test on x2 with their candidates in opposite order, so the
        // first and third figures receive them in swapped order.
        double x9 = GeometryMath.ifElse(x2, x4, x5);
        double x8 = GeometryMath.ifElse(x2, x5, x4);
        double x11 = GeometryMath.ifElse(x2, x7, x6);
        double x10 = GeometryMath.ifElse(x2, x6, x7);

        // x14, y3 is built from x9 with the half width and half height and then offset from the
        // frame centre. It becomes the start of the third figure, just as x17, y6 below, built
        // from x8, starts the first.
        double x12 = GeometryMath.sin(getContext().getFrame().getWidth() / 2, x9);
        double y1 = GeometryMath.cos(getContext().getFrame().getHeight() / 2, x9);
        double x13 = GeometryMath.cat2(getContext().getFrame().getWidth() / 2, y1, x12);
        double y2 = GeometryMath.sat2(getContext().getFrame().getHeight() / 2, y1, x12);
        double x14 = GeometryMath.addSub(getContext().getFrame().getWidth() / 2, x13, 0);
        double y3 = GeometryMath.addSub(getContext().getFrame().getHeight() / 2, y2, 0);

        double x15 = GeometryMath.sin(getContext().getFrame().getWidth() / 2, x8);
        double y4 = GeometryMath.cos(getContext().getFrame().getHeight() / 2, x8);
        double x16 = GeometryMath.cat2(getContext().getFrame().getWidth() / 2, y4, x15);
        double y5 = GeometryMath.sat2(getContext().getFrame().getHeight() / 2, y4, x15);
        double x17 = GeometryMath.addSub(getContext().getFrame().getWidth() / 2, x16, 0);
        double y6 = GeometryMath.addSub(getContext().getFrame().getHeight() / 2, y5, 0);

        double x18 = GeometryMath.sin(getContext().getFrame().getWidth() / 2, getAdjustments().getAdjustment("adj"));
        double y7 = GeometryMath.cos(getContext().getFrame().getHeight() / 2, getAdjustments().getAdjustment("adj"));
        double x19 = GeometryMath.cat2(getContext().getFrame().getWidth() / 2, y7, x18);
        double y8 = GeometryMath.sat2(getContext().getFrame().getHeight() / 2, y7, x18);
        double x20 = GeometryMath.addSub(getContext().getFrame().getWidth() / 2, x19, 0);
        double y9 = GeometryMath.addSub(getContext().getFrame().getHeight() / 2, y8, 0);

        PathGeometry2 path = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        path.startFigure();
        // addPoint keeps the figure that startFigure just appended unless that figure already
        // holds content, in which case it starts another.
        path.addPoint(x17, y6);

        // PathGeometry2.quadTo forwards its four arguments unchanged to the current figure's
        // cubicTo.
        path.quadTo(getContext().getFrame().getHeight() / 2, getContext().getFrame().getWidth() / 2, x8, x10);

        path.startFigure();
        // The second figure gets the points (0, h/2) and (width, h/2), both on the frame's
        // horizontal midline.
        path.addPoint(0, getContext().getFrame().getHeight() / 2);
        path.moveTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight() / 2);

        path.startFigure();
        path.addPoint(x14, y3);

        // The third figure uses x9 and x11 where the first used x8 and x10.
        path.quadTo(getContext().getFrame().getHeight() / 2, getContext().getFrame().getWidth() / 2, x9, x11);
        return path;
    }
}
