/*
 * Shape type 19 with one adjustment, adj, that defaults to 85714. buildPath turns adj into a
 * length on the frame height and starts two figures, one on the left edge at a derived height and
 * one at the bottom-left corner, each continued by the same quadTo. copy creates a new instance
 * that carries only the adj value, and cloneT delegates to it.
 */
package com.aspose.slides.internal.geometry2;

public class HeptagonGeometry extends AdjustableShapeBase {
    
	@Override
	public Object cloneT() {
    	return this.copy();
    }
    
	@Override
	public int getShapeType() {
        return 19;
    }

    /**
     * Registers the default adjustment value.
     */
    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.addDefault("adj", 85714.0d);
    }
   
    @Override
    public GeometryBase2 copy() {
        HeptagonGeometry h = new HeptagonGeometry();

        // copy passes nothing but adj to the new instance.
        h.getAdjustValues().setValue("adj",
            this.getAdjustValues().getValue("adj"));

        return h;
    }
    
    /**
     * Builds two open figures, each starting on the left edge and continued by an arc.
     */
    @Override
    public PathGeometry2 buildPath() {
        // adj goes through pin with bounds 66667 and 100000, then through mulDiv with the frame
        // height and 100000.
        double a = GeometryMath.pin(66667.0d,
            this.getAdjustValues().getValue("adj"), 100000.0d);

        a = GeometryMath.mulDiv(a, this.getContext().getFrame().getHeight(),
            100.0E3d);

        double dy1 = GeometryMath.interpolate(this.getContext().getFrame()
            .getHeight(),
            0.0d, a);
        GeometryMath.interpolate(0.0d, a, 0.0d);
        double dx1 = GeometryMath.interpolate(0.0d, dy1, 0.0d);

        PathGeometry2 path2 = new PathGeometry2(this.getContext().getFrame().getWidth(),
            this.getContext().getFrame().getHeight(), 0, false, true);
        path2.startFigure();
        path2.addPoint(0.0d, dx1);

        // Both figures use identical quadTo arguments (dy1, half width, 10800000 twice); only
        // their starting points differ.
        path2.quadTo(dy1, this.getContext().getFrame().getWidth() / 2.0d,
            10800000.0d, 10800000.0d);

        path2.startFigure();
        path2.addPoint(0.0d, this.getContext().getFrame().getHeight());

        path2.quadTo(dy1, this.getContext().getFrame().getWidth() / 2.0d,
            10800000.0d, 10800000.0d);

        return path2;
    }
}
