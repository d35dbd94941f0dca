/*
 * Builds one closed triangle from the owner's bounds, running from (0, size) to (0, 0) to (origin,
 * size). No adjust values are used, so applyDefaults adds none. The bounds rectangle is a fixed
 * fraction of the shape, taken from addSubtract calls with the ratios 7/12 and 11/12.
 */
package com.aspose.slides.internal.geometry2;

public class QuarterCircleGeometry extends PresetGeometry {
    public QuarterCircleGeometry(final ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double x1 = GeometryMath.addSubtract(getOwner().getBounds().getSize(), 7, 12);
        double y1 = GeometryMath.addSubtract(getOwner().getBounds().getOrigin(), 7, 12);
        double x2 = GeometryMath.addSubtract(getOwner().getBounds().getSize(), 11, 12);

        PathGeometry pathGeometry = new PathGeometry(getOwner());
        pathGeometry.addSegment(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize(), 0, false, true);
        pathGeometry.moveTo(0, getOwner().getBounds().getSize());
        pathGeometry.lineTo(0, (double) 0);
        pathGeometry.lineTo(getOwner().getBounds().getOrigin(), getOwner().getBounds().getSize());
        pathGeometry.closePath();
        PathGeometry pathGeometry1 = pathGeometry;
        // The first value is the origin divided by 12; for example, an origin of 120 gives 10.
        pathGeometry1.setBounds(new Rectangle(getOwner().getBounds().getOrigin() / 12, x1, y1, x2));
        return pathGeometry1;
    }

    /**
     * Left empty because buildPath reads no adjust values.
     */
    @Override
    protected void applyDefaults(final GeometryMath.AdjustValues guideList) {
    }
}
