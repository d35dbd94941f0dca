/*
 * Shape type 1 with one adjustment, adj, that defaults to 50000. buildPath pins adj between 30000
 * and 70000, scales it by the frame width over 100000, and derives x positions from it. It then
 * emits two open figures of two points each, one at y 0 and one at the frame height. copy carries
 * only adj into a new instance.
 */
package com.aspose.slides.internal.geometry2;

public class RoundedGeometry extends AdjustableShapeBase {
    
	@Override
	public Object cloneT() {
    	return this.copy();
    }
    
	@Override
	public int getShapeType() {
        return 1;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.addDefault("adj", 50000.0d);
    }

    @Override
    public GeometryBase2 copy() {
        RoundedGeometry r = new RoundedGeometry();

        r.getAdjustValues().setValue("adj",
            this.getAdjustValues().getValue("adj"));

        return r;
    }

    /**
     * Builds two open figures, one along the top edge and one along the bottom edge.
     */
    @Override
    public PathGeometry2 buildPath() {
        double l = GeometryMath.pin(30000.0d,
            this.getAdjustValues().getValue("adj"), 70000.0d);

        l = GeometryMath.mulDiv(l, this.getContext().getFrame().getWidth(),
            100.0E3d);

        double dx = GeometryMath.interpolate(l, 0.0d,
            this.getContext().getFrame().getWidth() / 2.0d);
        double dy = GeometryMath.interpolate(l, 0.0d, 0.0d);
        double dxy = GeometryMath.interpolate(this.getContext().getFrame()
            .getWidth(),
            0.0D, l);

        double h = GeometryMath.mulDiv(dy, 2.0D, 1.0D);
        double b = GeometryMath.mulDiv(dxy, 2.0D, 1.0D);
        // The chained assignment gives a and b the same ifElse result, so the earlier value of b
        // is used only as an input here.
        double a = b = GeometryMath.ifElse(dx, b, h);

        double a1 = GeometryMath.interpolate(0.0d, a, 0.0d);
        // b is overwritten again and its new value is also kept in b1, which is what later code
        // reads.
        double b1 = b = GeometryMath.interpolate(this.getContext().getFrame()
            .getWidth(),
            0.0d, b);

        // Whichever branch ifElse takes on dx, one figure runs from 0 to a1 and the other from b1
        // to the frame width. dx decides whether the top or the bottom edge gets each span.
        double b2 = GeometryMath.ifElse(dx, 0.0d, b1);
        double b3 = GeometryMath.ifElse(dx, a1,
            this.getContext().getFrame().getWidth());
        double b4 = GeometryMath.ifElse(dx, b1, 0.0d);
        double b5 = GeometryMath.ifElse(dx,
            this.getContext().getFrame().getWidth(), a1);

        PathGeometry2 path2 = new PathGeometry2(
            this.getContext().getFrame().getWidth(),
            this.getContext().getFrame().getHeight(), 0, false, true);
            
        // Each figure is opened with addPoint and then extended with moveTo, in that order.
        path2.startFigure();
        path2.addPoint(b2, 0.0d);
        path2.moveTo(b3, 0.0d);

        path2.startFigure();
        path2.addPoint(b4, this.getContext().getFrame().getHeight());
        path2.moveTo(b5, this.getContext().getFrame().getHeight());

        return path2;
    }
}
