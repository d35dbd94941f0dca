/*
 * Draws a blurred glow behind a shape path onto a TextRenderer. A constructor captures the glow
 * color and radius. renderGlow rasterizes the shape's line and fill into an offscreen bitmap
 * padded by the radius and line width, recolors the pixels with the glow color and softens their
 * alpha with two box blurs. drawImage then PNG-encodes the bitmap and places it at the padded
 * corner. getGlowPath gives bounds grown by half the radius for callers that need the glow's
 * extent.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.Operators;

public class GlowRenderer {
    /**
     * Initializes a new instance of the GlowRenderer class.
     *
     * @param glowEffectiveData glow effective data
     */
    public GlowRenderer(IGlow glowEffectiveData) {
        if (glowEffectiveData == null)
            throw new ArgumentNullException("glowEffectiveData is null.");
        
        ((ColorFormat) glowEffectiveData.getColor()).getInternalColor().copyTo(this.glowColor);
        this.radius = glowEffectiveData.getRadius();
    }

    /**
     * Initializes a new instance of the GlowRenderer class.
     *
     * @param glowEffectiveData glow effective data
     */
    public GlowRenderer(IGlowEffectiveData glowEffectiveData) {
        if (glowEffectiveData == null)
            throw new ArgumentNullException("glowEffectiveData is null.");

        ((GlowEffectiveData) glowEffectiveData).getColorValue().copyTo(this.glowColor);
        this.radius = glowEffectiveData.getRadius();
    }
	
    
    private void drawImage(TextRenderer textRenderer, com.aspose.slides.internal.drawing.Bitmap pd, float left, float top) {
        com.aspose.slides.internal.io.MemoryStream memStream = new com.aspose.slides.internal.io.MemoryStream();
        try {
            // PNG encoding turns the bitmap into the byte array a PPImage needs; the target
            // rectangle uses the bitmap's own width and height at left, top.
            pd.save(memStream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());

            PPImage ppImage = new PPImage(memStream.toArray());
            GeometryMath rect = new GeometryMath(left, top, pd.getWidth(), pd.getHeight());
            textRenderer.drawImage(ppImage, rect, new ImageOptions());
        } finally {
            memStream.dispose();
        }
    }
    
    /**
     * Returns the bounds of the specified path, inflated by half of the glow radius.
     * @param shapePath source path
     * @param helper renderer
     * @return inflated bounds
     */
    public final GeometryMath getGlowPath(com.aspose.slides.internal.drawing2d.GraphicsPath shapePath, TextRenderer helper) {
        if (shapePath == null)
            throw new ArgumentNullException("shapePath is null");

        GeometryMath rect = shapePath.getPathData().getBounds();
        // With radius 10 the inflate amount is 5 in each direction, as the doc comment describes.
        rect.inflate(new com.aspose.slides.internal.drawing.SizeF2((float) this.radius / 2, (float) this.radius / 2));
        return rect;
    }

	public final void renderGlow(TextRenderer textRenderer, com.aspose.slides.internal.drawing2d.GraphicsPath path, FillFormatHelper fillFormat, FillFormat2 lineFill, ShapeFrame frame)
    {
        // A fill counts only if its type is non-zero and, for type 1, its foreground alpha exceeds
        // 1; the line gets the same test plus a visibility check.
        boolean hasShapeFill = fillFormat != null && fillFormat.getFillType() != 0
                               && (fillFormat.getFillType() != 1 || (fillFormat.getForeColor2().getA() & 0xff) > 1);
        boolean hasLineFill = lineFill != null && lineFill.isVisible()
                                && lineFill.getFillFormat().getFillType() != 0
                                && (lineFill.getFillFormat().getFillType() != 1 || (lineFill.getFillFormat().getForeColor2().getA() & 0xff) > 1);

        if (hasShapeFill == false && hasLineFill == false)
            return;

        com.aspose.slides.internal.drawing.Color glowColor = this.glowColor.copy();

        com.aspose.slides.internal.drawing.Bitmap pd = null;
        try
        {
            // Works on a deep clone, because the path is translated below and disposed in the
            // finally block, which leaves the caller's path untouched.
            path = (com.aspose.slides.internal.drawing2d.GraphicsPath) Operators.castAs(path.deepClone(), com.aspose.slides.internal.drawing2d.GraphicsPath.class);

            float lineWidth = 0;
            if (lineFill != null && lineFill.isVisible())
                lineWidth = (float)lineFill.getWidth();

            GeometryMath baseRect = path.getPathData().getBounds();
            pd = new com.aspose.slides.internal.drawing.Bitmap(
                                                Operators.toInt32(baseRect.getWidth() + 2 * lineWidth + 2 * this.radius, 14),
                                                Operators.toInt32(baseRect.getHeight() + 2 * lineWidth + 2 * this.radius, 14));

            com.aspose.slides.internal.drawing.Graphics graphics = null;
		
            // Matches the target's DPI when a target exists, so the bitmap resolution agrees with
            // the output.
            if (textRenderer.getTargetGraphics() != null)
            	pd.setResolution(textRenderer.getTargetGraphics().getDpiX(), textRenderer.getTargetGraphics().getDpiY());
         
            com.aspose.slides.internal.drawing.Span newBaseRect = new com.aspose.slides.internal.drawing.Span(
                    (float) (baseRect.getX() - (this.radius + lineWidth)),
                    (float) (baseRect.getY() - (this.radius + lineWidth)));
        
        
            com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();
            // Shifts the path so that the padded corner newBaseRect lands on the bitmap origin;
            // drawImage later puts the bitmap back at that corner.
            transform.translate(-newBaseRect.getX(), -newBaseRect.getY());
            path.transform(transform);

            graphics = GraphicsUtils.createGraphics(pd, textRenderer);
            try
            {
                // A transparent background keeps untouched pixels at alpha 0, so only the drawn
                // shape feeds the mask.
                graphics.clear(com.aspose.slides.internal.drawing.Color.fromArgb(0).copy());

                //Draws outlines.
                if (hasLineFill)
                {
                    //Draws line outline.
                    com.aspose.slides.internal.drawing.Pen colorFill = lineFill.createPen();
                    try
                    {
                        colorFill.setColor(glowColor.copy());
                        graphics.drawPath(colorFill, path);
                    }
                    finally
                    {
                        if (colorFill != null)
                            colorFill.dispose();
                    }
                }

                if (hasShapeFill)
                {
                    //Fills the shape.
                    com.aspose.slides.internal.drawing.Brush renderer = new ShapeRenderer(fillFormat).createBrush();
                    try
                    {
                        com.aspose.slides.internal.drawing2d.Matrix brush = GraphicsUtils.getBrushTransform(renderer);
                        // Combines the brush's own transform with the path translation so that
                        // brush patterns stay aligned with the moved shape.
                        brush.multiply(transform, 1);
                        GraphicsUtils.setBrushTransform(renderer, brush);
                        graphics.fillPath(renderer, path);
                    }
                    finally
                    {
                        if (renderer != null)
                            renderer.dispose();
                    }
                }
            }
            finally
            {
                if (graphics != null)
                    graphics.dispose();
            }


            // Each pixel takes four bytes in data, while pixels gets one alpha value per pixel, so
            // only its first data.length / 4 entries are filled.
            byte[] data = GraphicsUtils.getPixels(pd);
            int[] pixels = new int[data.length];

            // The locals r, g, b and a take the glow color's A, B, G and R components, in that
            // order.
            byte r = glowColor.getA();
            byte g = glowColor.getB();
            byte b = glowColor.getG();
            byte a = glowColor.getR();

            int j = 0;
            for (int i = 0; i < data.length; i += 4)
            {
                //Tint the pixel with the glow color and collect its alpha.
                data[i + 0] = g;
                data[i + 1] = b;
                data[i + 2] = a;
                // Only fully opaque pixels take the glow alpha; partly covered edge pixels keep
                // their own alpha.
                if ((data[i + 3] & 0xff) == 255)
                    data[i + 3] = r;
                pixels[j++] = data[i + 3] & 0xff;
            }

            //Blur the alpha mask, flatten it to the glow alpha and blur it again.
            int[] result = new int[data.length];

            // The first blur uses radius / 5.3, about 1.89 for radius 10.
            BoxBlur.blur(pixels, result, pd.getWidth(), pd.getHeight(),
                               this.radius / 5.3f, 3);

            int gray = glowColor.getA() & 0xff;
            for (int i = 0; i < result.length; i++)
            {
                // Every pixel the blur reached is set to the glow alpha, which turns the soft edge
                // into a solid band that the second blur, radius / 6, softens again.
                if (result[i] != 0)
                    result[i] = gray;
            }

            BoxBlur.blur(result, pixels, pd.getWidth(), pd.getHeight(),
                               this.radius / 6f, 3);

            j = 0;
            // Writes the blurred mask back into byte 3 of each pixel.
            for (int i = 3; i < data.length; i += 4)
                data[i] = (byte) pixels[j++];

            GraphicsUtils.setPixels(pd, data);


            // Placed at newBaseRect so that the padding lines up with the shape's original
            // position.
            drawImage(textRenderer, pd, newBaseRect.getX(), newBaseRect.getY());
        }
        finally
        {
            if (pd != null)
                pd.dispose();
            if (path != null)
                path.dispose();
        }
	}
	
	
	private com.aspose.slides.internal.drawing.Color glowColor = new com.aspose.slides.internal.drawing.Color();        

	
	/**
	 * Glow radius; it sets the padding and both blur sizes in renderGlow, and the inflate amount
	 * in getGlowPath.
	 */
	private double radius;
}
