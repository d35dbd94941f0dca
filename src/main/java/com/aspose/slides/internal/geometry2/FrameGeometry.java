/*
 * Draws a 2 by 2 triangle, then a short line on a 5 by 5 grid, then the same triangle again, each
 * under its own segment flags. Bounds are derived from the owner's size, and no adjust values
 * apply.
 */
package com.aspose.slides.internal.geometry2;

public class FrameGeometry extends PresetGeometry {

    public FrameGeometry(ShapeContext owner)
    {
        super(owner);
    }

    @Override
    public PathGeometry buildPath()
    {
        double right = GeometryFormulas.mulDiv(getOwner().getSize().width(), 3.0, 4.0);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(2.0, 2.0, 0, false, false);
        path.moveTo(0.0, 0.0);
        path.lineTo(2.0, 0.0);
        path.lineTo(1.0, 2.0);
        path.close();

        path.addSegment(5.0, 5.0, 5, false, true);
        path.moveTo(2.0, 4.0);
        path.lineTo(3.0, 4.0);

        // Here the triangle repeats with the first boolean flag set to true, unlike the first
        // segment.
        path.addSegment(2.0, 2.0, 5, true, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(2.0, 0.0);
        path.lineTo(1.0, 2.0);
        path.close();
        // The bounds start at a quarter of the width and pass right (the width scaled by 3/4) and
        // half the height.
        path.setBounds(new Rectangle(getOwner().getSize().width() / 4.0, 0.0, right, getOwner().getSize().height() / 2.0));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
    }
}
