/*
 * Declares the path-building calls that PathRecorder implements. There, moveTo and lineTo open or
 * extend a path, and curveTo, closeFigure and addPoint shape it. strokePath, fillPath and endPath
 * finish it, getPaths and getLastPath expose the results, and reset empties everything.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.content.ClipSettings;
import com.aspose.slides.internal.content.FillSettings;
import com.aspose.slides.internal.content.GraphicsPath;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.graphics.RenderState;
import com.aspose.slides.internal.stroke.LineDashPattern;

public interface PathSink {
    List<GraphicsPath> getPaths();
    void moveTo(Span spanPoint);
    void lineTo(Span start, float startX, float startY);
    void curveTo(Span p1, Span p2, Span end);
    void strokePath(Color color, float lineWidth, int dashPhase, int lineCap,
            LineDashPattern dashArray);
    void fillPath(Color contourColor, int fillRule,
            FillSettings fillOpacity, ClipSettings nonzeroClip, RenderState nonzeroShading);
    void closeFigure();
    GraphicsPath getLastPath();
    void addPoint(Span point);
    void endPath();
    void reset();
}
