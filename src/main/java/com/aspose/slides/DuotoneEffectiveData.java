/*
 * Holds a duotone whose colours are ready to use: the two colour formats are wrapped in
 * ColorResolver objects, and bind asks both of them to resolve against a slide and a colour
 * source. transformImage applies the same brightness-to-ramp recolouring as Duotone, but reads the
 * colours from the resolvers instead of from a theme. getColor1 and getColor2 return the colours
 * as packed ARGB integers.
 */
package com.aspose.slides;

public class DuotoneEffectiveData extends EffectEffectiveData implements IDuotoneEffectiveData
{
	ColorResolver color1Data;
	ColorResolver color2Data;
	
	DuotoneEffectiveData(ColorFormat color1, ColorFormat color2)
	{
		// Each resolver keeps its own colour format; bind passes the slide and source to both, and
		// getColor1Value and getColor2Value read from them.
		this.color1Data = new ColorResolver(color1);
		
		this.color2Data = new ColorResolver(color2);
	}
	
	@Override PixelBuffer transformImage(PixelBuffer image)
	{
		com.aspose.slides.internal.drawing.Color color1Value =  this.getColor1Value().toColor();
		com.aspose.slides.internal.drawing.Color color2Value =  this.getColor2Value().toColor();
		
		int r0 = ( color1Value.getR() & 0xFF);
		int r1 = ( color2Value.getR() & 0xFF) - r0;
		int g0 = ( color1Value.getG() & 0xFF);
		int g1 = ( color2Value.getG() & 0xFF) - g0;
		int b0 = ( color1Value.getB() & 0xFF);
		int b1 = ( color2Value.getB() & 0xFF) - b0;
		// The buffer is read as BGRA pixels four bytes apart and changed in place; the alpha byte
		// is left as it was.
		for (int i = 0; i < image.getBytes().length; i += 4) 
		{
			// Luminance of the BGRA pixel in the range 0..1
			float f = (((image.getBytes()[i + 2]) & 0xFF) * 0.2126f + ((image.getBytes()[i + 1]) & 0xFF) * 0.7151f + 
					((image.getBytes()[i]) & 0xFF) * 0.0722f )	/ 255.0f;
			// With black as the first colour and white as the second, r0 is 0 and r1 is 255, so a
			// white pixel, f about 0.9999, becomes about 255 and the image turns grey.
			image.getBytes()[i + 2] = com.aspose.slides.internal.runtime.TypeHelper.castToByte(r0 + r1 * f, 13);
			image.getBytes()[i + 1] = com.aspose.slides.internal.runtime.TypeHelper.castToByte(g0 + g1 * f, 13);
			image.getBytes()[i] = com.aspose.slides.internal.runtime.TypeHelper.castToByte(b0 + b1 * f, 13);
		}
		
		return image;
	}
	
	@Override 
	String describe()
	{
		// The base type name is followed by both colours, separated by a space.
		return com.aspose.slides.ms.System.StringUtil.concat(super.describe(), this.getColor1Value(), ' ', 
			this.getColor2Value());
	}
	
	@Override
	void bind(IBaseSlide slide, ColorSource source)
	{
		this.color1Data.resolve(slide, source);
		this.color2Data.resolve(slide, source);
	}
	
    @Override
    public boolean equals( Object obj )
    {
        DuotoneEffectiveData candidate = com.aspose.slides.internal.runtime
			.TypeHelper.safeCast( obj, DuotoneEffectiveData.class);
        if (candidate == null)
        {
        	return false;
        }
        else
        {
        	DuotoneEffectiveData data = candidate;
        	if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj))
            {
            	return true;
            }
        	else if (com.aspose.slides.internal.markup.ExceptionHandler.areEqual( this.color1Data, data.color1Data) &&
        			com.aspose.slides.internal.markup.ExceptionHandler.areEqual( this.color2Data, data.color2Data))
            {
        		return true;
            }
        }
        return false;
    }

	com.aspose.slides.internal.drawing.Color getColor2Value()
	{
		return this.color2Data.getColor();
	}
	
	@Override
	public final Integer getColor1()
	{
		// Color.toArgb packs the colour into one int, which is boxed as the Integer the interface
		// returns.
		return (Integer) com.aspose.slides.internal.drawing.Color.toArgb(this.getColor1Value());
	}
	
	@Override
	public final Integer getColor2()
	{
		return (Integer) com.aspose.slides.internal.drawing.Color.toArgb(this.getColor2Value());
	}
	
    @Override
    public int hashCode()
    {
        return super.hashCode();
    } 
	
	com.aspose.slides.internal.drawing.Color getColor1Value()
	{
		return this.color1Data.getColor();
	}
}
