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

	/** The owner under the name the presets read it by. */
	public ShapeContext getContext()
	{
		return owner;
	}

	/** The owner's frame: the owner itself when it is a ShapeFrame, else a frame with its origin and size. */
	public ShapeFrame getFrame()
	{
		return owner instanceof ShapeFrame ? (ShapeFrame) owner : new ShapeFrame(owner);
	}
}
