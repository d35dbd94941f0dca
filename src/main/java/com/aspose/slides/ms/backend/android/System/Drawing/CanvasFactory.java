/*
 * Creates AndroidCanvasGraphics contexts, either over a new Canvas that draws into a given Bitmap
 * or over an existing Canvas. The Object-typed interface methods cast their argument, so passing
 * the wrong type throws ClassCastException.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.aspose.slides.ms.backend.System.Drawing.GraphicsContext;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;

public class CanvasFactory implements GraphicsFactory.CanvasFactory
{
    CanvasFactory()
    {
    }

    public GraphicsContext createFromBitmap(Bitmap bitmap)
    {
        // Android requires the bitmap to be mutable for a Canvas to draw into it.
        return new AndroidCanvasGraphics(new Canvas(bitmap));
    }

    public GraphicsContext createFromCanvas(Canvas canvas)
    {
        return new AndroidCanvasGraphics(canvas);
    }

    @Override
    public GraphicsContext createGraphicsContext(Object bitmap)
    {
        return createFromBitmap((Bitmap) bitmap);
    }

    @Override
    public GraphicsContext createGraphicsContextFrom(Object canvas)
    {
        return createFromCanvas((Canvas) canvas);
    }
};
