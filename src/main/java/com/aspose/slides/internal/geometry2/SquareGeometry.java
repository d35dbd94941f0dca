/*
 * Builds a closed unit-square outline and sets its bounds to the owner's full width and height,
 * with no adjust values.
 */
package com.aspose.slides.internal.geometry2;

public class SquareGeometry extends PresetGeometry {
    public SquareGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(1.0D, 1.0D, 0, false, true);

        {
            path.moveTo(0.0D, 0.0D);
            path.lineTo(1.0D, 0.0D);
            path.lineTo(1.0D, 1.0D);
            path.lineTo(0.0D, 1.0D);

            path.closePath();
        }

        // Rectangle takes edges, so passing width and height as right and bottom with a zero
        // origin gives a box the size of the owner.
        path.setBounds(new Rectangle(0.0D, 0.0D, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
