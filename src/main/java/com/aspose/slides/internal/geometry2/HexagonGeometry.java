/*
 * Builds a closed six-point outline on a 10-by-10 grid. Its vertices sit at x = 2 and x = 8 on the
 * top and bottom edges and at x = 0 and x = 10 on the middle line.
 */
package com.aspose.slides.internal.geometry2;

public class HexagonGeometry extends PresetGeometry {
    public HexagonGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double sizeX = GuideFormulas.multiplyDivide(getOwner().getSize().getWidth(), 4.0D, 5.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(10.0D, 10.0D, 0, false, true);

        {
            path.moveTo(0.0D, 5.0D);
            path.lineTo(2.0D, 0.0D);
            path.lineTo(8.0D, 0.0D);
            path.lineTo(10.0D, 5.0D);
            path.lineTo(8.0D, 10.0D);
            path.lineTo(2.0D, 10.0D);

            path.closePath();
        }

        // Width 100 gives a left edge of 20; sizeX becomes the right edge, and the full height is
        // the bottom.
        path.setBounds(new Rectangle((getOwner().getSize().getWidth() / 5.0D), 0.0D, sizeX, getOwner().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
