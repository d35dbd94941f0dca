package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * A fill value of shape properties; cloneT delegates to copy and each kind says what is copied.
 */
public abstract class FillFormatValue implements IGenericCloneable
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	public abstract FillFormatValue copy();
}
