package com.aspose.slides.internal.opentype;

/**
 * The graphics state of a charstring interpreter.
 */
public class GraphicsStateHolder
{
	private final GraphicsContext context = new GraphicsContext();

	public final GraphicsContext getContext()
	{
		return context;
	}
}
