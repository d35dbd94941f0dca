/*
 * Builds a closed five-point outline on a 5-by-5 grid, a box whose top-left corner is cut by a
 * line from (0,1) to (1,0). The bounds start below the top fifth.
 */
package com.aspose.slides.internal.geometry2;

public class RectangleFrameGeometry extends PresetGeometry {
    public RectangleFrameGeometry(ShapeContext owner) {
        super(owner);
    }

    @Override
    public PathGeometry buildPath() {
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(5.0D, 5.0D, 0, false, true);

        {
            path.moveTo(0.0D, 1.0D);
            path.lineTo(1.0D, 0.0D);
            path.lineTo(5.0D, 0.0D);
            path.lineTo(5.0D, 5.0D);
            path.lineTo(0.0D, 5.0D);

            path.closePath();
        }

        // With height 50 the bounds start at y = 10 and cover the full width down to the bottom
        // edge.
        path.setBounds(new Rectangle(0.0D, (getOwner().getSize().getHeight() / 5.0D), getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues pairs) {
    }
}
