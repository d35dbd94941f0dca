package com.aspose.slides.internal.geometry;

/**
 * The path of figures the SVG renderer and the canvas back end fill and clip with; it is the
 * drawing2d path under the name these callers import.
 */
public class GraphicsPath extends com.aspose.slides.internal.drawing2d.GraphicsPath
{
	public GraphicsPath()
	{
	}

	public GraphicsPath(int fillMode)
	{
		super(fillMode);
	}
}
