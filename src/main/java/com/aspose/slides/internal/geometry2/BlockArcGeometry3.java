/*
 * Builds a thick circular band segment inside the frame's ellipse from three adjust values: a
 * start angle (adj1), an end angle (adj2) and a band thickness (adj3). buildPath pins these values
 * and finds the band's end points on an outer ellipse and on an inner ellipse shrunk by the
 * thickness. It then works out the bounding extremes and emits one closed figure: a move to the
 * outer start, an outer curve, a line inward and an inner curve back. applyDefaults writes
 * starting values for the three adjusts into a guide set.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class BlockArcGeometry3 extends PresetGeometry {
    public BlockArcGeometry3(ShapeFrame frame) {
        super(frame);
    }

    @Override
    public PathGeometry buildPath() {
        // Angles are in 60000ths of a degree. They are pinned just below 21600000, one full turn,
        // so a full circle cannot be set. adj3 is pinned to 0..50000, at most half the shorter
        // frame side.
        double adj1 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), 21599999.0);
        double adj2 = GeometryMath.pin(0.0, getAdjustValues().get("adj2"), 21599999.0);
        double adj3 = GeometryMath.pin(0.0, getAdjustValues().get("adj3"), 50000.0);
        // ang is the sweep from adj1 to adj2, and val adds a full turn when that sweep is zero or
        // negative. For adj1 = 10800000 and adj2 = 0, ang is -10800000 and val is 10800000, half a
        // turn; for equal angles val is a full 21600000.
        double ang = GeometryMath.addSubtract(adj2, 0.0, adj1);
        double val = GeometryMath.ifElse(ang, ang, GeometryMath.addSubtract(ang, 2.16E7, 0.0));
        // dy2 is the negated sweep, so the inner curve runs back from adj2 toward adj1.
        double dy2 = GeometryMath.addSubtract(0.0, 0.0, val);
        // The outer end points come from the frame's half width and half height at each angle:
        // aX1,aY1 lies at adj1 and aX2,aY2 at adj2.
        double x1 = GeometryMath.sin(getFrame().getSize().getWidth() / 2.0, adj1);
        double y1 = GeometryMath.cos(getFrame().getSize().getHeight() / 2.0, adj1);
        double x2 = GeometryMath.sin(getFrame().getSize().getWidth() / 2.0, adj2);
        double y2 = GeometryMath.cos(getFrame().getSize().getHeight() / 2.0, adj2);
        double x1t = GeometryMath.cat2(getFrame().getSize().getWidth() / 2.0, y1, x1);
        double y1t = GeometryMath.sat2(getFrame().getSize().getHeight() / 2.0, y1, x1);
        double x2t = GeometryMath.cat2(getFrame().getSize().getWidth() / 2.0, y2, x2);
        double y2t = GeometryMath.sat2(getFrame().getSize().getHeight() / 2.0, y2, x2);
        double aX1 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x1t, 0.0);
        double aY1 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y1t, 0.0);
        double aX2 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x2t, 0.0);
        double aY2 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y2t, 0.0);
        // The thickness scales against the shorter side. With adj3 at 25000 on a 200 by 100 frame
        // it is 100 * 25000 / 100000 = 25.
        double thickness = GeometryMath.select(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj3, 100000.0);
        // These are the inner ellipse's half axes, the outer half axes minus the thickness. With
        // adj3 at its 50000 limit on a square frame, both reach zero.
        double shortLen = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, 0.0, thickness);
        double innerHalfHeight = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, 0.0, thickness);
        // The inner point suffixes are swapped: iX1,iY1 lies at adj2, where the outer curve ends,
        // and iX2,iY2 lies at adj1.
        double x1t_ = GeometryMath.sin(shortLen, adj2);
        double y1t_ = GeometryMath.cos(innerHalfHeight, adj2);
        double x2t_ = GeometryMath.sin(shortLen, adj1);
        double y2t_ = GeometryMath.cos(innerHalfHeight, adj1);
        double x1t_f = GeometryMath.cat2(shortLen, y1t_, x1t_);
        double y1t_f = GeometryMath.sat2(innerHalfHeight, y1t_, x1t_);
        double x2t_f = GeometryMath.cat2(shortLen, y2t_, x2t_);
        double y2t_f = GeometryMath.sat2(innerHalfHeight, y2t_, x2t_);
        double iX1 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x1t_f, 0.0);
        double iY1 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y1t_f, 0.0);
        double iX2 = GeometryMath.addSubtract(getFrame().getSize().getWidth() / 2.0, x2t_f, 0.0);
        double iY2 = GeometryMath.addSubtract(getFrame().getSize().getHeight() / 2.0, y2t_f, 0.0);
        // x is positive only when the sweep passes the 0-degree mark measured from adj1; width is
        // then the frame width, otherwise the largest end-point x. With adj1 = 10800000 and val =
        // 10800000, x is 0, so minX is used.
        double x = GeometryMath.addSubtract(val, 0.0, GeometryMath.addSubtract(2.16E7, 0.0, adj1));
        double minX = MathUtil.max(MathUtil.max(aX1, iX1), MathUtil.max(aX2, iX2));
        double width = GeometryMath.ifElse(x, getFrame().getSize().getWidth(), minX);
        // ma1 is the distance from adj1 to the 90-degree mark. When adj1 is already past that
        // mark, 27000000 minus adj1 adds a full turn so the distance stays positive. ma2 and ma3
        // do the same for 180 and 270 degrees.
        double ma1 = GeometryMath.addSubtract(5.4E6, 0.0, adj1);
        double y = GeometryMath.addSubtract(val, 0.0, GeometryMath.ifElse(ma1, ma1, GeometryMath.addSubtract(2.7E7, 0.0, adj1)));
        double minY = MathUtil.max(MathUtil.max(aY1, iY1), MathUtil.max(aY2, iY2));
        double height = GeometryMath.ifElse(y, getFrame().getSize().getHeight(), minY);
        double ma2 = GeometryMath.addSubtract(1.08E7, 0.0, adj1);
        // left and top drop to 0 when the sweep crosses 180 or 270 degrees; otherwise they are the
        // smallest end-point coordinate.
        double left = GeometryMath.ifElse(GeometryMath.addSubtract(val, 0.0, GeometryMath.ifElse(ma2, ma2, GeometryMath.addSubtract(3.24E7, 0.0, adj1))), 0.0, MathUtil.min(MathUtil.min(aX1, iX1), MathUtil.min(aX2, iX2)));
        double ma3 = GeometryMath.addSubtract(1.62E7, 0.0, adj1);
        double top = GeometryMath.ifElse(GeometryMath.addSubtract(val, 0.0, GeometryMath.ifElse(ma3, ma3, GeometryMath.addSubtract(3.78E7, 0.0, adj1))), 0.0, MathUtil.min(MathUtil.min(aY1, iY1), MathUtil.min(aY2, iY2)));
        GeometryMath.intersect(aX1, iX2, 2.0);
        GeometryMath.intersect(aY1, iY2, 2.0);
        GeometryMath.intersect(aX2, iX1, 2.0);
        GeometryMath.intersect(aY2, iY1, 2.0);
        GeometryMath.intersect(GeometryMath.addSubtract(adj1, 0.0, 5.4E6), GeometryMath.addSubtract(adj2, 5.4E6, 0.0), 2.0);
        PathGeometry path = new PathGeometry(getFrame());
        path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path.moveTo(aX1, aY1);
        // The outer curve takes height before width, starts at adj1 and sweeps val.
        path.quadTo(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getWidth() / 2.0, adj1, val);
        path.lineTo(iX1, iY1);
        path.quadTo(innerHalfHeight, shortLen, adj2, dy2);
        path.closePath();
        // width and height here hold the right and bottom coordinates computed above.
        path.setBounds(new Rectangle(left, top, width, height));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues guides) {
        // Defaults give a half-turn start, a zero end angle and a band a quarter of the shorter
        // side thick.
        guides.set("adj1", 10800000.0);
        guides.set("adj2", 0.0);
        guides.set("adj3", 25000.0);
    }
}
