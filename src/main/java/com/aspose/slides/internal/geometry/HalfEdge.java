/*
 * Holds one half-edge record: the vertex inherited from VertexHolder, plus the previous, next and
 * opposite edges and the owning triangle, all set in the constructor and only read afterwards.
 */
package com.aspose.slides.internal.geometry;

public class HalfEdge extends VertexHolder
{
	public HalfEdge(Edge prev, PointD vertex, Edge next, Edge opposite, Triangle triangle)
	{
		this.prev = prev;
		this.vertex = vertex;
		this.next = next;
		this.opposite = opposite;
		this.triangle = triangle;
	}

	private Edge next;

	public final Edge getNext()
	{
		return next;
	}

	private Edge prev;

	public final Edge getPrev()
	{
		return prev;
	}

	private Edge opposite;

	public final Edge getOpposite()
	{
		return opposite;
	}

	private Triangle triangle;

	public final Triangle getTriangle()
	{
		return triangle;
	}
}
