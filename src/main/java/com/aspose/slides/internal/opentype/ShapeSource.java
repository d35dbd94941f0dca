package com.aspose.slides.internal.opentype;

/**
 * Something that can be turned into an outline path; subclasses append their items to the list
 * this base returns.
 */
public abstract class ShapeSource
{
	public ShapeList toPath()
	{
		return new ShapeList();
	}
}
