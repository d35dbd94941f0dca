/*
 * Builds a diamond on a 2-by-2 grid in three segments: a closed four-point outline, a single
 * horizontal line through its middle at y = 1, and the same outline again. The first segment
 * passes 0 and false as its last two addSegment arguments, and the later two pass 5 and true. It
 * uses no adjust values.
 */
package com.aspose.slides.internal.geometry2;

public class DiamondGeometry extends PresetGeometry {
    public DiamondGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double sizeX = GuideFormulas.multiplyDivide(getOwner().getSize().getWidth(), 3.0D, 4.0D);
        double sizeY = GuideFormulas.multiplyDivide(getOwner().getSize().getHeight(), 3.0D, 4.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(2.0D, 2.0D, 0, false, false);

        {
            path.moveTo(0.0D, 1.0D);
            path.lineTo(1.0D, 0.0D);
            path.lineTo(2.0D, 1.0D);
            path.lineTo(1.0D, 2.0D);

            path.closePath();
        }

        path.addSegment(2.0D, 2.0D, 5, false, true);

        {
            path.moveTo(0.0D, 1.0D);
            path.lineTo(2.0D, 1.0D);
        }

        path.addSegment(2.0D, 2.0D, 5, false, true);

        {
            path.moveTo(0.0D, 1.0D);
            path.lineTo(1.0D, 0.0D);
            path.lineTo(2.0D, 1.0D);
            path.lineTo(1.0D, 2.0D);

            path.closePath();
        }

        // Left and top are a quarter of the width and height, while sizeX and sizeY become the
        // right and bottom edges, because Rectangle takes edges, not extents; for 80 by 40 the
        // top-left corner is (20, 10).
        path.setBounds(new Rectangle((getOwner().getSize().getWidth() / 4.0D), (getOwner().getSize().getHeight() / 4.0D), sizeX, sizeY));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
