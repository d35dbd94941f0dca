/*
 * Describes a shape of type 29 from one adjust value, "adj". Its path has two figures. The first
 * starts at (0, topY) and passes lineTo the top-centre point and (width, topY). The second starts
 * at the bottom-left corner and moves to the bottom-right one. copy, which cloneT also returns,
 * sets only "adj" on the new instance.
 */
package com.aspose.slides.internal.geometry2;

public class TrapezoidGeometry extends AdjustableShapeBase
{
    @Override
    public Object cloneT()
    {
        return copy();
    }


    @Override
    public int getShapeType()
    {
        return 29;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        values.setDefault("adj", 40000.0);
    }

    @Override
    public GeometryBase2 copy()
    {
        TrapezoidGeometry result = new TrapezoidGeometry();
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath()
    {
        // adj is held to 0..50000 of the height, so topY is at most half the height. The default
        // 40000 on a 100-high frame gives topY = 40.
        final double adjHeight = GeometryMath.scale(GeometryMath.clamp(0.0, getAdjustValues().get("adj"), 50000.0), getFrame().getSize().getHeight(), 100000.0);
        final double topY = GeometryMath.subtract(0.0, adjHeight, 0.0);
        final PathGeometry2 path1 = new PathGeometry2(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path1.startFigure();
        path1.addPoint(0.0, topY);
        path1.lineTo(new Point2D(getFrame().getSize().getWidth() / 2.0, 0.0), new Point2D(getFrame().getSize().getWidth(), topY));
        path1.startFigure();
        path1.addPoint(0.0, getFrame().getSize().getHeight());
        path1.moveTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
        return path1;
    }

}
