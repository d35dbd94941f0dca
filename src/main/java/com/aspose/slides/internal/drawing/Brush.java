package com.aspose.slides.internal.drawing;

/**
 * What a shape is filled with. getType tells the kind: 0 is a solid colour.
 */
public abstract class Brush
{
	public abstract int getType();

	public void dispose()
	{
	}
}
