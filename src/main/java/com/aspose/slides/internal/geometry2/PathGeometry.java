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
    private final List<Path> segments;

    public PathGeometry(ShapeContext owner) {
        super(owner);
        segments = new List<Path>();
    }

    /**
     * Drawing before any addSegment throws ApplicationException, so each path must begin with
     * addSegment.
     */
    private Path lastSegment() {
        if (segments.size() == 0) {
            throw new ApplicationException("A Path object has not been added.");
        }

        return segments.get_Item(segments.size() - 1);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public Rectangle getBounds() {
        // Falls back to the owner's origin and size until setBounds is called.
        return bounds != null ? bounds : new GeometryRect(getOwner().getOrigin(), getOwner().getSize());
    }

    private Rectangle bounds;

    public void quadTo(double control_x, double control_y, double end_x, double end_y) {
        lastSegment().cubicTo(control_x, control_y, end_x, end_y);
    }

    /**
     * Starts a new segment; later drawing calls go to it, and earlier segments are no longer
     * reachable for drawing.
     */
    public void addSegment(double width, double height, int fillMode, boolean extrusion, boolean stroke) {
        Path segment = new Path(width, height, fillMode, stroke, extrusion);
        segments.addItem(segment);
    }

    public void setBounds(Rectangle value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Null throws. A copy is stored, so later changes to the caller's rect do not affect this
        // path.
        bounds = value.copy();
    }

    public void lineToPoints(Point2D pts, Point2D end_pt) {
        // Points are copied before being passed on, so callers may reuse their instances.
        lastSegment().lineTo(pts.copy(), end_pt.copy());
    }

    public void curveToPoints(Point2D pts0, Point2D pts1, Point2D end_pt) {
        lastSegment().arcTo(pts0.copy(), pts1.copy(), end_pt.copy());
    }

    /**
     * Bounds and every segment are copied, while the owner is shared with the original.
     */
    public PathGeometry copy() {
        PathGeometry pathGeom = new PathGeometry(getOwner());
        pathGeom.bounds = bounds == null ? null : bounds.copy();

        List.Enumerator<Path> enumerator = segments.iterator();
        try {
            while (enumerator.hasNext()) {
                Path segment = enumerator.next();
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
        lastSegment().close();
    }

    /** closePath under the name some presets call it by. */
    public void close() {
        closePath();
    }

    /**
     * An arc as quadTo draws it (height radius, width radius, start and swing angle), under the
     * name some presets use.
     */
    public void arcTo(double height_radius, double width_radius, double start_angle, double swing_angle) {
        quadTo(height_radius, width_radius, start_angle, swing_angle);
    }

    /** A cubic Bezier curve, as curveToPoints draws it, under the names some presets use. */
    public void cubicToPoints(Point2D pts0, Point2D pts1, Point2D end_pt) {
        curveToPoints(pts0, pts1, end_pt);
    }

    /** A quadratic Bezier curve, as lineToPoints draws it, under the name some presets use. */
    public void lineTo(Point2D pts, Point2D end_pt) {
        lineToPoints(pts, end_pt);
    }

    public void cubicTo(Point2D pts0, Point2D pts1, Point2D end_pt) {
        curveToPoints(pts0, pts1, end_pt);
    }

    /**
     * Sets the start point of the current figure; once that figure has drawn anything, a new
     * figure with the same size and flags is started at the point instead.
     */
    public void moveTo(double pts_x, double pts_y) {
        Path figure = lastSegment();
        if (!figure.isEmpty()) {
            figure = figure.createEmpty();
            segments.addItem(figure);
        }
        figure.translate(pts_x, pts_y);
    }

    public void lineTo(double end_x, double end_y) {
        lastSegment().moveTo(end_x, end_y);
    }
}
