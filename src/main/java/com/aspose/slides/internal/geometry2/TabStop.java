package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * One tab stop of a tab stop list; the list keeps copies, made by copy.
 */
public abstract class TabStop implements IGenericCloneable
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	public abstract TabStop copy();
}
