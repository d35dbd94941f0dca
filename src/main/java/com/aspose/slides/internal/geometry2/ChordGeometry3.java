/*
 * Builds an adjustable preset shape made of two open figures, one along the top edge and one
 * mirrored along the bottom. Each figure passes through four points, set by a horizontal inset of
 * one third of the width and a vertical inset driven by "adj". applyDefaults seeds "adj" with
 * 25000, copy carries the current "adj" into a new instance, and cloneT returns that copy.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Preset shape with trapezoid bands along the top and bottom edges.
 */
public class ChordGeometry3 extends AdjustableShapeBase {

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 2;
    }

    @Override
    protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
        adjustments.setDefault("adj", 25000.0);
    }

    @Override
    public GeometryBase2 copy() {
        ChordGeometry3 copy = new ChordGeometry3();
        copy.getAdjustments().set("adj", getAdjustments().get("adj"));
        return copy;
    }

    @Override
    public PathGeometry2 buildPath() {
        // The vertical inset dy is adj/100000 of the height. With the default 25000 and a frame
        // 200 high, dy = 50; the clamp keeps dy between roughly 14% and half of the height.
        double adj = GeometryMath.clamp(14286.0, getAdjustments().get("adj"), 50000.0); // 14286 .. 50000
        double dx = GeometryMath.mulDiv(getContext().getFrame().getWidth(), 1.0, 3.0);
        double dy = GeometryMath.mulDiv(adj, getContext().getFrame().getHeight(), 100000.0);
        double x1 = GeometryMath.combine(0.0, dx, 0.0);
        double x2 = GeometryMath.combine(getContext().getFrame().getWidth(), 0.0, dx);
        double y1 = GeometryMath.combine(0.0, dy, 0.0);
        double y2 = GeometryMath.combine(getContext().getFrame().getHeight(), 0.0, dy);
        PathGeometry2 path = new PathGeometry2(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, true);
        // The top figure starts on the left edge at y1, crosses the top edge between x1 and x2,
        // and ends on the right edge at y1. The bottom figure repeats this with y2 and the frame
        // height.
        path.startFigure();
        path.addPoint(0.0, y1);
        path.moveTo(x1, 0.0);
        path.moveTo(x2, 0.0);
        path.moveTo(getContext().getFrame().getWidth(), y1);
        path.startFigure();
        path.addPoint(0.0, y2);
        path.moveTo(x1, getContext().getFrame().getHeight());
        path.moveTo(x2, getContext().getFrame().getHeight());
        path.moveTo(getContext().getFrame().getWidth(), y2);
        return path;
    }
}
