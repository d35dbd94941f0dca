/*
 * Draws a fixed pattern in a 10 by 10 space and uses no adjust values. The first segment is a
 * closed square, and the second is three open strokes.
 */
package com.aspose.slides.internal.geometry2;

public class SquareGeometry2 extends PresetGeometry
{
    public SquareGeometry2(ShapeFrame frameRef)
    {
        super(frameRef);
    }

    @Override
    public PathGeometry buildPath()
    {
        PathGeometry pathGeom = new PathGeometry(this.getFrame());
        // The first segment is the square outline, closed by closePath.
        pathGeom.addSegment(10.0, 10.0, 0, false, false);
        pathGeom.moveTo(0.0, 0.0);
        pathGeom.lineTo(0.0, 10.0);
        pathGeom.lineTo(10.0, 10.0);
        pathGeom.lineTo(10.0, 0.0);
        pathGeom.closePath();
        // The second segment holds the vertical midline and both diagonals, each started by its
        // own moveTo and left open.
        pathGeom.addSegment(10.0, 10.0, 5, false, true);
        pathGeom.moveTo(5.0, 0.0);
        pathGeom.lineTo(5.0, 10.0);
        pathGeom.moveTo(0.0, 0.0);
        pathGeom.lineTo(10.0, 10.0);
        pathGeom.moveTo(0.0, 10.0);
        pathGeom.lineTo(10.0, 0.0);
        return pathGeom;
    }

    /**
     * Nothing is set here because buildPath uses only constants.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues def)
    {
    }
}
