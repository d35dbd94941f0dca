/*
 * Abstract callback that ColorMapping invokes, without arguments, on changes.
 */
package com.aspose.slides;

public abstract class ColorMappingChangedHandler
	extends com.aspose.slides.ms.System.Delegate
{
	ColorMappingChangedHandler()
	{
	}

	public abstract void onChanged();
}
