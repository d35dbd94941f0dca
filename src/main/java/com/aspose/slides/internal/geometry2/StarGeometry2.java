/*
 * Builds a fixed, jagged star outline of 24 straight-edged vertices that takes no adjust values.
 * The vertices are written in a 21600 x 21600 space passed to addSegment. The bounds rectangle is
 * computed in frame units from four of those vertex coordinates.
 */
package com.aspose.slides.internal.geometry2;

public class StarGeometry2 extends PresetGeometry
{
    public StarGeometry2(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        // The kept values map vertex coordinates onto the frame. 4627 and 16702 are vertex x
        // values, scaled by the width, and 6320 and 13937 are vertex y values, scaled by the
        // height. On a 216 x 108 frame a = 46.27, a2 = 167.02, a3 = 31.6 and a4 = 69.685.
        final double a = GeometryMath.scale(getFrame().getSize().getWidth(), 4627.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getWidth(), 8485.0, 21600.0);
        final double a2 = GeometryMath.scale(getFrame().getSize().getWidth(), 16702.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getWidth(), 14522.0, 21600.0);
        final double a3 = GeometryMath.scale(getFrame().getSize().getHeight(), 6320.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 8615.0, 21600.0);
        final double a4 = GeometryMath.scale(getFrame().getSize().getHeight(), 13937.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 13290.0, 21600.0);
        final PathGeometry path1 = new PathGeometry(getFrame());
        // Outline points are given in a 21600 x 21600 coordinate space.
        path1.addSegment(21600.0, 21600.0, 0, false, true);
        // Each lineTo adds one vertex, and closePath joins the last one, (8352, 2295), back to the
        // start.
        path1.moveTo(10800.0, 5800.0);
        path1.lineTo(14522.0, 0.0);
        path1.lineTo(14155.0, 5325.0);
        path1.lineTo(18380.0, 4457.0);
        path1.lineTo(16702.0, 7315.0);
        path1.lineTo(21097.0, 8137.0);
        path1.lineTo(17607.0, 10475.0);
        path1.lineTo(21600.0, 13290.0);
        path1.lineTo(16837.0, 12942.0);
        path1.lineTo(18145.0, 18095.0);
        path1.lineTo(14020.0, 14457.0);
        path1.lineTo(13247.0, 19737.0);
        path1.lineTo(10532.0, 14935.0);
        path1.lineTo(8485.0, 21600.0);
        path1.lineTo(7715.0, 15627.0);
        path1.lineTo(4762.0, 17617.0);
        path1.lineTo(5667.0, 13937.0);
        path1.lineTo(135.0, 14587.0);
        path1.lineTo(3722.0, 11775.0);
        path1.lineTo(0.0, 8615.0);
        path1.lineTo(4627.0, 7617.0);
        path1.lineTo(370.0, 2295.0);
        path1.lineTo(7312.0, 6320.0);
        path1.lineTo(8352.0, 2295.0);
        path1.closePath();
        // In the 216 x 108 example the bounds run from (46.27, 31.6) to (167.02, 69.685).
        path1.setBounds(new Rectangle(a, a3, a2, a4));
        return path1;
    }


    /**
     * Nothing is set because buildPath reads no adjust values.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
    }
}
