package com.aspose.slides.internal.drawing;

/**
 * What a shape is filled with. getType tells the kind: 1 solid colour, 2 image, 3 texture, 4 path.
 */
public abstract class Brush
{
	public abstract int getType();

	/** Releases what the brush holds; it must not be used to paint afterwards. */
	public abstract void dispose();
}
