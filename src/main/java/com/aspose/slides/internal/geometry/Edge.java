/*
 * Represents a mesh edge: two points, up to two adjacent triangles, a constrained flag, a link to
 * another edge, and a squared length computed once in the constructor. compareTo orders edges by
 * squared length and treats values within 1e-07 as equal, while LengthComparator compares them
 * exactly. Setting the constrained flag through setConstrained also adds the edge to, or removes
 * it from, each endpoint's getVoidValue collection.
 */
package com.aspose.slides.internal.geometry;

import java.util.Comparator;

public final class Edge implements Comparable
{
	private PointD[] vertices;
	private Triangle[] triangles;
	private boolean constrained;
	private Edge next;
	/**
	 * Computed only in the constructor and not recomputed later.
	 */
	private double lengthSquared;

	public Edge(PointD v1, PointD v2)
	{
		vertices = new PointD[] { v1, v2 };
		triangles = new Triangle[] { null, null };
		constrained = false;
		lengthSquared = squaredDistance(v1, v2);
	}
	private double squaredDistance(PointD v1, PointD v2)
	{
		double dx = v2.getX() - v1.getX();
		double dy = v2.getY() - v1.getY();
		return dx * dx + dy * dy;
	}

	@Override
	public int compareTo(Object other)
	{
		return compareLength((Edge)other);
	}

	public final int compareLength(Edge other)
	{
		if (Intersections.isNearEqual(getLengthSquared(), other.getLengthSquared(), 1e-07))
		{
			return 0;
		}
		else if (getLengthSquared() > other.getLengthSquared())
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Returns the triangle on the other side of base, or null if base is in neither slot. If base
	 * is null and slot 0 is empty, the triangle in slot 1 is returned.
	 */
	public final Triangle getOtherTriangle(Triangle base)
	{
		if (getTriangles()[0] == base)
		{
			return getTriangles()[1];
		}
		else if (getTriangles()[1] == base)
		{
			return getTriangles()[0];
		}
		else
		{
			if (getTriangles()[0] == null)
			{
				Triangle other = getTriangles()[1];
			}
			return null;
		}
	}

	/**
	 * The endpoint collections change only when the value actually changes, so repeating the same
	 * value adds or removes nothing twice.
	 */
	public final void setConstrained(boolean value)
	{
		if (constrained != value)
		{
			PointD[] vertices = getVertices();
			if (value)
			{
				vertices[0].getVoidValue().add(this);
				vertices[1].getVoidValue().add(this);
			}
			else
			{
				vertices[0].getVoidValue().remove(this);
				vertices[1].getVoidValue().remove(this);
			}
			constrained = value;
		}
	}

	public final PointD[] getVertices()
	{
		return vertices;
	}

	public final boolean isConstrained()
	{
		return constrained;
	}
	final void setNext(Edge value)
	{
		next = value;
	}

	public final Triangle[] getTriangles()
	{
		return triangles;
	}

	public final double getLengthSquared()
	{
		return lengthSquared;
	}

	/**
	 * Returns the adjacent triangle when exactly one slot is filled, and null when both slots are
	 * empty or both are filled.
	 */
	public final Triangle getSingleTriangle()
	{
		if (getTriangles()[0] == null && getTriangles()[1] != null)
		{
			return getTriangles()[1];
		}
		else if (getTriangles()[0] != null && getTriangles()[1] == null)
		{
			return getTriangles()[0];
		}
		else if (getTriangles()[0] == null && getTriangles()[1] == null)
		{
			return null;
		}
		else if (getTriangles()[0] != null && getTriangles()[1] != null)
		{
			Triangle other = getTriangles()[1];
		}
		return null;
	}

	final Edge getNext()
	{
		return next;
	}

	public static final class LengthComparator implements Comparator
	{
		LengthComparator()
		{
		}

		@Override
		public int compare(Object x, Object y)
		{
			return compareByLength((Edge)x, (Edge)y);
		}

		public final int compareByLength(Edge x, Edge y)
		{
			if (x.getLengthSquared() == y.getLengthSquared())
			{
				return 0;
			}
			else if (x.getLengthSquared() > y.getLengthSquared())
			{
				return 1;
			}
			else
			{
				return -1;
			}
		}
	}
}
