/*
 * Draws into a 20 by 20 Android bitmap through the GraphicsContext that CanvasFactory makes, under
 * Robolectric's native graphics. It checks that a clip set before a translation stays where it was
 * while the fill is moved.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.geometry.GraphicsPath;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidCanvasGraphicsTest
{
    private static GraphicsPath rect(float x, float y, float w, float h)
    {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new GeometryMath(x, y, w, h));
        return path;
    }

    @Test
    public void fillsWithTheBrushInsideTheClipSetBeforeTheMatrixMoved()
    {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        GraphicsContext g = new CanvasFactory().createGraphicsContext(bitmap);
        g.setBrush(new SolidBrush(0xFFFF0000));
        g.setClip(rect(0, 0, 5, 20));
        // The clip stays where it was set while the matrix moves what is drawn.
        g.setTransform(new TransformMatrix(1, 0, 0, 1, 10, 0));
        // The 20-wide rectangle starting at -10 is moved by 10 to cover x 0 to 20, but the clip
        // from x 0 to 5 lets only that strip be painted: pixel 2 is opaque red and pixel 7 stays
        // 0.
        g.fillPath(rect(-10, 0, 20, 20));
        assertEquals(0xFFFF0000, bitmap.getPixel(2, 10));
        assertEquals(0, bitmap.getPixel(7, 10));
    }
}
