/*
 * Shape type 5 with one "adj" value that defaults to 25000. buildPath clamps it to 0..50000 and
 * turns it into a fraction of the height, then emits two three-point figures: a peak from the left
 * edge up to the top centre and back down, and a matching one that rises from the bottom corners
 * to the centre.
 */
package com.aspose.slides.internal.geometry2;

public class BevelShape extends AdjustableShapeBase {
    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 5;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
        adjustValues.setDefault("adj", 25000);
    }

    @Override
    public GeometryBase2 copy() {
        BevelShape newShape = new BevelShape();
        // Only "adj" is carried over, because it is the only adjust value this shape defines.
        newShape.getAdjustValues().setValue("adj", getAdjustValues().getValue("adj"));
        return newShape;
    }

    @Override
    public PathGeometry2 buildPath() {
        // With height 200 and adj 25000, y1 is 50 and y2 is 150, so the upper figure's sides meet
        // the left and right edges 50 down and the lower figure's apex sits 50 above the bottom.
        double adj = GeometryMath.pin(0, getAdjustValues().getValue("adj"), 50000);
        double y1 = GeometryMath.multiplyDivide(adj, getContext().getSize().getHeight(), 100000);
        double y2 = GeometryMath.addSubtract(0, getContext().getSize().getHeight(), y1);
        PathGeometry2 path = new PathGeometry2(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false,
                true);
        path.startFigure();
        path.addPoint(0, y1);
        path.moveTo(getContext().getSize().getWidth() / 2, 0);
        path.moveTo(getContext().getSize().getWidth(), y1);
        path.startFigure();
        path.addPoint(0, getContext().getSize().getHeight());
        path.moveTo(getContext().getSize().getWidth() / 2, y2);
        path.moveTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
        return path;
    }
}
