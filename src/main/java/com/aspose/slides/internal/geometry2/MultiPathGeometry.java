/*
 * Draws a fixed outline of curves and straight runs whose size follows only the shorter frame
 * side, centred on the frame, with no adjustments. buildPath derives every radius and offset from
 * k, then writes one PathGeometry in four addSegment groups. The groups are the frame rectangle
 * followed by the outline under kind 0, the outline again under kind 1, the outline once more
 * under kind 5, and the rectangle again under kind 5.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class MultiPathGeometry extends PresetGeometry {
    public MultiPathGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public PathGeometry buildPath() {
        // a is 3/8 of the shorter frame side and k is 3/4 of it. Every radius and offset is a fixed
        // fraction of k. For example, an 800 by 400 frame gives k = 300, jr ≈ 42.9 and gr ≈ 85.7.
        double a = GeometryMath.scale(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), 3, 8);
        // x1 is half the height less a, and y1 is half the width less a. For the 800 by 400 frame
        // that gives x1 = 50 and y1 = 250.
        double x1 = GeometryMath.addSub(getContext().getFrame().getHeight() / 2, 0, a);
        double y1 = GeometryMath.addSub(getContext().getFrame().getWidth() / 2, 0, a);
        double k = GeometryMath.scale(MathUtil.min(getContext().getFrame().getHeight(), getContext().getFrame().getWidth()), 3, 4);
        double jr = GeometryMath.scale(k, 1, 7);
        double hr = GeometryMath.scale(k, 3, 14);
        double gr = GeometryMath.scale(k, 2, 7);
        double dr = GeometryMath.scale(k, 3, 7);
        double cr = GeometryMath.scale(k, 4, 7);
        // The same frame gives x6 ≈ 182.1, x7 = 225 and x8 ≈ 235.7.
        double x6 = GeometryMath.scale(k, 17, 28);
        double x7 = GeometryMath.scale(k, 21, 28);
        double x8 = GeometryMath.scale(k, 11, 14);
        // The x-named offsets grow from x1 and the y-named ones from y1. In the example, x2 ≈
        // 135.7, x3 ≈ 232.1, x5 = 275, x4 ≈ 285.7, y2 ≈ 314.3, y3 ≈ 378.6 and y5 ≈ 421.4.
        double x2 = GeometryMath.addSub(x1, gr, 0);
        double x3 = GeometryMath.addSub(x1, x6, 0);
        double x5 = GeometryMath.addSub(x1, x7, 0);
        double x4 = GeometryMath.addSub(x1, x8, 0);
        double y2 = GeometryMath.addSub(y1, hr, 0);
        double y3 = GeometryMath.addSub(y1, dr, 0);
        double y5 = GeometryMath.addSub(y1, cr, 0);
        // In the example, xr ≈ 21.4 and yr ≈ 32.1.
        double xr = GeometryMath.scale(k, 1, 14);
        double yr = GeometryMath.scale(k, 3, 28);
        PathGeometry path = new PathGeometry(getContext());
        // No addSegment call comes between the rectangle and the outline, so segment 0 holds both.
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, false);
        path.moveTo(0, 0);
        path.lineTo(getContext().getFrame().getWidth(), 0);
        path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        path.lineTo(0, getContext().getFrame().getHeight());
        path.closePath();
        // moveTo and lineTo take y-named values as x and x-named values as y. The values built
        // from the width therefore place points horizontally, and those built from the height
        // place them vertically.
        path.moveTo(y2, x2);
        path.quadTo(gr, gr, 10800000, 10800000);
        path.quadTo(hr, jr, 0, 5400000);
        path.quadTo(yr, xr, 16200000, -5400000);

        
        path.lineTo(y5, x5);
        path.lineTo(y3, x5);
        path.lineTo(y3, x3);
        path.quadTo(hr, jr, 10800000, 5400000);
        path.quadTo(yr, xr, 5400000, -5400000);
        path.quadTo(jr, jr, 0, -10800000);
        path.closePath();
        // A second closed figure starts at the horizontal centre, x4 down, and is a single quadTo
        // with yr for both of its first two arguments.
        path.moveTo(getContext().getFrame().getWidth() / 2, x4);
        path.quadTo(yr, yr, 16200000, 21600000);
        path.closePath();
        // From here the same outline is written again under kind 1, and again under kind 5 from
        // the next addSegment. An edit to the outline has to be made in all three copies to keep
        // them matching.
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 1, false, false);
        path.moveTo(y2, x2);
        path.quadTo(gr, gr, 10800000, 10800000);
        path.quadTo(hr, jr, 0, 5400000);
        path.quadTo(yr, xr, 16200000, -5400000);
        path.lineTo(y5, x5);
        path.lineTo(y3, x5);
        path.lineTo(y3, x3);
        path.quadTo(hr, jr, 10800000, 5400000);
        path.quadTo(yr, xr, 5400000, -5400000);
        path.quadTo(jr, jr, 0, -10800000);
        path.closePath();
        path.moveTo(getContext().getFrame().getWidth() / 2, x4);
        path.quadTo(yr, yr, 16200000, 21600000);
        path.closePath();
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        path.moveTo(y2, x2);
        path.quadTo(gr, gr, 10800000, 10800000);
        path.quadTo(hr, jr, 0, 5400000);
        path.quadTo(yr, xr, 16200000, -5400000);
        path.lineTo(y5, x5);
        path.lineTo(y3, x5);
        path.lineTo(y3, x3);
        path.quadTo(hr, jr, 10800000, 5400000);
        path.quadTo(yr, xr, 5400000, -5400000);
        path.quadTo(jr, jr, 0, -10800000);
        path.closePath();
        path.moveTo(getContext().getFrame().getWidth() / 2, x4);
        path.quadTo(yr, yr, 16200000, 21600000);
        path.closePath();
        // A last kind-5 segment retraces the frame rectangle.
        path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
        path.moveTo(0, 0);
        path.lineTo(getContext().getFrame().getWidth(), 0);
        path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
        path.lineTo(0, getContext().getFrame().getHeight());
        path.closePath();
        path.setBounds(new Rectangle((double)0, 0, getContext().getFrame().getWidth() - 0, getContext().getFrame().getHeight() - 0));
        return path;
    }

    /**
     * No adjustments are defined, and buildPath reads none, so the outline depends only on the
     * frame size.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
    }
}
