package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Represents a closed or open contour formed from path points.
 */
public final class Contour implements IGenericEnumerable<PathNode> {
    /** Axis-aligned bounds. */
    private Vector2 m_min = new Vector2();
    private Vector2 m_max = new Vector2();
    private List<PathNode> m_points = new List<PathNode>();
    private List<Contour> m_children = new List<Contour>();
    private int m_winding;
    private boolean m_reversed;
    private boolean m_closed;
    private SegmentSet m_shape;

    /**
     * Creates a new contour for the specified segment set.
     * @param shape Owning segment set.
     */
    public Contour(SegmentSet shape) {
        // A new contour starts open, unreversed and with winding 0, which normalizeWinding treats
        // as no preferred direction.
        this.m_shape = shape;
        setWinding(0);
        setClosed(false);
        setReversed(false);
    }

    /**
     * Renders the contour and its children to a graphics path.
     * @param renderer Target {@link GraphicsPath}.
     */
    private void renderTo(GraphicsPath renderer) {
        // Emits one line per consecutive pair of points, so fewer than two points draw nothing,
        // but the figure is still closed or ended.
        for (int i = 0; i < m_points.size() - 1; i++) {
            renderer.addLine(m_points.get_Item(i).getX(), m_points.get_Item(i).getY(),
                    m_points.get_Item(i + 1).getX(), m_points.get_Item(i + 1).getY());
        }
        if (isClosed()) {
            renderer.closeFigure();
        } else {
            renderer.startFigure();
        }
        // Children are drawn only after this figure is finished, so each child forms its own
        // figure in the same path.
        for (Contour child : m_children) {
            child.renderTo(renderer);
        }
    }

    /**
     * Gets the winding direction of the contour.
     */
    public int getWinding() {
        return m_winding;
    }

    /**
     * Sets the winding direction of the contour.
     */
    public void setWinding(int value) {
        m_winding = value;
    }

    /**
     * Adds a point to the contour.
     */
    public void addPoint(PathNode pathNode) {
        m_points.addItem(pathNode);
    }

    /**
     * Moves the points relative to the given origin and flips the Y axis.
     */
    public void mirror(Vector2 point) {
        for (PathNode p : m_points) {
            // X is taken relative to the origin and Y is measured downward from it: point (5, 2)
            // with origin (1, 10) becomes (4, 8).
            p.setPosition(new Vector2(p.getPosition().getX() - point.getX(), point.getY() - p.getPosition().getY()));
        }
        updateBounds();
    }

    /**
     * Checks whether this contour's bounds are inside another contour.
     */
    public boolean boundsInside(Contour outside) {
        // The comparisons are strict, so a contour whose bounds touch the outer bounds on any side
        // is not inside.
        return getMin().getX() > outside.getMin().getX() && getMin().getY() > outside.getMin().getY() && getMax().getX() < outside.getMax().getX() && getMax().getY() < outside.getMax().getY();
    }

    /**
     * Replaces a vertex with the intersection of the edges around it and drops the following vertex
     * where such an intersection is found.
     */
    public void reduceVertices() {
        // A last point that repeats the first is left out of the count, so the modulo wrap-around
        // does not treat the closing duplicate as a separate vertex. At least one point is
        // assumed.
        int verticeCount = GeometryUtil.isNearlyEqual(m_points.get_Item(0).getPosition().duplicate(), m_points.get_Item(m_points.size() - 1).getPosition().duplicate())
            ? (m_points.size() - 1) : m_points.size();
        // Each step looks at four consecutive vertices, so contours with fewer are left unchanged.
        if (verticeCount < 4) {
            return;
        }
        // verticeCount shrinks inside the loop after each removal, so the bound is re-read every
        // pass.
        for (int i = 0; i < verticeCount; i++) {
            Vector2 x = new Vector2();
            int i1 = (i + 1) % verticeCount;
            int i2 = (i + 2) % verticeCount;
            int i3 = (i + 3) % verticeCount;
            Vector2[] result = { x };
            // The intersection comes back through the one-element array, which acts as an out
            // parameter.
            boolean intersects = GeometryUtil.intersectSegments(m_points.get_Item(i).getPosition().duplicate(), m_points.get_Item(i1).getPosition().duplicate(), m_points.get_Item(i2).getPosition().duplicate(), m_points.get_Item(i3).getPosition().duplicate(), result);
            result[0].copyTo(x);
            if (intersects) {
                // The corner after i takes the intersection point and the next corner is removed,
                // turning two corners into one.
                m_points.get_Item(i1).setPosition(x.duplicate());
                m_points.removeAt(i2);
                verticeCount--;
            }
        }
        // The closing duplicate follows the first point, which may have moved or been removed.
        if (verticeCount < m_points.size()) {
            m_points.get_Item(m_points.size() - 1).setPosition(m_points.get_Item(0).getPosition().duplicate());
        }
    }

