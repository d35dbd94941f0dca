/*
 * A mesh triangle tied to three vertices and three Edge neighbors. The constructor fixes the
 * vertex order by orientation and registers the triangle with each vertex and each edge. It then
 * sorts the edges so that neighbors[i] joins vertices[i] to vertices[(i+1)%3], and the lookup
 * methods rely on that layout.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.TypeResolver;
import com.aspose.slides.ms.System.ArrayBase;

public final class Triangle
{
	static
	{
		// Runs once when the class loads, so the PointD2 array of getPoints starts with an
		// instance in every slot.
		com.aspose.slides.internal.runtime.TypeHelper.registerFactory(PointD2.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
			@Override
			public Object createInstance() {
				return new PointD2();
			}
		});
	}

	public Triangle(PointD v0, PointD v1, PointD v2, Edge e0, Edge e1, Edge e2)
	{
		// Twice the signed area. For (0,0), (1,0), (0,1) it is 1, so v1 and v2 are swapped, and
		// the stored order always gives a value no greater than zero.
		double area = (v0.getX() - v2.getX()) * (v1.getY() - v2.getY()) - (v1.getX() - v2.getX()) * (v0.getY() - v2.getY());

		if (area < 0.0)
		{
			getVertices()[0] = v0;
			getVertices()[1] = v1;
			getVertices()[2] = v2;
		}
		else
		{
			getVertices()[0] = v0;
			getVertices()[1] = v2;
			getVertices()[2] = v1;
		}

		for (int i = 0; i < 3; i++)
		{
			getVertices()[i].getSyncRoot().add(this);
		}

		neighbors = new Edge[3];

		getNeighbors()[0] = e0;
		getNeighbors()[1] = e1;
		getNeighbors()[2] = e2;

		for (int i = 0; i < 3; i++)
		{
			// Fills the first free slot of the edge's two triangle slots; an edge whose two slots
			// are both taken is left unchanged.
			if (getNeighbors()[i].getTriangles()[0] == null)
			{
				getNeighbors()[i].getTriangles()[0] = this;
			}
			else if (getNeighbors()[i].getTriangles()[1] == null)
			{
				getNeighbors()[i].getTriangles()[1] = this;
			}
		}

		// Swaps candidates into slot 0 until it holds the vertices[0]–vertices[1] edge. If e2 is
		// that edge, [e0,e1,e2] becomes [e1,e0,e2] and then [e2,e0,e1].
		for (int i = 1; i < 3; i++)
		{
			if (!((getVertices()[0] == getNeighbors()[0].getVertices()[0] && getVertices()[1] == getNeighbors()[0].getVertices()[1]) ||
					(getVertices()[0] == getNeighbors()[0].getVertices()[1] && getVertices()[1] == getNeighbors()[0].getVertices()[0])))
			{
				Edge temp = getNeighbors()[0];
				getNeighbors()[0] = getNeighbors()[i];
				getNeighbors()[i] = temp;
			}
			else
			{
				break;
			}
		}

		// Slot 1 must then hold the vertices[1]–vertices[2] edge, which leaves slot 2 for
		// vertices[2]–vertices[0].
		if ((getVertices()[1] != getNeighbors()[1].getVertices()[0] || getVertices()[2] != getNeighbors()[1].getVertices()[1]) &&
				(getVertices()[1] != getNeighbors()[1].getVertices()[1] || getVertices()[2] != getNeighbors()[1].getVertices()[0]))
		{
			Edge temp = getNeighbors()[1];
			getNeighbors()[1] = getNeighbors()[2];
			getNeighbors()[2] = temp;
		}

		marker = null;
		setLevel(-1);
	}

	public final PointD vertexOpposite(Edge edge)
	{
		int i = 0;
		for (; i < 3; i++)
		{
			if (getNeighbors()[i] == edge) break;
		}
		// Index (i+2)%3 is the vertex that is not on neighbors[i]; if the edge is not found, i
		// stays at 3 and the result is vertices[2].
		return getVertices()[(i + 2) % 3];
	}

	public final Edge neighborOpposite(PointD vertex)
	{
		int i = 0;
		for (; i < 3; i++)
		{
			if (getVertices()[i] == vertex)
			{
				break;
			}
		}
		// neighbors[(i+1)%3] is the edge that does not touch vertices[i].
		return getNeighbors()[(i + 1) % 3];
	}

	public final Edge neighborAcross(PointD v1, PointD v2)
	{
		// The vertex that is neither v1 nor v2 picks the edge across from it; the result is null
		// when the pair is not an edge of this triangle.
		if (getVertices()[0] != v1 && getVertices()[0] != v2)
		{
			if ((getVertices()[1] == v1 && getVertices()[2] == v2) || (getVertices()[2] == v1 && getVertices()[1] == v2))
			{
				return getNeighbors()[1];
			}
		}
		else if (getVertices()[1] != v1 && getVertices()[1] != v2)
		{
			if ((getVertices()[0] == v1 && getVertices()[2] == v2) || (getVertices()[2] == v1 && getVertices()[0] == v2))
			{
				return getNeighbors()[2];
			}
		}
		else if (getVertices()[2] != v1 && getVertices()[2] != v2 &&
				((getVertices()[1] == v1 && getVertices()[0] == v2) || (getVertices()[0] == v1 && getVertices()[1] == v2)))
		{
			return getNeighbors()[0];
		}

		return null;
	}

	private int level;

	public final int getLevel()
	{
		return level;
	}

	public final void setLevel(int value)
	{
		level = value;
	}

	public final Edge neighborAfter(Edge edge)
	{
		int i = 0;
		for (; i < 3; i++)
		{
			if (getNeighbors()[i] == edge) break;
		}
		return getNeighbors()[(i + 1) % 3];
	}

	public final int indexOfNeighbor(Edge edge)
	{
		int i = 0;
		for (; i < 3; i++)
		{
			if (getNeighbors()[i] == edge) break;
		}
		// Returns the index of the vertex opposite the edge, not the edge's own slot: an edge in
		// neighbors[0] gives 2.
		return (i + 2) % 3;
	}

	private PointD[] vertices = new PointD[3];

	public final PointD[] getVertices()
	{
		return vertices;
	}

	private Edge[] neighbors;

	public final Edge[] getNeighbors()
	{
		return neighbors;
	}

	public final PointD vertexAt(int i)
	{
		// vertexAt(0) is vertices[2]. Fed the result of indexOfNeighbor for the edge at
		// neighbors[i], it returns vertices[(i+1)%3], an end of that edge.
		return getVertices()[(i + 2) % 3];
	}

	private Object marker;

	public final PointD2[] getPoints()
	{
		// Builds three fresh PointD2 copies of the vertex positions, so changing the result leaves
		// the triangle untouched.
		PointD2[] points = (PointD2[])ArrayBase.toJavaArray(ArrayBase.createInstance(TypeResolver.typeOfClass(PointD2.class), 3));
		vertices[0].getPointD().copyTo(points[0]);
		vertices[1].getPointD().copyTo(points[1]);
		vertices[2].getPointD().copyTo(points[2]);
		return points;
	}
}
