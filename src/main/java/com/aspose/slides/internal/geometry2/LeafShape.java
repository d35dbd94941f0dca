/*
 * Shape type 6 with one "adj" value that defaults to 75000 and is clamped to 50000..100000 before
 * use. buildPath emits two three-point figures: one from the top corners down to (w/2, y2), and
 * one from y1 on each side down to the bottom centre.
 */
package com.aspose.slides.internal.geometry2;

public class LeafShape extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 6;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 75000);
    }

    @Override
    public GeometryBase2 copy() {
        LeafShape newShape = new LeafShape();
        // Copies the single adjust value into a new instance, which otherwise keeps its defaults.
        newShape.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return newShape;
    }

    @Override
    public PathGeometry2 buildPath() {
        // The clamp keeps y1 in the lower half and y2 in the upper half. With height 200 and the
        // default 75000, y1 is 150 and y2 is 50.
        double adj = GeometryMath.pin(50000, getAdjustValues().getValue("adj"), 100000);
        double y1 = GeometryMath.multiplyDivide(adj, getContext().getSize().getHeight(), 100000);
        double y2 = GeometryMath.addSubtract(getContext().getSize().getHeight(), 0, y1);
        PathGeometry2 path = new PathGeometry2(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false,
                true);
        path.startFigure();
        path.addPoint(0, 0);
        path.moveTo(getContext().getSize().getWidth() / 2, y2);
        path.moveTo(getContext().getSize().getWidth(), 0);
        path.startFigure();
        path.addPoint(0, y1);
        path.moveTo(getContext().getSize().getWidth() / 2, getContext().getSize().getHeight());
        path.moveTo(getContext().getSize().getWidth(), y1);
        return path;
    }
}
