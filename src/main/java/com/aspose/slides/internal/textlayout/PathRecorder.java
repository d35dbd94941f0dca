/*
 * Records drawing commands into GraphicsPath objects. moveTo or lineTo opens a current path when
 * none is open, numbering it with the Orderer's next order value. curveTo, closeFigure and
 * addPoint act only on an open path and are ignored otherwise. strokePath, fillPath and endPath
 * each finish the open path, append it to the list getPaths returns and clear it; only endPath
 * also keeps it as the last path, while stroke and fill clear that record. reset discards the open
 * path, the record and the list.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.content.ClipSettings;
import com.aspose.slides.internal.content.FillSettings;
import com.aspose.slides.internal.content.GraphicsPath;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.graphics.RenderState;
import com.aspose.slides.internal.stroke.LineDashPattern;

public class PathRecorder implements PathSink {
    /**
     * The list the finishing calls append to; getPaths returns this object itself.
     */
    private List<GraphicsPath> paths;

    @Override
    public final List<GraphicsPath> getPaths() {
        return paths;
    }

    private void setPaths(List<GraphicsPath> value) {
        paths = value;
    }

    /**
     * Path under construction; null between a finishing call and the next moveTo or lineTo.
     */
    private GraphicsPath currentPath;
    /**
     * Path last completed by endPath; null after a stroke, fill or reset.
     */
    private GraphicsPath lastPath;

    private void setLastPath(GraphicsPath value) {
        lastPath = value;
    }

    private final Orderer orderer;

    public PathRecorder(final Orderer orderer) {
        // A null orderer is rejected because every new path takes an order number from it.
        if (orderer == null) {
            throw new ArgumentNullException("IOrderer instance can not be null.");
        }
        this.orderer = orderer;
        setPaths(new List<GraphicsPath>());
    }

    @Override
    public final void moveTo(Span spanPoint) {
        // The first moveTo both creates the path at the point and moves to it; later calls only
        // pass the point to the open path.
        if (currentPath == null) {
            int orderNumber = this.orderer.nextOrder();
            currentPath = new GraphicsPath(spanPoint.getPoint(), orderNumber);
        }
        currentPath.moveTo(spanPoint.getPoint());
    }

    @Override
    public final void lineTo(Span start, float startX, float startY) {
        // Without an open path, the start point and the two coordinates seed a new path instead of
        // appending a line.
        if (currentPath == null) {
            int orderNumber = this.orderer.nextOrder();
            currentPath = new GraphicsPath(start.getPoint(), startX, startY,
                    orderNumber);
        } else {
            currentPath.lineTo(start.getPoint(), startX, startY);
        }
    }

    @Override
    public final void curveTo(Span p1, Span p2, Span end) {
        if (currentPath != null) {
            currentPath.curveTo(p1.getPoint(), p2.getPoint(),
                    end.getPoint());
        }
    }

    @Override
    public final void strokePath(Color color, float lineWidth, int dashPhase,
            int lineCap, LineDashPattern dashArray) {
        // A null color is rejected first; without an open path the call then does nothing.
        if (color == null) {
            throw new ArgumentNullException(
                    "Color instance for StrokePath method can not be null.");
        }
        if (color == null) {
            throw new ArgumentNullException(
                    "PdfLineDashPattern instance for StrokePath method can not be null.");
        }
        if (currentPath != null) {
            currentPath.stroke(color.getValue(), lineWidth, dashPhase,
                    lineCap, dashArray);
            getPaths().addItem(currentPath);
            currentPath = null;
            setLastPath(null);
        }
    }

    @Override
    public final void fillPath(Color contourColor, int fillRule,
            FillSettings fillOpacity, ClipSettings nonzeroClip,
            RenderState nonzeroShading) {
        if (currentPath != null) {
            currentPath.fill(contourColor.getValue(), fillRule,
                    fillOpacity, nonzeroClip, nonzeroShading);
            getPaths().addItem(currentPath);
            currentPath = null;
            setLastPath(null);
        }
    }

    @Override
    public final void closeFigure() {
        if (currentPath != null) {
            currentPath.closeFigure();
        }
    }

    @Override
    public final GraphicsPath getLastPath() {
        return lastPath;
    }

    @Override
    public final void addPoint(Span point) {
        if (currentPath != null) {
            currentPath.addPoint(point.getPoint());
        }
    }

    @Override
    public final void endPath() {
        // The only finishing call that marks the path complete and keeps it as the last path.
        if (currentPath != null) {
            currentPath.setComplete(true);
            getPaths().addItem(currentPath);
            setLastPath(currentPath);
            currentPath = null;
        }
    }

    @Override
    public final void reset() {
        currentPath = null;
        setLastPath(null);
        getPaths().clear();
    }
}
