/*
 * Base for types that carry one PointD vertex, set by subclasses in this package.
 */
package com.aspose.slides.internal.geometry;

public abstract class VertexHolder
{
	protected PointD vertex;

	VertexHolder()
	{
	}

	public final PointD getVertex()
	{
		return vertex;
	}
}
