/*
 * Builds a fixed, jagged star outline of 28 straight-edged vertices that takes no adjust values.
 * The vertices are written in a 21600 x 21600 space passed to addSegment. The bounds rectangle is
 * computed directly in frame units from four of those vertex coordinates.
 */
package com.aspose.slides.internal.geometry2;

public class StarBurstGeometry2 extends PresetGeometry
{
    public StarBurstGeometry2(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        GeometryMath.scale(getFrame().getSize().getWidth(), 9722.0, 21600.0);
        // Each kept value maps one vertex coordinate from 21600 units onto the frame. 5372 and
        // 14640 are vertex x values, scaled by the width, and 6382 and 15935 are vertex y values,
        // scaled by the height. On a 216 x 108 frame a2 = 53.72 and a3 = 146.4.
        final double a2 = GeometryMath.scale(getFrame().getSize().getWidth(), 5372.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getWidth(), 11612.0, 21600.0);
        final double a3 = GeometryMath.scale(getFrame().getSize().getWidth(), 14640.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 1887.0, 21600.0);
        final double a4 = GeometryMath.scale(getFrame().getSize().getHeight(), 6382.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 12877.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 19712.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 18842.0, 21600.0);
        final double b6x = GeometryMath.scale(getFrame().getSize().getHeight(), 15935.0, 21600.0);
        GeometryMath.scale(getFrame().getSize().getHeight(), 6645.0, 21600.0);
        final PathGeometry path1 = new PathGeometry(getFrame());
        // Outline points are given in a 21600 x 21600 coordinate space.
        path1.addSegment(21600.0, 21600.0, 0, false, true);
        // Each lineTo adds one vertex, and closePath joins the last one, (9722, 1887), back to the
        // start.
        path1.moveTo(11462.0, 4342.0);
        path1.lineTo(14790.0, 0.0);
        path1.lineTo(14525.0, 5777.0);
        path1.lineTo(18007.0, 3172.0);
        path1.lineTo(16380.0, 6532.0);
        path1.lineTo(21600.0, 6645.0);
        path1.lineTo(16985.0, 9402.0);
        path1.lineTo(18270.0, 11290.0);
        path1.lineTo(16380.0, 12310.0);
        path1.lineTo(18877.0, 15632.0);
        path1.lineTo(14640.0, 14350.0);
        path1.lineTo(14942.0, 17370.0);
        path1.lineTo(12180.0, 15935.0);
        path1.lineTo(11612.0, 18842.0);
        path1.lineTo(9872.0, 17370.0);
        path1.lineTo(8700.0, 19712.0);
        path1.lineTo(7527.0, 18125.0);
        path1.lineTo(4917.0, 21600.0);
        path1.lineTo(4805.0, 18240.0);
        path1.lineTo(1285.0, 17825.0);
        path1.lineTo(3330.0, 15370.0);
        path1.lineTo(0.0, 12877.0);
        path1.lineTo(3935.0, 11592.0);
        path1.lineTo(1172.0, 8270.0);
        path1.lineTo(5372.0, 7817.0);
        path1.lineTo(4502.0, 3625.0);
        path1.lineTo(8550.0, 6382.0);
        path1.lineTo(9722.0, 1887.0);
        path1.closePath();
        // In the 216 x 108 example the bounds run from (53.72, 31.91) to (146.4, 79.675).
        path1.setBounds(new Rectangle(a2, a4, a3, b6x));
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
