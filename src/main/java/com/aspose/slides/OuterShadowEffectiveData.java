package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.DoubleExtensions;
import com.aspose.slides.ms.System.ObjectExtensions;

/**
 * Snapshot of an outer shadow's settings used for rendering. The color stays unresolved until bind
 * is called.
 */
public class OuterShadowEffectiveData extends EffectEffectiveData implements IOuterShadowEffectiveData 
{
	byte rectangleAlign = 7;
	double blurRadius;
	float direction;
	double distance;
	double skewHorizontal;
	double skewVertical;
	boolean rotateShadowWithShape = true;
	double scaleHorizontal = 100;
	double scaleVertical = 100;
	ColorResolver colorData;

	OuterShadowEffectiveData(byte rectangleAlign, double blurRadius, 
			float direction, double distance, double skewHorizontal, double skewVertical,
			boolean rotateShadowWithShape, double scaleHorizontal, double scaleVertical,
			ColorFormat shadowColor)
	{
		this.rectangleAlign = rectangleAlign;
		this.blurRadius = blurRadius;
		this.direction = direction;
		this.distance = distance;
		this.skewHorizontal = skewHorizontal;
		this.skewVertical = skewVertical;
		this.rotateShadowWithShape = rotateShadowWithShape;
		this.scaleHorizontal = scaleHorizontal;
		this.scaleVertical = scaleVertical; 
		// Only the color source is kept here; the actual color depends on the slide passed to
		// bind.
		colorData = new ColorResolver(shadowColor);
	}

	@Override
	EffectImageTarget transformImage(EffectImageTarget imageData) 
	{
		// This effect is not applied by transforming the image, so this always throws.
		throw new InvalidOperationException();
	}

	@Override
	void bind(IBaseSlide slide, ColorSource fillSource)
	{
		// Resolves the color against the slide and fill source. getShadowColor reads the resolved
		// value.
		colorData.resolve(slide, fillSource);
	}

	/** Serves as a hash function for this type. */
	@Override
	public int hashCode() 
	{ 
		return super.hashCode(); 
	}


	/** \brief Determines whether the specified object is data equal
	* to the current object. */
	@Override
	public boolean equals(Object obj)
	{ 
		// Colors are compared through their resolvers, not through the source ColorFormat.
		OuterShadowEffectiveData osObj = TypeHelper.tryCast(obj, OuterShadowEffectiveData.class);
		if (osObj == null) return false;
		if (ObjectExtensions.referenceEquals(this, obj)) return true;
		return ExceptionHandler.equalsPrimitive(this.rectangleAlign, osObj.rectangleAlign) &&
			   ExceptionHandler.equalsDouble(this.blurRadius, osObj.blurRadius) &&
			   ExceptionHandler.equalsPrimitive(this.direction, osObj.direction) &&
			   ExceptionHandler.equalsDouble(this.distance, osObj.distance) &&
			   ExceptionHandler.equalsDouble(this.skewHorizontal, osObj.skewHorizontal) &&
			   ExceptionHandler.equalsDouble(this.skewVertical, osObj.skewVertical) &&
			   ExceptionHandler.equalsObject(Boolean.valueOf(this.rotateShadowWithShape), Boolean.valueOf(osObj.rotateShadowWithShape)) &&
			   ExceptionHandler.equalsDouble(this.scaleHorizontal, osObj.scaleHorizontal) &&
			   ExceptionHandler.equalsDouble(this.scaleVertical, osObj.scaleVertical) && 
			   ExceptionHandler.equalsObject(this.colorData, osObj.colorData); 
	}

	/**
	 * Any non-zero skew counts, and NaN counts too, because NaN != 0 is true.
	 */
	final boolean hasSkew()
	{
		return this.getSkewHorizontal() != 0 || this.getSkewVertical() != 0;
	}

	/** \brief Gets the blur radius.
	*  \return The blur radius. */
	@Override
	public final double getBlurRadius()
	{
		return blurRadius;
	}

	/** \brief Gets the direction.
	*  \return The direction value. */
	@Override
	public final float getDirection()
	{
		return direction;
	}

	/** \brief Gets the distance from shape.
	 *  \return The distance from shape. */
	@Override
	public final double getDistance()
	{
		return distance;
	}

	/** \brief Gets the alignment
	*  \return algnment */
	@Override
	public final byte getRectangleAlign()
	{
		return rectangleAlign;
	}

	/** \brief Rotates the shadow.
	 *  \return \c true if shadow rotation on; otherwise \c false. */
	@Override
	public final boolean getRotateShadowWithShape()
	{
		return rotateShadowWithShape;
	}

	/** \brief Gets the horizontal scale.
	 *  \return The horizontal scale factor. */
	@Override
	public final double getScaleHorizontal()
	{
		return scaleHorizontal;
	}

	/** \brief Gets the vertical scale.
	 *  \return The vertical scale factor. */
	@Override
	public final double getScaleVertical()
	{
		return scaleVertical;
	}

	/** \brief Gets the color of the shadow.
	 *  \return The color of the shadow. */
	@Override
	public final Integer getShadowColor()
	{
		// The color is returned as a packed ARGB integer.
		return (Integer) ColorValue.toArgb(getColorReference());
	}

	/** \brief Gets horizontal skew.
	 *  \return The horizontal skew. */
	@Override
	public final double getSkewHorizontal()
	{
		return skewHorizontal;
	}

	/** \brief Gets vertical skew.
	 *  \return The vertical skew. */
	@Override
	public final double getSkewVertical()
	{
		return skewVertical;
	}

	ColorValue getColorReference()
	{
		return colorData.getColor();
	}

	//!returns true if the shadow is scaled.
	final boolean hasNonDefaultScale()
	{ 
		// False at the default 100/100 and when both scales are NaN. For example, (100, NaN)
		// returns true, because NaN differs from 100 and the horizontal scale is a number.
		return ((this.scaleHorizontal != 100 || this.scaleVertical != 100) && (!DoubleExtensions.isNaN(this.scaleHorizontal) || !DoubleExtensions.isNaN(this.scaleVertical)));
	}
}
