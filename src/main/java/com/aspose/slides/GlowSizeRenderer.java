/*
 * Draws a glow around text paths in a way that depends on both the glow radius and the font
 * height. renderGlow pads an offscreen bitmap by the radius and line width and then takes one of
 * two routes. Small radii at small font sizes just stroke and fill the path in the glow color with
 * a thin pen. Otherwise it draws an opaque mask, recolors it and blurs it twice, using divisors
 * that interpolate looks up by font height in the rate tables. drawImage then places the
 * PNG-encoded bitmap at the padded corner.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.Operators;

/**
 * Renders a glow whose blur is tuned by the font height.
 */
public class GlowSizeRenderer
{
    /**
     * Rate tables hold blur divisors matched by index to fontHeights; the A tables feed the first
     * blur and the B tables the second, with one pair each for radii up to 10, above 10 through
     * 20, and above 20.
     */
    private static final float[] smallRatesA =  new float[] { 17.5f, 17.5f, 14.5f, 14.5f, 10.5f, 10.25f, 8.25f, 7.25f, 7.25f, 5.25f, 4.25f };
    private static final float[] smallRatesB =  new float[] { 17.5f, 17.5f, 17.5f, 17.5f, 17.5f, 14.25f, 10.5f, 10.5f, 6.25f, 5.25f, 4.75f };

    private static final float[] mediumRatesA = new float[] { 33f, 24.5f, 20f, 18f, 16.5f, 12.25f, 10.5f, 8.5f, 7f, 5f, 4f };
    private static final float[] mediumRatesB = new float[] { 33f, 24f, 20f, 18f, 18.5f, 12.25f, 10.5f, 8.5f, 7f, 5.5f, 4.5f };

    private static final float[] largeRatesA = new float[] { 41.5f, 35.5f, 27.5f, 22.5f, 17.5f, 13f, 10.5f, 8.25f, 6.5f, 5f, 4f };
    private static final float[] largeRatesB = new float[] { 41.5f, 35.5f, 27.5f, 22.5f, 17.5f, 13.5f, 11f, 8.25f, 6.75f, 5f, 4.25f };

    /**
     * Font heights in ascending order, which interpolate relies on.
     */
    private static final float[] fontHeights = new float[] { 4, 6, 8, 12, 16, 24, 32, 48, 64, 96, 128 };


    /**
     * Initializes a new instance of the GlowSizeRenderer class.
     *
     * @param glowEffectiveData Specified glow effective data.
     */
    public GlowSizeRenderer(IGlowEffectiveData glowEffectiveData)
    {
    	if (glowEffectiveData == null)
			throw new ArgumentNullException("glowEffectiveData is null.");

        ((GlowEffectiveData) glowEffectiveData).getColorValue().copyTo(this.glowColor);
        this.radius = glowEffectiveData.getRadius();
    }
	
    /**
     * Linearly interpolates the value at x1 over the points (x, y), clamped to the end values.
     */
    private float interpolate(float[] x, float[] y, double x1)
    {
	    if (x.length != y.length)
	    throw new ArgumentException("fontHeight and rates should have same number of elements");
	
	    float yy = 0;
	    // Starting at the float extremes lets the loop find the smallest and the largest x.
	    float maxYNumber = -3.40282346638528859E+38f;
	    float minYNumber = 3.40282346638528859E+38f;
	
	    for (float item : x)
	    {
		    if (maxYNumber < item)
			    maxYNumber = item;
		
		    if (minYNumber > item)
			    minYNumber = item;
	    }
	
	    // Outside the table the end value is kept: a font height of 200 returns the last rate and
	    // a height of 2 returns the first.
	    if (x1 >= maxYNumber)
		    return y[y.length - 1];
		
	    if (x1 <= minYNumber)
		    return y[0];
		
	    //interpolate
	    int u = 0;
	    int l = 0;
		
        // Finds the first x above x1 and takes its predecessor as the lower point, while an exact
        // match uses that point alone; since x1 exceeds the minimum here, l is never below 0.
        for (int i = 0; i < x.length; i++)
        {
            if (x1 < x[i])
            {
                u = i;
                l = i - 1;
                break;
            }
            else if (x1 == x[i])
            {
                u = i;
                l = i;
                break;
            }
        }

	    if (l == u)
		    return y[l];

	    // Example with smallRatesA at height 20: l = 4 (16, 10.5) and u = 5 (24, 10.25) give 10.5
	    // + (-0.25 / 8) * 4 = 10.375.
	    yy = (float)(y[l] + ((y[u] - y[l]) / (x[u] - x[l]) * (x1 - x[l])));
	
	    return yy;
    }
	
