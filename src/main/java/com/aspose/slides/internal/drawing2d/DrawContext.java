package com.aspose.slides.internal.drawing2d;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.drawing.Precision;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.geometry.GraphicsPath;

/**
 * A path that can take text outlines (flattened to lines, half a unit apart) and a transform.
 */
public class DrawContext extends GraphicsPath {
    /**
     * Adds the outlines of text in the face (the default face when null) at style (bold 1, italic
     * 2) and size, with the top of its line box at location.
     */
    public final void drawText(String text, FontSource face, int style, float size, Span location, Precision precision) {
        Paint paint = new Paint();
        paint.setTypeface((face != null ? face : FontSource.getDefault()).getTypeface(style));
        paint.setTextSize(size);
        paint.setHinting(precision.isHinted() ? Paint.HINTING_ON : Paint.HINTING_OFF);
        Path outline = new Path();
        paint.getTextPath(text, 0, text.length(), location.getX(), location.getY() - paint.ascent(), outline);
        PathMeasure measure = new PathMeasure(outline, false);
        float[] at = new float[2];
        do {
            float length = measure.getLength();
            if (length <= 0f) {
                continue;
            }
            int steps = Math.max(2, (int) Math.ceil(length / 0.5f));
            startFigure();
            float[] last = null;
            for (int i = 0; i <= steps; i++) {
                measure.getPosTan(length * i / steps, at, null);
                if (last != null) {
                    addLine(last[0], last[1], at[0], at[1]);
                }
                last = at.clone();
            }
            if (measure.isClosed()) {
                closeFigure();
            }
        } while (measure.nextContour());
    }

    public final void applyTransform(TransformMatrix matrix) {
        transform(Matrix.fromNative(matrix.getNative()));
    }
}
