/*
 * Drawing surface over a backend graphics object of type T_Graphics: it exposes that object, holds
 * transform, clip, color, brush and rendering settings, reports its font, and strokes or fills
 * paths and draws bitmaps. GraphicsFactory.CanvasFactory creates one from a backend graphics
 * object or image.
 */
package com.aspose.slides.ms.backend.System.Drawing;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.fonts.Font;
import com.aspose.slides.internal.geometry.GraphicsPath;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Brush;

public interface GraphicsContext<T_Graphics, T_Bitmap> {
    T_Graphics getGraphics();

    TransformMatrix getMatrix();

    GraphicsPath getClip();

    void save();

    void setInterpolationMode(int mode);

    void setSmoothingMode(int mode);

    void setPageScale(int scale);

    void setPageUnit(int unit);

    void setTextRenderingMode(int mode);

    void setQuality(int quality);

    int getSmoothingMode();

    void setTransform(TransformMatrix matrix);

    void setMatrix(TransformMatrix matrix);

    void setClip(GraphicsPath shape);

    /** The brush later fills and strokes paint with. */
    void setBrush(Brush brush);

    void clipToPath(GraphicsPath shape);

    void drawPath(GraphicsPath shape);

    void fillPath(GraphicsPath shape);

    Font getFont();

    void setColor(Color color);

    void drawImage(Bitmap bitmap, int x, int y, int width, int height);

    /**
     * Places the bitmap through a matrix, unlike drawImage, which takes integer x, y, width and
     * height.
     */
    void drawImageTransformed(Bitmap bitmap, TransformMatrix matrix);
}
