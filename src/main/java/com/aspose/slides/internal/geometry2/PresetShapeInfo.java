package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * The preset shape value a GeometryTarget holds its own duplicate of; cloneT delegates to duplicate.
 */
public abstract class PresetShapeInfo implements IGenericCloneable
{
	@Override
	public Object cloneT()
	{
		return duplicate();
	}

	public abstract PresetShapeInfo duplicate();
}
