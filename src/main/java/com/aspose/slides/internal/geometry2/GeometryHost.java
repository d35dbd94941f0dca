package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;

public abstract class GeometryHost extends GeometryMath
{
	private ShapeContext owner;

	protected GeometryHost(ShapeContext owner)
	{
		// A non-null placeholder is stored first, so a null argument compares unequal in setOwner
		// and throws instead of being skipped.
		this.owner = new ShapeContext();
		setOwner(owner);
	}

	public void setOwner(ShapeContext value)
	{
		if (owner != value)
		{
			if (value == null)
				throw new ArgumentNullException("value");

			// A copy is stored, not the caller's object.
			owner = value.copy();
			onOwnerChanged();
		}
	}

	public ShapeContext getOwner()
	{
		return owner;
	}
}
