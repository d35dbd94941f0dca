/*
 * Builds three segments: a unit-square outline, two vertical lines on an 8-by-8 grid at x = 1 and
 * x = 7, and the unit square again. The first segment passes 0 and false as its last two
 * addSegment arguments; the later two pass 5 and true.
 */
package com.aspose.slides.internal.geometry2;

public class SquareFrameGeometry extends PresetGeometry {
    public SquareFrameGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        double sizeX = GuideFormulas.multiplyDivide(getOwner().getSize().getWidth(), 7.0D, 8.0D);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(1.0D, 1.0D, 0, false, false);

        {
            path.moveTo(0.0D, 0.0D);
            path.lineTo(1.0D, 0.0D);
            path.lineTo(1.0D, 1.0D);
            path.lineTo(0.0D, 1.0D);

            path.closePath();
        }

        path.addSegment(8.0D, 8.0D, 5, false, true);

        {
            // The second moveTo starts a separate line, so the two verticals are not joined.
            path.moveTo(1.0D, 0.0D);
            path.lineTo(1.0D, 8.0D);
            path.moveTo(7.0D, 0.0D);
            path.lineTo(7.0D, 8.0D);
        }

        path.addSegment(1.0D, 1.0D, 5, false, true);

        {
            path.moveTo(0.0D, 0.0D);
            path.lineTo(1.0D, 0.0D);
            path.lineTo(1.0D, 1.0D);
            path.lineTo(0.0D, 1.0D);

            path.closePath();
        }

        // For width 80 the bounds start at x = 10 and end at the sizeX edge, over the full height;
        // the grid lines at 1 and 7 of 8 match the width/8 and the 7, 8 arguments used here.
        path.setBounds(new Rectangle((getOwner().getSize().getWidth() / 8.0D), 0.0D, sizeX, getOwner().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
