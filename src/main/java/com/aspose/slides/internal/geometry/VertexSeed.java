/*
 * Holds a walk position that sits on an existing mesh vertex.
 */
package com.aspose.slides.internal.geometry;

public class VertexSeed extends VertexHolder
{
	public VertexSeed(PointD vertex)
	{
		this.vertex = vertex;
	}
}
