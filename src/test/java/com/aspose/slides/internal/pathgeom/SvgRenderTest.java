/*
 * Renders small SVG bodies into 20 by 20 PNG images and checks single pixels of the decoded bitmap
 * for fills, clipping, strokes, CSS rules, gradients, patterns and text. The Robolectric native
 * graphics mode lets BitmapFactory decode the PNG into real pixels, and untouched areas read back
 * with alpha 0.
 */
package com.aspose.slides.internal.pathgeom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.aspose.slides.internal.io.MemoryStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgRenderTest {
    private static Bitmap render(String body) {
        // Each body is wrapped in a 20 by 20 root element, and load returns the rendered image as
        // PNG bytes.
        MemoryStream stream = new SvgDocument().load("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\">" + body + "</svg>");
        byte[] png = stream.toArray();
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void shapesAreFilledAtTheirSize() {
        Bitmap image = render("<rect x=\"0\" y=\"0\" width=\"10\" height=\"20\" fill=\"#ff0000\"/>");
        assertEquals(20, image.getWidth());
        // Pixel (5, 10) lies inside the 10 px wide rect, while (15, 10) lies outside it and stays
        // transparent.
        assertEquals(Color.RED, image.getPixel(5, 10));
        assertEquals(0, Color.alpha(image.getPixel(15, 10)));
    }

    @Test
    public void objectBoundingBoxClipPathTakesFractionsOfTheBox() {
        Bitmap image = render("<clipPath id=\"c\" clipPathUnits=\"objectBoundingBox\"><rect x=\"0\" y=\"0\" width=\"0.5\" height=\"1\"/></clipPath>"
                + "<rect width=\"20\" height=\"20\" fill=\"#0000ff\" clip-path=\"url(#c)\"/>");
        // Bounding-box units scale the clip rect by the 20 px box, so a width of 0.5 keeps x from
        // 0 to 10.
        assertEquals(Color.BLUE, image.getPixel(5, 10));
        assertEquals(0, Color.alpha(image.getPixel(15, 10)));
    }

    @Test
    public void thinStrokeKeepsItsColourWithAlphaScaledByWidth() {
        // The alpha comes from the colour's alpha (255), not its last byte (blue, 0 for red).
        Bitmap image = render("<path d=\"M0 10.5 L20 10.5\" stroke=\"#ff0000\" stroke-width=\"0.5\"/>");
        // The line at y 10.5 with width 0.5 covers only y 10.25 to 10.75, part of pixel row 10, so
        // it is drawn with partial alpha.
        int pixel = image.getPixel(10, 10);
        assertTrue(Color.alpha(pixel) > 0);
        assertEquals(0, Color.blue(pixel));
    }

    @Test
    public void classRuleHidingAnElementKeepsItUndrawn() {
        Bitmap image = render("<style>.gone { display: none } .red { fill: #ff0000 }</style>"
                + "<rect class=\"gone\" width=\"20\" height=\"20\" fill=\"#0000ff\"/><rect class=\"red\" width=\"10\" height=\"10\" fill=\"#00ff00\"/>");
        // The class rule overrides the fill attribute and turns the small rect red instead of
        // green, and the hidden blue rect leaves (15, 15) empty.
        assertEquals(Color.RED, image.getPixel(5, 5));
        assertEquals(0, Color.alpha(image.getPixel(15, 15)));
    }

    @Test
    public void radialGradientRunsFromCentreToEdge() {
        Bitmap image = render("<radialGradient id=\"g\"><stop offset=\"0\" stop-color=\"#ffffff\"/><stop offset=\"1\" stop-color=\"#000000\"/></radialGradient>"
                + "<rect width=\"20\" height=\"20\" fill=\"url(#g)\"/>");
        // With the default centre and radius, the gradient is white in the middle at (10, 10) and
        // near black at the left edge (0, 10).
        assertTrue(Color.red(image.getPixel(10, 10)) > 200);
        assertTrue(Color.red(image.getPixel(0, 10)) < 40);
    }

    @Test
    public void patternTilesItsContent() {
        Bitmap image = render("<pattern id=\"p\" patternUnits=\"userSpaceOnUse\" width=\"10\" height=\"10\"><rect width=\"5\" height=\"10\" fill=\"#ff0000\"/></pattern>"
                + "<rect width=\"20\" height=\"20\" fill=\"url(#p)\"/>");
        // Tiles repeat every 10 px, so x 12 falls at 2 in the red half and x 17 falls at 7 in the
        // empty half.
        assertEquals(Color.RED, image.getPixel(12, 3));
        assertEquals(0, Color.alpha(image.getPixel(17, 3)));
    }

    @Test
    public void textIsDrawnAsGlyphOutlines() {
        Bitmap image = render("<text x=\"0\" y=\"18\" font-size=\"20\" fill=\"#000000\">W</text>");
        int dark = 0;
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                // Only pixels more than half opaque are counted, because the glyph edges are
                // antialiased.
                dark += Color.alpha(image.getPixel(x, y)) > 128 ? 1 : 0;
            }
        }
        assertTrue(dark > 10);
    }
}
