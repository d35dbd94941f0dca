/*
 * Builds a closed six-point outline on a 2000-by-2000 grid. Full top and bottom edges are joined
 * by two inward points near the center, at x = 1001 and x = 999 on the line y = 1000.
 */
package com.aspose.slides.internal.geometry2;

public class StepGeometry extends PresetGeometry {
    public StepGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double sizeX = GuideFormulas.multiplyDivide(getOwner().getSize().getWidth(), 3.0D, 4.0D);
        double sizeY = GuideFormulas.multiplyDivide(getOwner().getSize().getHeight(), 3.0D, 4.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(2000.0D, 2000.0D, 0, false, true);

        {
            path.moveTo(0.0D, 0.0D);
            path.lineTo(2000.0D, 0.0D);
            path.lineTo(1001.0D, 1000.0D);
            path.lineTo(2000.0D, 2000.0D);
            path.lineTo(0.0D, 2000.0D);
            path.lineTo(999.0D, 1000.0D);

            path.closePath();
        }

        // Bounds take a quarter of the width and height as left and top, with sizeX and sizeY as
        // the right and bottom edges; for 400 by 200 the top-left corner is (100, 50).
        path.setBounds(new Rectangle((getOwner().getSize().getWidth() / 4.0D), (getOwner().getSize().getHeight() / 4.0D), sizeX, sizeY));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
