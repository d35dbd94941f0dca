package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * The shadow of shape properties; cloneT delegates to copy and each kind says what is copied.
 */
public abstract class Shadow implements IGenericCloneable
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	public abstract Shadow copy();
}
