package com.aspose.slides.internal.opentype;

/// <summary>
/// The GlyphPathBuilder contains methods that permit easy creation
/// and register the glyph shape transformations.
/// </summary>
public class GlyphPathBuilder
{
    private Cache currentPath;
    private PathRecorder pathRecorder;
    private ShapeTransformer target;

    /// <summary>
    /// Initializes a new instance of the GlyphPathBuilder class.
    /// </summary>
    public GlyphPathBuilder(ShapeTransformer target)
    {
        currentPath = new Cache();
        pathRecorder = new PathRecorder();
        this.target = target;
        // Every builder sets this flag value on its target when it is created.
        target.setFlags(1000);
        
    }

    /// <summary>
    /// Returns result shape transformer.
    /// </summary>
    public final ShapeTransformer getTarget()
    {
        return target;
    }

    /// <summary>
    /// Moves the current point to the specified point, implicitly starting
    /// a new subpath
    /// </summary>
    /// <param name="x">
    /// The x-coordinate of the new current point.
    /// </param>
    /// <param name="y">
    /// The y-coordinate of the new current point.
    /// </param>
    public final void moveTo(double x, double y)
    {
        // The current point is kept in the target's MinX and MinY, while setPosition writes MaxX
        // and MaxY instead.
        getTarget().setMinX(x);
        getTarget().setMinY(y);
    }


    /**
     * Adds the same item instances, so later changes to an item show in both lists.
     */
    final void appendPath(ShapeList path)
    {
        for (ShapeItem shapeItem : path.getItems())
        {
            getTarget().getShapes().getItems().add(shapeItem);
        }
    }


    final void appendTransformedPath(ShapeList path, double dx, double dy)
    {
        for (ShapeItem shapeItem0 : path.getItems()) {
        	// Each item is copied before it is translated, so the source path is left in place.
        	ShapeItem shapeItem = shapeItem0.copy();
            shapeItem.translate(dx, dy);
            getTarget().getShapes().getItems().add(shapeItem);
        }
    }

    /// <summary>
    /// Appends a straight line from the current point to the specified point.
    /// After the call, the current point will be the specified point.
    /// </summary>
    /// <param name="geometry">
    /// The rectangle.
    /// </param>
    public final void addRect(PointSegment geometry)
    {
        Point2D point = new Point2D(geometry.getX(), geometry.getY());
        // Items hold the current path by reference. After flushPath they keep the
        // old Cache, while new items get the new one.
        point.setSubPath(currentPath);
        getTarget().getShapes().getItems().add(point);
    }

    /// <summary>
    /// Appends a Bezier curve from the current point to the specified
    /// point. After the call, the current point will be the specified point.
    /// </summary>
    /// <param name="geometry">
    /// The Bezier curve path.
    /// </param>
    public final void addBezierPath(CurveToSegment geometry)
    {
        AffineMatrix curve =
            new AffineMatrix(geometry.getX1(), geometry.getY1(), geometry.getX2(), geometry.getY2(),
                geometry.getX3(), geometry.getY3());
        curve.setSubPath(currentPath);
        getTarget().getShapes().getItems().add(curve);
    }
    
    /// <summary>
    /// Appends line.
    /// </summary>
    /// <param name="geometry">
    /// The line.
    /// </param>
    public final void addLine(MoveToSegment geometry)
    {
        RectShape line = new RectShape(geometry.getX(), geometry.getY());
        line.setSubPath(currentPath);
        getTarget().getShapes().getItems().add(line);
    }
    
    /// <summary>
    /// Appends a polygon.
    /// </summary>
    /// <param name="geometry">The polygon path.</param>
    public final void addPolygon(LineToSegment geometry)
    {
        PointShape point = new PointShape(geometry.getX(), geometry.getY());
        point.setSubPath(currentPath);
        getTarget().getShapes().getItems().add(point);
    }

    /// <summary>
    /// Transforms the arrays of the x- and y-coordinates.
    /// </summary>
    /// <param name="x">
    /// Array of the x-coordinates.
    /// </param>
    /// <param name="y">
    /// Array of the y-coordinates.
    /// </param>
    public final void transformPoints(double[][] x, double[][] y)
    {
        for (int i = 0; i < x.length; i++)
        {
            for (int j = 0; j < x[i].length; j++)
            {
                // Only even-indexed entries of each row are offset: x rows by the target's MinY
                // and y rows by MinX, with odd entries unchanged. For example, MinY 5 turns the x
                // row {1, 2, 3} into {6, 2, 8}.
                if (j % 2 == 0)
                {
                    x[i][j] += getTarget().getMinY();
                }
            }
        }

        for (int i = 0; i < y.length; i++)
        {
            for (int j = 0; j < y[i].length; j++)
            {
                if (j % 2 == 0)
                {
                    y[i][j] += getTarget().getMinX();
                }
            }
        }

        CurvePath path = new CurvePath(x, y);
        currentPath.add(path);
    }

    /// <summary>
    /// Closes the current figure and starts a new figure.
    /// </summary>
    public final void flushPath()
    {
        // The finished Cache stays in the target's paths, and a new one is started so later points
        // go to a new figure.
        getTarget().getPaths().add(currentPath);
        currentPath = new Cache();
    }

    /// <summary>
    /// Appends a straight line from the current point to the specified point.
    /// After the call, the current point will be the specified point.
    /// </summary>
    /// <param name="x">
    /// The x-coordinate of the line’s end point.
    /// </param>
    /// <param name="y">
    /// The y-coordinate of the line’s end point.
    /// </param>    
    public final void lineTo(double x, double y)
    {
        // Only x is offset, by MinX; y is taken as given.
        currentPath.add(new LineToSegment(x + getTarget().getMinX(), y));
    }

    /// <summary>
    /// Closes the current figure.
    /// </summary>
    public final void endPath()
    {
        if (currentPath != null)
        {
            getTarget().getPaths().add(currentPath);
        }
        // Until flushPath runs, lineTo, lineToRelative and transformPoints throw
        // NullPointerException. A second endPath adds nothing.
        currentPath = null;
    }


    /// <summary>
    /// Sets the current point.
    /// </summary>
    /// <param name="x">
    /// The x-coordinate of the current point.
    /// </param>
    /// <param name="y">
    /// The y-coordinate of the current point.
    /// </param>        
    public final void setPosition(double x, double y)
    {
        getTarget().setMaxX(x);
        getTarget().setMaxY(y);
    }


    /// <summary>
    /// Appends a straight line to the current point.
    /// After the call, the current point will be the specified point.
    /// </summary>    
    /// <param name="dx">
    /// The x-coordinate of the line’s end point.
    /// </param>
    /// <param name="dy">
    /// The y-coordinate of the line’s end point.
    /// </param>
    public final void lineToRelative(double dx, double dy)
    {
        // dx is offset by MinX; dy is taken as given.
        currentPath.add(new RelativeLineSegment(dx + getTarget().getMinX(), dy));
    }
}
