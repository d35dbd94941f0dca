/*
 * Describes a shape of type 27 from one adjust value, "adj". Its path has two figures. The first
 * starts at the top-left corner and moves to the top-right one. The second starts at (0,
 * triangleTop) and passes lineTo the bottom-centre point and (width, triangleTop). copy, which
 * cloneT also returns, sets only "adj" on the new instance.
 */
package com.aspose.slides.internal.geometry2;

public class TriangleGeometry2 extends AdjustableShapeBase
{
    @Override
    public Object cloneT()
    {
        return copy();
    }


    @Override
    public int getShapeType()
    {
        return 27;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues values)
    {
        values.setDefault("adj", 60000.0);
    }

    @Override
    public GeometryBase2 copy()
    {
        TriangleGeometry2 result = new TriangleGeometry2();
        result.getAdjustValues().set("adj", getAdjustValues().get("adj"));
        return result;
    }

    @Override
    public PathGeometry2 buildPath()
    {
        // The lower clamp limit equals the default, so triangleTop stays between 0.6 and 1.0 of
        // the height. On a 100-high frame the default gives 60, and any smaller adj also gives 60.
        final double adj = GeometryMath.clamp(60000.0, getAdjustValues().get("adj"), 100000.0);
        final double d = GeometryMath.scale(adj, getFrame().getSize().getHeight(), 100000.0);
        final double triangleTop = GeometryMath.subtract(0.0, d, 0.0);
        final PathGeometry2 path1 = new PathGeometry2(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
        path1.startFigure();
        path1.addPoint(0.0, 0.0);
        path1.moveTo(getFrame().getSize().getWidth(), 0.0);
        path1.startFigure();
        path1.addPoint(0.0, triangleTop);
        path1.lineTo(new Point2D(getFrame().getSize().getWidth() / 2.0, getFrame().getSize().getHeight()), new Point2D(getFrame().getSize().getWidth(), triangleTop));
        return path1;
    }

}
