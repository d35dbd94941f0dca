/*
 * Builds one closed outline on a 6-by-6 grid from two straight edges joined by two quadTo calls,
 * with no adjust values.
 */
package com.aspose.slides.internal.geometry2;

public class CrossedArcGeometry extends PresetGeometry {
    public CrossedArcGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double sizeX = GuideFormulas.multiplyDivide(getOwner().getSize().getWidth(), 5.0D, 6.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(6.0D, 6.0D, 0, false, true);

        {
            path.moveTo(1.0D, 0.0D);
            path.lineTo(6.0D, 0.0D);
            path.quadTo(3.0D, 1.0D, 16200000.0D, -10800000.0D);
            path.lineTo(1.0D, 6.0D);
            path.quadTo(3.0D, 1.0D, 5400000.0D, 10800000.0D);

            path.closePath();
        }

        // Rectangle takes a right edge, not a width, so sizeX is where the bounds end; for width
        // 60 they start at x = 10 and cover the full height.
        path.setBounds(new Rectangle((getOwner().getSize().getWidth() / 6.0D), 0.0D, sizeX, getOwner().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
