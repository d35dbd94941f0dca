/*
 * Draws one closed triangle on a 2 by 2 grid, with the full top edge and its apex at (1, 2).
 * Bounds run from a quarter of the width through right (3/4 of the width) and half the height, and
 * no adjust values apply.
 */
package com.aspose.slides.internal.geometry2;

public class TriangleGeometry extends PresetGeometry {

    public TriangleGeometry(ShapeContext owner)
    {
        super(owner);
    }

    @Override
    public PathGeometry buildPath()
    {
        double right = GeometryFormulas.mulDiv(getOwner().getSize().width(), 3.0, 4.0);
        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(2.0, 2.0, 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(2.0, 0.0);
        path.lineTo(1.0, 2.0);
        path.close();

        path.setBounds(new Rectangle(getOwner().getSize().width() / 4.0, 0.0, right, getOwner().getSize().height() / 2.0));
        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
    }

}
