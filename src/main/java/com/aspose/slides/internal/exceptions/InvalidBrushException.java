package com.aspose.slides.internal.exceptions;

import com.aspose.slides.internal.drawing.Brush;

/**
 * Thrown for a brush that cannot be turned into a pattern (e.g. a path brush with an empty box).
 */
public class InvalidBrushException extends RuntimeException
{
	public InvalidBrushException(Brush brush)
	{
		super("Invalid brush of type " + brush.getType() + ".");
	}
}
