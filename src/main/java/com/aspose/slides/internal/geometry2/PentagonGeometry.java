/*
 * Builds a closed five-point outline on a 10-by-10 grid: a full-width top edge, sides down to y =
 * 8, and a point at (5,10).
 */
package com.aspose.slides.internal.geometry2;

public class PentagonGeometry extends PresetGeometry {
    public PentagonGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double sizeY = GuideFormulas.multiplyDivide(getOwner().getSize().getHeight(), 4.0D, 5.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(10.0D, 10.0D, 0, false, true);

        {
            path.moveTo(0.0D, 0.0D);
            path.lineTo(10.0D, 0.0D);
            path.lineTo(10.0D, 8.0D);
            path.lineTo(5.0D, 10.0D);
            path.lineTo(0.0D, 8.0D);

            path.closePath();
        }

        // Bounds start at the top-left corner; sizeY, derived from the height with 4 and 5,
        // becomes the bottom edge.
        path.setBounds(new Rectangle(0.0D, 0.0D, getOwner().getSize().getWidth(), sizeY));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
