/*
 * Builds a stroked, unfilled PathGeometry2 holding one figure, a single curve call, driven by the
 * "adj" adjustment. buildPath bounds "adj" with clampToRange and derives offsets from it. It
 * selects x4 and x10 through ifElse, computes the starting point from x4 with the frame's half
 * width and half height, and emits startFigure, addPoint and quadTo in that order. copy and cloneT
 * create a new instance carrying the "adj" value, and applyDefaults registers 0 for it.
 */
package com.aspose.slides.internal.geometry2;

public class SingleAdjustGeometry4 extends ScaledPathGeometry {
    @Override
    public Object cloneT()
    {
        return copy();
    }

	@Override
	public int getShapeType() {
		return 10;
	}

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjValues) {
        adjValues.defineDefault("adj", 0.0);
    }

    @Override
    public GeometryBase2 copy()
    {
        SingleAdjustGeometry4 instance = new SingleAdjustGeometry4();
        instance.getAdjustments().setAdjustment("adj", getAdjustments().getAdjustment("adj"));
        return instance;
    }
    
    @Override
    public PathGeometry2 buildPath()
    {
        double x0 = getAdjustments().getAdjustment("adj");
        double x1 = GeometryMath.clampToRange(0, x0, 21599999);
        // With the default "adj" of 0, addSub gives x2 = 10800000, x3 = 32400000, x5 = 5400000, x6
        // = 16200000 and x9 = -10800000.
        double x2 = GeometryMath.addSub(10800000, 0, x1);
        double x3 = GeometryMath.addSub(32400000, 0, x1);
        // x4 is x3 or x2, selected by a test on the negated x2. x7 is x1 minus x4, and x8 is x7
        // minus 21600000.
        double x4 = GeometryMath.ifElse(GeometryMath.addSub(0, 0, x2), x3, x2);
        double x5 = GeometryMath.addSub(5400000, 0, x1);
        double x6 = GeometryMath.addSub(16200000, 0, x1);
        double x7 = GeometryMath.addSub(x1, 0, x4);
        double x8 = GeometryMath.addSub(x7, 0, 21600000);
        double x9 = GeometryMath.addSub(0, 0, 10800000);
        // x10 tests x4, x5, x2 and x6 in turn, with x7 and x8 alternating as candidates and x9
        // when the x4 test falls through.
        double x10 = GeometryMath.ifElse(x4,
            GeometryMath.ifElse(x5, x7,
                GeometryMath.ifElse(x2, x8,
                    GeometryMath.ifElse(x6, x7, x8))), x9);

        double x11 = GeometryMath.sin(getContext().getFrame().getWidth() / 2, x0);
        double y1 = GeometryMath.cos(getContext().getFrame().getHeight() / 2, x0);
        double x12 = GeometryMath.cat2(getContext().getFrame().getWidth() / 2, y1, x11);
        double y2 = GeometryMath.sat2(getContext().getFrame().getHeight() / 2, y1, x11);
        double x13 = GeometryMath.addSub(getContext().getFrame().getWidth() / 2, x12, 0);
        double y3 = GeometryMath.addSub(getContext().getFrame().getHeight() / 2, y2, 0);
        // x16, y6 comes from x4 and the half width and half height, offset from the frame centre.
        // It becomes the start of the only figure.
        double x14 = GeometryMath.sin(getContext().getFrame().getWidth() / 2, x4);
        double y4 = GeometryMath.cos(getContext().getFrame().getHeight() / 2, x4);
        double x15 = GeometryMath.cat2(getContext().getFrame().getWidth() / 2, y4, x14);
        double y5 = GeometryMath.sat2(getContext().getFrame().getHeight() / 2, y4, x14);
        double x16 = GeometryMath.addSub(getContext().getFrame().getWidth() / 2, x15, 0);
        double y6 = GeometryMath.addSub(getContext().getFrame().getHeight() / 2, y5, 0);

        PathGeometry2 path = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        path.startFigure();
        path.addPoint(x16, y6);

        // The curve pairs x4 with x10, the same x4 that set the start point.
        path.quadTo(getContext().getFrame().getHeight() / 2, getContext().getFrame().getWidth() / 2, x4, x10);
        return path;
    }
}
