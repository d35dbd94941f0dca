/*
 * Recolours an image by mapping each pixel's brightness onto a straight ramp between two colours,
 * dark pixels toward the first colour and bright ones toward the second. Both colours live in
 * ColorFormat objects whose change events call onImageTransformOperationChanged, so editing either
 * colour notifies the operation. transformImage resolves the two colours against the slide and
 * theme and rewrites the pixel buffer in place. getEffective wraps the same formats in a
 * DuotoneEffectiveData, and equals and getVersion combine the base state with the two colours.
 */
package com.aspose.slides;

public class Duotone extends ImageTransformOperation implements IDuotone, ImageEffect
{
	private ColorFormat color1;
	private ColorFormat color2;
	
	Duotone(ColorFormat color1, ColorFormat color2, ParentContainer parent)
	{
		super(parent);
		// initialize creates the two colour fields, so it must run before copyFrom or these calls
		// would hit null fields.
		this.initialize();
		this.color1.copyFrom(color1);
		this.color2.copyFrom(color2);
	}
	
	Duotone(ParentContainer parent)
	{
		super(parent);
		this.initialize();
	}
	
	private void initialize()
	{
		this.color1 = new ColorFormat(this);
		this.color2 = new ColorFormat(this);
		this.color1.changed.add( new AbstractStep() 
		{ 

			@Override
			public void execute() 
			{
				Duotone.this.onImageTransformOperationChanged();
			} 
			
			@Override 
			public String getDelegateId() 
			{ 
				return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
			}
		} );
		this.color2.changed.add(new AbstractStep()
		{ 

			@Override
			public void execute() 
			{
				Duotone.this.onImageTransformOperationChanged();
			} 
			
			@Override
			public String getDelegateId() 
			{ 
				return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
			} 			
		} );
	}
	
	@Override
	ImageTransformOperation copy()
	{
		// The copy's colour formats replace the ones initialize made, so they have no parent and
		// none of the change handlers added there.
		Duotone duotone = new Duotone(null);
		duotone.color1 = new ColorFormat(null);
		duotone.color1.copyFrom( this.color1);
		duotone.color2 = new ColorFormat(null);
		duotone.color2.copyFrom( this.color2);
		return duotone;
	}
	
	@Override
	PixelBuffer transformImage(PixelBuffer image, IBaseSlide slide, com.aspose.slides.ColorScheme theme) 
	{
		com.aspose.slides.internal.drawing.Color color1Value =  this.color1.resolveColor(slide, theme).toColor();
		com.aspose.slides.internal.drawing.Color color2Value =  this.color2.resolveColor(slide, theme).toColor();
		
		// Each channel keeps a start value from the first colour and a signed step to the second;
		// with red 40 and 240, r0 is 40 and r1 is 200, and a pixel of luminance 0.5 gets red 40 +
		// 200 * 0.5 = 140.
		int r0 = ( color1Value.getR() & 0xFF);
		int r1 = ( color2Value.getR() & 0xFF) - r0;
		int g0 = ( color1Value.getG() & 0xFF);
		int g1 = ( color2Value.getG() & 0xFF) - g0;
		int b0 = ( color1Value.getB() & 0xFF);
		int b1 = ( color2Value.getB() & 0xFF) - b0;
		// The buffer holds four bytes per pixel: blue at i, green at i + 1, red at i + 2; the byte
		// at i + 3 is never touched, so alpha is kept.
		for (int i = 0; i < image.getBytes().length; i += 4) 
		{
			// Luminance of the BGRA pixel in the range 0..1
			float f = (((image.getBytes()[i + 2]) & 0xFF) * 0.2126f + ((image.getBytes()[i + 1]) & 0xFF) * 0.7151f 
					+ ((image.getBytes()[i]) & 0xFF) * 0.0722f )	/ 255.0f;
			// The weights add up to just under 1, so f stays within 0..1 and every result lies
			// between the two colours' channel values.
			image.getBytes()[i + 2] = com.aspose.slides.internal.runtime.TypeHelper.castToByte(r0 + r1 * f, 13);
			image.getBytes()[i + 1] = com.aspose.slides.internal.runtime.TypeHelper.castToByte(g0 + g1 * f, 13);
			image.getBytes()[i] = com.aspose.slides.internal.runtime.TypeHelper.castToByte(b0 + b1 * f, 13);
		}
		return image;
	}
	
	@Override
	String describe(IBaseSlide slide, com.aspose.slides.ColorScheme theme) 
	{
		// The text is the base description followed by both resolved colours, separated by a
		// space.
		return com.aspose.slides.ms.System.StringUtil.concat( super.describe(slide, theme), this.color1.resolveColor(slide, theme), ' ', this.color2.resolveColor(slide, theme));
	}
	
	@Override
	void attach(ParentContainer parent) 
	{
		// The colour formats are reparented to this operation and the cached state is invalidated,
		// so later resolution uses the new parent.
		super.attach(parent);
		this.color1.setParent( this);
		this.color2.setParent(this);
		
		invalidate();
	}
	
    @Override
    public boolean equals( Object obj )
    {
    	Duotone candidate = com.aspose.slides.internal.runtime
		.TypeHelper.safeCast( obj, Duotone.class);
		if (candidate == null)
			return false;
		else 
		{
			Duotone duotone = candidate;
			// Any Duotone with equal first and second colours counts as equal, whether or not it
			// is the same object.
			if (com.aspose.slides.ms.System.TypeHelper.referenceEquals( this, obj))
				return true;
			else if (com.aspose.slides.internal.markup.ExceptionHandler.areEqual(this.color1, duotone.color1) &&
					 com.aspose.slides.internal.markup.ExceptionHandler.areEqual(this.color2, duotone.color2))
				return true;
		}
		return false;
    }
	
	@Override
	public final IColorFormat getColor1()
	{
		return this.color1;
	}
	
	@Override
	public final IColorFormat getColor2()
	{
		return this.color2;
	}
	
	@Override
	public final DuotoneEffectiveData getEffective()
	{
		return new DuotoneEffectiveData(this.color1, this.color2);
	}
	
	@Override
	public long getVersion()
	{
		// Since + binds tighter than &, the last mask wraps the whole sum to 32 bits; for example
		// a base version of 0xFFFFFFFF plus 1 plus 0 gives 0.
		return (((super.getVersion() & 0xffffffffL) + (this.color1.getVersion() & 0xffffffffL)) & 0xffffffffL) + 
			(this.color2.getVersion() & 0xffffffffL) & 0xffffffffL;
	}
    
    @Override
    public int hashCode()
    {
        return super.hashCode();
    } 
}
