package com.aspose.slides.internal.graphics;

/**
 * The font in effect when a piece of text was drawn, known by its name.
 */
public class RenderState
{
	private final String name;

	public RenderState(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}
}
