/*
 * Draws a fixed trapezoid on a 5 by 5 grid as one closed subpath: the top edge spans the full
 * width and the bottom edge runs from 4 to 1. Bounds come from the owner's size, and no adjust
 * values apply.
 */
package com.aspose.slides.internal.geometry2;

public class ChordGeometry extends PresetGeometry {
    public ChordGeometry(ShapeContext owner)
    {
        super(owner);
    }

    @Override
    public PathGeometry buildPath()
    {
        double right = GeometryFormulas.mulDiv(getOwner().getSize().width(), 4.0, 5.0);
        GeometryFormulas.mulDiv(getOwner().getSize().width(), 9.0, 10.0);

        PathGeometry path = new PathGeometry(getOwner());
        path.addSegment(5.0, 5.0, 0, false, true);
        path.moveTo(0.0, 0.0);
        path.lineTo(5.0, 0.0);
        path.lineTo(4.0, 5.0);
        path.lineTo(1.0, 5.0);
        path.close();
        // The rectangle takes a fifth of the width, zero, right (mulDiv of the width with 4 and 5)
        // and the full height.
        path.setBounds(new Rectangle(getOwner().getSize().width() / 5.0, 0.0, right, getOwner().getSize().height()));

        return path;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
    {
    }
}
