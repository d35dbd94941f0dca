package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * The geometry data a GeometryContainer holds a copy of; cloneT delegates to copy.
 */
public abstract class GeometryReference implements IGenericCloneable
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	public abstract GeometryReference copy();
}
