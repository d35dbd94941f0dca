/*
 * Abstract base for resolved effect data: subclasses implement transformImage, describe defaults
 * to the full name of the runtime type, and bind and attachComponent do nothing unless overridden.
 */
package com.aspose.slides;

public abstract class EffectEffectiveData implements IEffectEffectiveData
{
	abstract PixelBuffer transformImage(PixelBuffer image);
	
	String describe()
	{
		return com.aspose.slides.ms.System.TypeHelper.typeOf(this).getFullName();
	}
	
	void bind(IBaseSlide slide, ColorSource source)
	{
	}
	
	void attachComponent(IPresentationComponent component)
	{
	}
}
