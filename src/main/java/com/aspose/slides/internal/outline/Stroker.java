package com.aspose.slides.internal.outline;

/**
 * Turns a line into the outline of its stroke. Side names the edge of the stroke, left or right
 * of the line's direction, that a cap renderer works on.
 */
public class Stroker
{
	public enum Side
	{
		LEFT,
		RIGHT
	}
}
