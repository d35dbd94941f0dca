/*
 * Abstract effect base; cloneT returns whatever the subclass's copy() builds.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public abstract class Effect implements IGenericCloneable
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	public abstract Effect copy();
}
