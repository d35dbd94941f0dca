/*
 * Represents a 2D point whose coordinates are kept three ways: as doubles, as a PointD2 and as a
 * float Span. Each point also carries traversal state (a visited flag and a neighbor array) and
 * two collections created empty per point.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.fn.Span;

public final class PointD
{
	private Span floatPoint = new Span();
    private PointD2 pointD = new PointD2();
    private double X;
    private double Y;
    private NodeList syncRoot;
    private PointD[] neighbors;
    private boolean visited;
    private SortItemList voidValue;

    public PointD(double x, double y)
    {
		X = x;
        Y = y;

        pointD = new PointD2(x, y);

        // The float casts narrow the doubles, so this copy can differ slightly from X and Y.
        floatPoint = new Span((float)x, (float)y);
        syncRoot = new NodeList();
        neighbors = null;
        visited = false;
        voidValue = new SortItemList();
    }

    public PointD(PointD point)
    {
        // Only the coordinates are copied; the new point gets its own empty collections, no
        // neighbors and an unvisited flag.
        this(point.getX(), point.getY());
    }

    final boolean isVisited()
    {
        return visited;
    }

    public final double getX()
    {
        return X;
    }

    final void setVisited(boolean value)
    {
        visited = value;
    }

    final void setNeighbors(PointD[] value)
    {
        neighbors = value;
    }

    public final boolean isNear(PointD point)
    {
        // Both axis differences must pass the same fixed tolerance check for the points to count
        // as near.
        return Intersections.isZero(getX() - point.getX(), 9.999999747378752e-06) && Intersections.isZero(getY() - point.getY(), 9.999999747378752e-06);
    }

    public final PointD2 getPointD()
    {
        return pointD;
    }

    public final double getY()
    {
        return Y;
    }

    public final NodeList getSyncRoot()
    {
        return syncRoot;
    }

    public final SortItemList getVoidValue()
    {
        return voidValue;
    }

    final PointD[] getNeighbors()
    {
        return neighbors;
    }
}
