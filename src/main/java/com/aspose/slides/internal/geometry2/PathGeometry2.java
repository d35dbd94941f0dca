package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * A path made of figures that all share the same size, kind and fill/stroke flags.
 */
public final class PathGeometry2 implements IGenericCloneable  {
    /**
     * Holds figures in the order they were started. copy and getPathCommands keep that order.
     */
    private final List<Path> figures;
    /**
     * Null until the first drawing call. A closed figure here is replaced on the next call and
     * never extended.
     */
    private Path currentFigure;
    private void addFigure (Path figure) {
        figures.addItem(figure);
    }
    private final double width;
    private final double height;
    private final int kind;
    private final boolean filled;
    private final boolean stroked;
    // Returns the current figure, starting a new one when there is none or it is closed.
    private Path ensureCurrentFigure () {
        if (this.currentFigure == null || this.currentFigure.isClosed()) {
            this.currentFigure =
                    new Path(this.width, this.height, this.kind, this.filled, this.stroked);
            addFigure(this.currentFigure);
        }
        return this.currentFigure;
    }
    
    /**
     * Returns copy(), so a clone gets its own copy of every figure.
     */
    @Override
    public Object cloneT()
    {
        return copy();
    }
    
    /**
     * Size, kind and flags are fixed here and given to every figure this path creates.
     */
    public PathGeometry2 (double width, double height, int kind, boolean filled, boolean stroked) {
        this.figures = new List<Path>();
        this.width = width;
        this.height = height;
        this.kind = kind;
        this.filled = filled;
        this.stroked = stroked;
    }
    
/**
 * Collects the points of every figure of this path.
 */
    List<PathSink> getPathCommands () {
        List<PathSink> sinks = new List<PathSink>();
        List.Enumerator<Path> enumerator = figures.iterator();
        try {
            while (enumerator.hasNext()) {
                sinks.addItem(enumerator.next().getPoints());
            }
        } finally {
            // Only IDisposable enumerators are disposed. The finally block runs even when the loop
            // exits by exception.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return sinks;
    }
    
    public void moveTo (double x, double y) {
        ensureCurrentFigure().moveTo(x, y);
    }
    
    public void quadTo (double x, double y, double rx, double ry) {
        ensureCurrentFigure().cubicTo(x, y, rx, ry);
    }
    
    public void lineTo (Point2D p1, Point2D p2) {
        ensureCurrentFigure().lineTo(p1.copy(), p2.copy());
    }
    
    public void cubicTo (Point2D p1, Point2D p2, Point2D p3 ) {
        ensureCurrentFigure().arcTo(p1.copy(), p2.copy(), p3.copy());
    }
    
/**
 * Starts a new figure and appends it to the figures.
 */
    public void startFigure () {
        // Unlike ensureCurrentFigure, this always starts a figure, even when the current one is
        // still empty. An unused empty figure therefore stays in the list.
        currentFigure = new Path(width, height, kind, filled, stroked);
        addFigure(currentFigure);
    }
    
/**
 * Returns a copy of this path in which every figure is copied too.
 */
    public PathGeometry2 copy () {
        PathGeometry2 clone = new PathGeometry2(this.width, this.height, this.kind, this.filled, this.stroked);
        List.Enumerator<Path> enumerator = figures.iterator();
        try {
            while (enumerator.hasNext()) {
                clone.addFigure(enumerator.next().copy());
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return clone;
    }
    
    // A non-empty current figure is left behind and a new figure takes the point.
    public void addPoint (double x, double y) {
        // Right after startFigure the figure is empty, so the point goes into it instead of
        // opening another.
        if (!ensureCurrentFigure().isEmpty()) {
            currentFigure = null;
        }
        ensureCurrentFigure().translate(x, y);
    }
    
    public void closeFigure() {
        // With no open figure, a new one is created just so it can be closed.
        ensureCurrentFigure().close();
    }
}
