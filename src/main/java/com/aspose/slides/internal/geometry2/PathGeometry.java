package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Path made of segments; every drawing call goes to the most recently added one.
 */
public class PathGeometry extends GeometryHost implements IGenericCloneable {
    private final List<ChartBounds> segments;

    public PathGeometry(ShapeFrame owner) {
        super(owner);
        segments = new List<ChartBounds>();
    }

    /**
     * Drawing before any addSegment throws ApplicationException, so each path must begin with
     * addSegment.
     */
    private ChartBounds lastSegment() {
        if (segments.size() == 0) {
            throw new ApplicationException("A Path object has not been added.");
        }

        return segments.get_Item(segments.size() - 1);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public GeometryRect getBounds() {
        // Falls back to the owner's origin and size until setBounds is called.
        return bounds != null ? bounds : new GeometryRect(getOwner().getOrigin(), getOwner().getSize());
    }

    private GeometryRect bounds;

    public void quadTo(double control_x, double control_y, double end_x, double end_y) {
        lastSegment().quadTo(control_x, control_y, end_x, end_y);
    }

    /**
     * Starts a new segment; later drawing calls go to it, and earlier segments are no longer
     * reachable for drawing.
     */
    public void addSegment(double width, double height, int fillMode, boolean extrusion, boolean stroke) {
        ChartBounds segment = new ChartBounds(width, height, fillMode, extrusion, stroke);
        segments.addItem(segment);
    }

    public void setBounds(GeometryRect value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Null throws. A copy is stored, so later changes to the caller's rect do not affect this
        // path.
        bounds = value.copy();
    }

    public void lineToPoints(GeometryPoint pts, GeometryPoint end_pt) {
        // Points are copied before being passed on, so callers may reuse their instances.
        lastSegment().lineTo(pts.copy(), end_pt.copy());
    }

    public void curveToPoints(GeometryPoint pts0, GeometryPoint pts1, GeometryPoint end_pt) {
        lastSegment().cubicTo(pts0.copy(), pts1.copy(), end_pt.copy());
    }

    /**
     * Bounds and every segment are copied, while the owner is shared with the original.
     */
    public PathGeometry copy() {
        PathGeometry pathGeom = new PathGeometry(getOwner());
        pathGeom.bounds = bounds == null ? null : bounds.copy();

        List.Enumerator<ChartBounds> enumerator = segments.iterator();
        try {
            while (enumerator.hasNext()) {
                ChartBounds segment = enumerator.next();
                pathGeom.segments.addItem(segment.copy());
            }
        } finally {
            // The enumerator is disposed only if it implements IDisposable, even when copying
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        return pathGeom;
    }

    public void closePath() {
        lastSegment().closeFigure();
    }

    public void moveTo(double pts_x, double pts_y) {
        lastSegment().addPoint(pts_x, pts_y);
    }

    public void lineTo(double end_x, double end_y) {
        lastSegment().moveTo(end_x, end_y);
    }
}
