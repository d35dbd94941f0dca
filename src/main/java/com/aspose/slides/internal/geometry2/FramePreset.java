/*
 * Builds two closed sub-paths from elliptical arithmetic over the owner's origin and size, using
 * no adjust values. The first starts on an ellipse with radii origin/2 and size/4 and returns
 * through a smaller ellipse. The second starts at a small inset. The bounds cover the full
 * origin-by-size box.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.SystemMath;

public class FramePreset extends PresetGeometry {
    public FramePreset(ShapeContext context) {
        super(context);
    }
    @Override
    public PathGeometry buildPath() {
        // p22 is one twentieth of the shorter side; with origin 200 and size 100 it is 5, giving
        // p7 = 100 - 5 = 95 and p6 = 25 - 5 = 20.
        double p22 = GeometryMath.mulDiv(SystemMath.min(getOwner().getSize().getSize
                (), getOwner().getSize().getOrigin()), 1d, 20d);
        double p7 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, 0d
                , p22);
        double p6 = GeometryMath.addSub(getOwner().getSize().getSize() / 4d, 0d
                , p22);
        // x2r is the angle of the point at 480000 (8 degrees) on the ellipse with half the width
        // and a quarter of the height as radii.
        double x2r = GeometryMath.atan2(GeometryMath.cos(getOwner().getSize().getOrigin
                ()/ 2d, 480000d), GeometryMath.sin(getOwner().getSize().getSize() /
                4d, 480000d));
        // On the same 60000-per-degree scale as 480000, 10800000 is 180 degrees; xl2, yb2 and xr2
        // are 180 degrees minus x2r, plus twice x2r, and minus twice x2r.
        double hc2 = GeometryMath.mulDiv(x2r, 2d, 1d);
        double xl2 = GeometryMath.addSub(10800000d, 0d, x2r);
        double yb2 = GeometryMath.addSub(10800000d, hc2, 0d);
        double xr2 = GeometryMath.addSub(10800000d, 0d, hc2);
        double yh2 = GeometryMath.mulDiv(getOwner().getSize().getOrigin() / 2d, 1d, 4d);
        double xw2 = GeometryMath.mulDiv(getOwner().getSize().getSize() / 4d, 1d, 4d);
        double mid1 = GeometryMath.modulus(GeometryMath.cos(getOwner().getSize().getSize()
                / 4d, xl2), GeometryMath.sin(getOwner().getSize().getOrigin() /
                2d, xl2), 0d);
        // p5 is the polar radius ab / sqrt((b cos t)^2 + (a sin t)^2) of the ellipse with a =
        // origin/2 and b = size/4 at angle xl2, so (yb3, yt3) is that point offset from (origin/2,
        // size/4).
        double p5 = GeometryMath.mulDiv(getOwner().getSize().getOrigin() / 2d, getOwner().getSize().getSize
                () / 4d, mid1);
        double xl4 = GeometryMath.cos(p5, xl2);
        double xr4 = GeometryMath.sin(p5, xl2);
        double yb3 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, xl4, 0d);
        double yt3 = GeometryMath.addSub(getOwner().getSize().getSize() / 4d, xr4, 0d);
        // The same radius pattern is used for the smaller ellipse with radii origin/8 and size/16
        // at angle x2r, placing (xl, wr2) relative to origin/2 and size - xw2.
        double yt2 = GeometryMath.mulDiv(yh2, xw2, GeometryMath.modulus
                (GeometryMath.cos(xw2, x2r), GeometryMath.sin(yh2, x2r), 0d));
        double yb4 = GeometryMath.cos(yt2, x2r);
        double yt = GeometryMath.sin(yt2, x2r);
        double xl = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d
                , yb4, 0d);
        double wr2 = GeometryMath.addSub(GeometryMath.addSub(getOwner().getSize().getSize(), 0d, xw2)
                , yt, 0d);
        // w2 reduces to p22 because p7 is origin/2 - p22; in the example it is 100 - 95 = 5.
        double w2 = GeometryMath.addSub(getOwner().getSize().getOrigin() / 2d, 0d, p7);
        GeometryMath.mulDiv(10800000d, 2d, 1d);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(getOwner().getSize().getOrigin(), getOwner().getSize()
                .getSize(), 0, false, true);
        // first sub-path
        path.moveTo(yb3, yt3);
        path.quadTo(getOwner().getSize().getSize() / 4d, getOwner().getSize().getOrigin
                () / 2d, xl2, yb2);
        path.lineTo(xl, wr2);
        path.quadTo(xw2, yh2, x2r, xr2);
        path.closePath();
        // second sub-path
        path.moveTo(w2, getOwner().getSize().getSize() / 4d);
        path.quadTo(p6, p7, 10800000d, -21600000d);
        path.closePath();
        path.setBounds(new Rectangle(0d, 0d, getOwner().getSize().getOrigin(), getOwner()
                .getSize().getSize()));
        return path;
    }
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues avLst) {
    }
}
