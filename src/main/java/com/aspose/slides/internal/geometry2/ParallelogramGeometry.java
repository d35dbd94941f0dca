/*
 * Describes a shape of type 25 whose path is two cubic curves spanning the full width, one bowing
 * up to touch the top edge and one bowing down to touch the bottom edge. A single adjust value,
 * "adj", sets how far the curve ends sit in from those edges. copy, which cloneT also returns,
 * carries only that value over to a new instance.
 */
package com.aspose.slides.internal.geometry2;

public class ParallelogramGeometry extends AdjustableShapeBase
{
    @Override
    public Object cloneT()
    {
        return copy();
    }


    @Override
    public int getShapeType()
    {
        return 25;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        values.setDefault("adj", 18750.0);
    }

    @Override
    public GeometryBase2 copy()
    {
        ParallelogramGeometry result = new ParallelogramGeometry();
        // Only "adj" is set on the new instance here.
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath()
    {
        // adj is held to 0..20000 and taken as a share of the height: the default 18750 on a
        // 120-high frame gives d = 22.5.
        final double d = GeometryMath.scale(GeometryMath.clamp(0.0, getAdjustValues().get("adj"), 20000.0), getFrame().getSize().getHeight(), 100000.0);
        // Control points sit d / 3 outside the frame, at -7.5 and 127.5 in the example. The curve
        // ends are d in from the edge, so each curve reaches the edge exactly at its midpoint:
        // 0.25 * 22.5 + 0.75 * -7.5 = 0.
        final double topLeftY = GeometryMath.subtract(0.0, 0.0, GeometryMath.scale(d, 1.0, 3.0));
        final double bottomLeftY = GeometryMath.subtract(getFrame().getSize().getHeight(), 0.0, topLeftY);
        final double midLeftY = GeometryMath.subtract(0.0, d, 0.0);
        final double midRightY = GeometryMath.subtract(getFrame().getSize().getHeight(), 0.0, d);
        final double c1Y = GeometryMath.subtract(0.0, topLeftY, 0.0);
        final double c2Y = GeometryMath.subtract(0.0, bottomLeftY, 0.0);
        // Controls at one third and two thirds of the width keep each curve's midpoint at x =
        // width / 2.
        final double c1X = GeometryMath.subtract(0.0, getFrame().getSize().getWidth() / 3.0, 0.0);
        final double c2X = GeometryMath.subtract(getFrame().getSize().getWidth(), 0.0, getFrame().getSize().getWidth() / 3.0);
        final PathGeometry2 path1 = new PathGeometry2(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path1.startFigure();
        path1.addPoint(0.0, midLeftY);
        path1.cubicTo(new Point2D(c1X, c1Y), new Point2D(c2X, c1Y), new Point2D(getFrame().getSize().getWidth(), midLeftY));
        path1.startFigure();
        path1.addPoint(0.0, midRightY);
        path1.cubicTo(new Point2D(c1X, c2Y), new Point2D(c2X, c2Y), new Point2D(getFrame().getSize().getWidth(), midRightY));
        return path1;
    }

}