    /**
     * Simplifies the contour by removing near-duplicate points.
     */
    public void simplify() {
        float minDist = 1;
        for (int i = 1; i < m_points.size(); i++) {
            // After a removal, i-- re-checks the new item at i against the same kept point, so a
            // run of close points collapses to its first point. For x = 0, 0.5, 0.9, 1.5, the
            // points 0.5 and 0.9 go and 1.5 stays.
            if (Vector2.subtract(m_points.get_Item(i).getPosition(), m_points.get_Item(i - 1).getPosition()).getLength() < minDist) {
                m_points.removeAt(i);
                i--;
            }
        }
        // Simplification may drop the closing point, so a closed contour gets a copy of its first
        // point appended.
        if (isClosed() && !GeometryUtil.isNearlyEqual(m_points.get_Item(0).getPosition().duplicate(), m_points.get_Item(m_points.size() - 1).getPosition().duplicate())) {
            m_points.addItem(new PathNode(m_points.get_Item(0).getPosition().duplicate(), 1));
        }
        updateBounds();
    }

    /**
     * Reverses the point order when it does not match the winding direction.
     */
    public void normalizeWinding() {
        // The sum of (x2 - x1)(y2 + y1) is a signed area that is positive for clockwise order with
        // Y up. The square (0,0),(1,0),(1,1),(0,1),(0,0) gives -2. The closing edge counts only if
        // the last point repeats the first.
        float cw = 0;
        for (int i = 0; i < m_points.size() - 1; i++) {
            Vector2 p1 = m_points.get_Item(i).getPosition().duplicate();
            Vector2 p2 = m_points.get_Item(i + 1).getPosition().duplicate();
            cw += (p2.getX() - p1.getX()) * (p2.getY() + p1.getY());
        }
        // Winding 1 wants a non-positive sum and winding 2 a non-negative one. Any other value
        // leaves the order as is. The reversed flag is only ever set, never cleared.
        if (getWinding() == 1) {
            if (cw > 0) {
                m_points.reverse();
                setReversed(true);
            }
        } else if (getWinding() == 2) {
            if (cw < 0) {
                m_points.reverse();
                setReversed(true);
            }
        }
    }

    /**
     * Indicates whether the contour points were reversed.
     */
    public boolean isReversed() {
        return m_reversed;
    }

    private void setReversed(boolean value) {
        m_reversed = value;
    }

    /**
     * Gets child contours.
     */
    public List<Contour> getChildren() {
        return m_children;
    }

    public PathNode getPoint(int order) {
        return m_points.get_Item(order);
    }

    /**
     * Adds a child contour.
     */
    public void addChild(Contour child) {
        m_children.addItem(child);
    }

    /**
     * Gets a value indicating whether the contour is closed.
     */
    public boolean isClosed() {
        return m_closed;
    }

    private void setClosed(boolean value) {
        m_closed = value;
    }

    /**
     * Marks the contour as closed.
     */
    public void close() {
        setClosed(true);
    }

    /**
     * Gets the minimum bounds point.
     */
    public Vector2 getMin() {
        // Returns a copy, so callers cannot change the stored bounds.
        return m_min.duplicate();
    }

    private void setMin(Vector2 value) {
        m_min = value.duplicate();
    }

    @Override
    public IGenericEnumerator<PathNode> iterator() {

        return m_points.iterator();
    }

    /**
     * Converts the contour to a graphics path.
     * @return Rendered {@link GraphicsPath} path.
     */
    public GraphicsPath toPath() {
        GraphicsPath gr = new GraphicsPath();
        renderTo(gr);
        return gr;
    }

    /**
     * Gets the maximum bounds point.
     */
    public Vector2 getMax() {
        return m_max.duplicate();
    }

    private void setMax(Vector2 value) {
        m_max = value.duplicate();
    }

    /**
     * Gets the owning segment set.
     */
    public SegmentSet getShape() {
        return m_shape;
    }

    /**
     * Gets the number of points in the contour.
     */
    public int getPointCount() {
        return m_points.size();
    }

    /**
     * Updates the bounding box from contour points.
     */
    private void updateBounds() {
        // Starting at +inf/-inf lets the first point set both corners. An empty contour keeps min
        // greater than max.
        setMin(new Vector2(Float.POSITIVE_INFINITY));
        setMax(new Vector2(Float.NEGATIVE_INFINITY));

        if (m_points.size() == 0) {
            return;
        }

        for (PathNode point : m_points) {
            setMin(new Vector2(MathUtil.min(getMin().getX(), point.getX()), MathUtil.min(getMin().getY(), point.getY())));
            setMax(new Vector2(MathUtil.max(getMax().getX(), point.getX()), MathUtil.max(getMax().getY(), point.getY())));
        }
    }
}
