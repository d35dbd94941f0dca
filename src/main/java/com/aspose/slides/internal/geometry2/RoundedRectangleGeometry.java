/*
 * Builds a rectangle with four equal corners, whose corner size a comes from one adjust value,
 * "adj", scaled by the shorter frame side. The outline starts on the left edge at height a and
 * runs along the top, right, bottom and left edges in that order, with one quadTo call at each
 * corner. The bounds rectangle is inset from every edge by a fixed share of a.
 */
package com.aspose.slides.internal.geometry2;

public class RoundedRectangleGeometry extends PresetGeometry
{
    public RoundedRectangleGeometry(ShapeContext context)
    {
        super(context);
    }

    @Override
    public PathGeometry buildPath()
    {
        // adj is held to 0..50000 and scaled by the shorter side. The default 16667 on a 300 x 150
        // frame gives a = 25.0005.
        final double adj = GeometryMath.clamp(0.0, getAdjustValues().get("adj"), 50000.0);
        // Using the shorter side gives the same corner size on both axes. adj at its 50000 maximum
        // makes a half the shorter side, so the two corners on that side meet (a = 75 in the
        // example).
        final double a = GeometryMath.scale(Math.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), adj, 100000.0);
        final double xC = GeometryMath.subtract(getFrame().getSize().getWidth(), 0.0, a);
        final double xF = GeometryMath.subtract(getFrame().getSize().getHeight(), 0.0, a);
        // 70711 / 100000 is about √2 / 2, so a2 = 17.678 in the example. The bounds are inset by
        // a2 on every side.
        final double a2 = GeometryMath.scale(a, 70711.0, 100000.0);
        final double xD = GeometryMath.subtract(getFrame().getSize().getWidth(), 0.0, a2);
        final double xE = GeometryMath.subtract(getFrame().getSize().getHeight(), 0.0, a2);
        final PathGeometry path1 = new PathGeometry(getFrame());
        path1.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path1.moveTo(0.0, a);
        path1.quadTo(a, a, 5400000.0, -5400000.0);
        path1.lineTo(xC, 0.0);
        path1.quadTo(a, a, 10800000.0, -5400000.0);
        path1.lineTo(getFrame().getSize().getWidth(), xF);
        path1.quadTo(a, a, 16200000.0, -5400000.0);
        path1.lineTo(a, getFrame().getSize().getHeight());
        path1.quadTo(a, a, 0.0, -5400000.0);
        path1.closePath();
        // In the 300 x 150 example the bounds run from (17.678, 17.678) to (282.322, 132.322).
        path1.setBounds(new Rectangle(a2, a2, xD, xE));
        return path1;
    }


    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        // 16667 out of 100000 makes the corner size about a sixth of the shorter side.
        values.setDefault("adj", 16667);
    }
}
