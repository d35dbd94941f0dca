/*
 * Forwards outline callbacks to a PathSink and keeps the last pen position in layoutState, so each
 * line or curve starts where the previous one ended. point starts a new figure, rectangle draws a
 * line, transform draws a bezier and end closes the figure.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.graphics.Span;
import com.aspose.slides.internal.opentype.AffineMatrix;
import com.aspose.slides.internal.opentype.OutlineConsumer;
import com.aspose.slides.internal.opentype.PointShape;
import com.aspose.slides.internal.opentype.RectShape;

public final class PathDrawingAdapter implements OutlineConsumer
{
    public PathDrawingAdapter(PathSink sink)
    {
        this.target = sink;
    }

    /**
     * Begins at a new Span's position and is updated after every drawing call.
     */
    private Span layoutState = new Span();
    private final PathSink target;

    @Override
    public final void end()
    {
        target.closeFigure();
    }

    @Override
    public final void transform(AffineMatrix aff4x4)
    {
        float x = (float)aff4x4.getTranslateX();
        float y = (float)aff4x4.getTranslateY();
        // The matrix parts serve as curve points: scaleX and shearY form the first control point,
        // and shearX and scaleY form the second. The translation is the end point, which becomes
        // the new pen position.
        target.addBezier(layoutState.getX(), layoutState.getY(), (float)aff4x4.getScaleX(),
            (float)aff4x4.getShearY(), (float)aff4x4.getShearX(), (float)aff4x4.getScaleY(), x, y);

        layoutState.setX(x);
        layoutState.setY(y);
    }

    @Override
    public final void rectangle(RectShape rect)
    {
        float x = (float)rect.getX();
        float y = (float)rect.getY();
        target.addLine(layoutState.getX(), layoutState.getY(), x, y);

        layoutState.setX(x);
        layoutState.setY(y);
    }

    @Override
    public final void point(PointShape pt)
    {
        // Any open figure is closed before the pen moves without drawing.
        target.closeFigure();
        layoutState.setX((float)pt.getX());
        layoutState.setY((float)pt.getY());
    }
}