	private void drawImage(TextRenderer textRenderer, com.aspose.slides.internal.drawing.Bitmap pd, float left, float top)
	{
		com.aspose.slides.internal.io.MemoryStream memStream = new com.aspose.slides.internal.io.MemoryStream();
		try
		{
			// PNG encoding lets the bitmap become a PPImage, drawn at left, top with the bitmap's
			// own width and height.
			pd.save(memStream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());
			
			PPImage ppImage = new PPImage(memStream.toArray());
			com.aspose.slides.internal.drawing.GeometryMath rect = new com.aspose.slides.internal.drawing.GeometryMath(left, top, pd.getWidth(), pd.getHeight());
            textRenderer.drawImage(ppImage, rect, new ImageOptions());
		}
		finally
		{
			memStream.dispose();
		}
	}

	public final void renderGlow(TextRenderer textRenderer, com.aspose.slides.internal.drawing2d.GraphicsPath path, TextStyleInfo fillFormat)
    {
        com.aspose.slides.internal.drawing.Color glowColor;
        // A glow is drawn only when the style has a non-zero fill type or a visible line.
        if ((fillFormat.getFill() != null && fillFormat.getFill().getFillType() != 0)
            || (fillFormat.getLine() != null && fillFormat.getLine().isVisible()))
        {
            // A zero radius or a fully transparent glow color leaves nothing to draw.
            if (this.radius == 0)
                return;

            if ((this.glowColor.getA() & 0xff) == 0)
                return;

            glowColor = this.glowColor.copy();

            com.aspose.slides.internal.drawing.Pen fillBrush = null;
            com.aspose.slides.internal.drawing.Bitmap pd = null;
            com.aspose.slides.internal.drawing.Graphics graphics = null;
            try
            {
                // The line's pen supplies the stroke width for the padding and serves as the
                // template for later strokes; the finally block disposes it.
                fillBrush = (fillFormat.getLine() != null && fillFormat.getLine().isVisible()) ? fillFormat.getLine().createPen() : null;

                // A deep clone, so the translation below does not change the caller's path.
                path = (com.aspose.slides.internal.drawing2d.GraphicsPath) Operators.castAs(path.deepClone(), com.aspose.slides.internal.drawing2d.GraphicsPath.class);
                com.aspose.slides.internal.drawing.GeometryMath rect1 = path.getPathData().getBounds();


                float linewidth = 0;
                if (fillBrush != null)
                    linewidth = fillBrush.getWidth();

                // Example: 60 by 20 bounds with pen width 1 and radius 8 give a 78 by 38 bitmap
                // whose corner sits at x - 9, y - 9.
                pd = new com.aspose.slides.internal.drawing.Bitmap(
                    Operators.toInt32(rect1.getWidth() + 2 * (this.radius + linewidth), 14),
                    Operators.toInt32(rect1.getHeight() + 2 * (this.radius + linewidth), 14));

                if (textRenderer.getTargetGraphics() != null)
                	pd.setResolution(textRenderer.getTargetGraphics().getDpiX(), textRenderer.getTargetGraphics().getDpiY());

                com.aspose.slides.internal.drawing.Span newBaseRect = new com.aspose.slides.internal.drawing.Span(
                    (float)(rect1.getX() - (this.radius + linewidth)),
                    (float)(rect1.getY() - (this.radius + linewidth)));
            
                com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();
                // Moves the path so that the padded corner sits at the bitmap origin.
                transform.translate(-newBaseRect.getX(), -newBaseRect.getY());
                path.transform(transform);

                double linearRadius = this.radius;
                float size = fillFormat.getFontHeight();

                // Example: radius 5 at font height 18 passes the second test and counts as small,
                // while radius 8 at height 14 fails all three tests and takes the blur route.
                boolean smallGlow = (linearRadius <= 4 && size <= 26) ||
                    (linearRadius <= 6 && size <= 20) ||
                    (linearRadius < 10 && size <= 12);

                graphics = GraphicsUtils.createGraphics(pd, textRenderer);

                if (!smallGlow)
                {
                    // The mask is drawn opaque with the glow alpha in the blue channel.
                    com.aspose.slides.internal.drawing.Color color = com.aspose.slides.internal.drawing.Color.fromComponents(255, 0, 0, (glowColor.getA() & 0xff)).copy();
                    float a, b;

                    if (fillFormat.getLine() != null && fillFormat.getLine().isVisible())
                    {
                        // Cloned so that the color change does not affect the pen kept in
                        // fillBrush.
                        com.aspose.slides.internal.drawing.Pen brush = Operators.castAs(fillBrush.deepClone(), com.aspose.slides.internal.drawing.Pen.class);
                        try
                        {
                            brush.setColor(color.copy());
                            graphics.drawPath(brush, path);
                        }
                        finally
                        {
                            if (brush != null)
                                brush.dispose();
                        }
                    }
                    // Here any non-zero fill type is filled with the mask color, whatever the
                    // fill's own alpha.
                    if (fillFormat.getFill() != null && fillFormat.getFill().getFillType() != 0)
                    {
                        com.aspose.slides.internal.drawing.SolidBrush brush = new com.aspose.slides.internal.drawing.SolidBrush(color.copy());
                        try
                        {
                            graphics.fillPath(brush, path);
                        }
                        finally
                        {
                            brush.dispose();
                        }
                    }
                    byte[] data = GraphicsUtils.getPixels(pd);
                    int[] imageData = new int[data.length];

                    byte g = glowColor.getB();
                    byte b1 = glowColor.getG();
                    byte a1 = glowColor.getR();

                    int j = 0;
                    for (int i = 0; i < data.length; i += 4)
                    {
                        // Byte 0 of each pixel is kept as the mask value before bytes 0 to 2 are
                        // overwritten with the glow color's B, G and R; the alpha byte is replaced
                        // after blurring.
                        imageData[j++] = data[i + 0] & 0xff;
                        data[i + 0] = g;
                        data[i + 1] = b1;
                        data[i + 2] = a1;
                    }

                    if (linearRadius <= 10)
                    {
                        a = interpolate(fontHeights, smallRatesA, size);
                        b = interpolate(fontHeights, smallRatesB, size);
                    }
                    else if (linearRadius > 10 && linearRadius <= 20)
                    {
                        // Example: radius 15 at height 16 uses index 4 of the medium pair, a =
                        // 16.5 and b = 18.5, so the blurs use about 0.91 and 0.81.
                        a = interpolate(fontHeights, mediumRatesA, size);
                        b = interpolate(fontHeights, mediumRatesB, size);
                    }
                    else
                    {
                        a = interpolate(fontHeights, largeRatesA, size);
                        b = interpolate(fontHeights, largeRatesB, size);
                    }

                    int[] result = new int[imageData.length];
                    BoxBlur.blur(imageData, result, pd.getWidth(), pd.getHeight(), linearRadius / a, 3);

                    int gray = (glowColor.getA() & 0xff);
                    // Every pixel the first blur touched is flattened to the glow alpha, which
                    // gives a solid band for the second blur to soften.
                    for (int i = 0; i < result.length; i++)
                    {
                        if (result[i] != 0)
                            result[i] = gray;
                    }

                    BoxBlur.blur(result, imageData, pd.getWidth(), pd.getHeight(), linearRadius / b, 3);

                    j = 0;
                    // The blurred mask becomes the alpha byte of each pixel.
                    for (int i = 3; i < data.length; i += 4)
                        data[i] = (byte)imageData[j++];

                    GraphicsUtils.setPixels(pd, data);
                }
                else
                {
                    com.aspose.slides.internal.drawing.Pen brush;
                    if (fillFormat.getLine() != null && fillFormat.getLine().isVisible())
                    {
                        brush = Operators.castAs(fillBrush.deepClone(), com.aspose.slides.internal.drawing.Pen.class);
                        try
                        {
                            brush.setColor(glowColor.copy());
                            // The small route skips blurring: the stroke width is radius / 5, for
                            // example 1 for radius 5.
                            brush.setWidth((float) linearRadius / 5.0f);
                            graphics.drawPath(brush, path);
                        }
                        finally
                        {
                            if (brush != null)
                                brush.dispose();
                        }
                    }
                    else
                    {
                        // Without a visible line, a plain glow-colored pen of the same width
                        // outlines the path.
                        brush = new com.aspose.slides.internal.drawing.Pen(glowColor.copy(), ((float) linearRadius / 5.0f));
                        try
                        {
                            graphics.drawPath(brush, path);
                        }
                        finally
                        {
                            brush.dispose();
                        }
                    }

                    if (fillFormat.getFill() != null && fillFormat.getFill().getFillType() != 0)
                    {
                        com.aspose.slides.internal.drawing.SolidBrush b = new com.aspose.slides.internal.drawing.SolidBrush(glowColor.copy());
                        try
                        {
                            graphics.fillPath(b, path);
                        }
                        finally
                        {
                            b.dispose();
                        }
                    }
                }

                // Drawn at the padded corner so that the glow surrounds the path's original
                // position.
                drawImage(textRenderer, pd, newBaseRect.getX(), newBaseRect.getY());
            }
            finally
            {
                // Each resource may still be null if an earlier step threw.
                if (fillBrush != null)
                    fillBrush.dispose();
                if (pd != null)
                    pd.dispose();
                if (graphics != null)
                    graphics.dispose();
                if (path != null)
                    path.dispose();
            }
        }
    }
    
    
    /**
     * Glow color owned by this renderer; renderGlow copies it before use.
     */
    private com.aspose.slides.internal.drawing.Color glowColor = new com.aspose.slides.internal.drawing.Color();

	/**
	 * Glow radius; it drives the padding, the small-glow test, the table choice and the blur
	 * sizes.
	 */
	private double radius;
}
