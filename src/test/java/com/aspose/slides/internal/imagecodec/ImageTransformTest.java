/*
 * Checks ImageTransform's four crop fractions on integer rectangles, on floating frames and on
 * decoded PNG bytes.
 */
package com.aspose.slides.internal.imagecodec;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Rectangle;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A picture's crop fractions: positive ones cut pixels, negative ones place the image in its frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTransformTest
{
    @Test
    public void onlyPositiveFractionsCutThePixelRectangle()
    {
        // 0.1 × 200 cuts 20 from the left and 0.25 × 200 cuts 50 more, leaving 200 − 20 − 50 =
        // 130. The negative third fraction cuts nothing, so y stays 0 and the height stays 100.
        Rectangle r = new ImageTransform(0.1, 0.25, -0.2, 0.0).transformRect(new Rectangle(0, 0, 200, 100));
        assertEquals(20, r.getX());
        assertEquals(0, r.getY());
        assertEquals(130, r.getWidth());
        assertEquals(100, r.getHeight());
    }

    @Test
    public void negativeFractionsPlaceTheImageInsideItsFrame()
    {
        // a quarter of the frame's width empty on each side: the image is 120 / 1.5 wide, 20 in
        GeometryMath g = new ImageTransform(-0.25, -0.25, 0.0, 0.0).expandRect(new GeometryMath(0, 0, 120, 60));
        // The width 120 / (1 + 0.25 + 0.25) is 80, and the offset is 0.25 × 80 = 20. The zero
        // vertical fractions leave the y and the height of 60 unchanged.
        assertEquals(20, g.getX(), 1e-4);
        assertEquals(80, g.getWidth(), 1e-4);
        assertEquals(0, g.getY(), 1e-4);
        assertEquals(60, g.getHeight(), 1e-4);
    }

    @Test
    public void renderCutsTheDecodedPicture()
    {
        // Each of the four columns has its own colour, so the columns kept after the cut can be
        // identified.
        int[] columns = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF};
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4, 2, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++)
            for (int y = 0; y < 2; y++)
                b.setPixel(x, y, columns[x]);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);

        // 0.25 of 4 is 1 from each side, leaving columns 1 and 2, a width of 2. 0.5 of height 2
        // removes one row and 0 removes none, leaving a height of 1.
        Bitmap cut = new ImageTransform(0.25, 0.25, 0.0, 0.5).render(png.toByteArray());
        assertEquals(2, cut.getWidth());
        assertEquals(1, cut.getHeight());
        assertEquals(columns[1], cut.getNativeBitmap().getPixel(0, 0));
        assertEquals(columns[2], cut.getNativeBitmap().getPixel(1, 0));
    }
}
