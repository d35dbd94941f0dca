/*
 * Finds the triangle that holds a point by walking across a triangulation, and finds a duplicate
 * of an edge in an edge list. flipEdges moves from triangle to neighbouring triangle until
 * Intersections.classifyPoint accepts the current one. findTwinEdge scans outward in both
 * directions from the edge's own position, and relies on edges of near-equal squared length
 * sitting next to each other.
 */
package com.aspose.slides.internal.geometry;

public final class EdgeFlipper
{
	public static Triangle flipEdges(PointD vertex, Triangle triangle, int[] vertexIndices)
	{
		// Walk across neighbouring triangles until the classification succeeds.
		for (; ; )
		{
			if (Intersections.classifyPoint(vertex, triangle, vertexIndices))
			{
				break;
			}

			// Each neighbour edge ti is tested against vertex ti of the triangle and the query
			// point; the first edge for which orientation returns -1 is crossed, and the walk
			// restarts from the triangle on its far side.
			for (int ti = 0; ti < 3; ti++)
			{
				int s = Intersections.orientation(
					triangle.getNeighbors()[ti].getVertices()[0].getPointD(),
					triangle.getNeighbors()[ti].getVertices()[1].getPointD(),
					triangle.vertexAt(ti).getPointD(),
					vertex.getPointD());

				if (s == -1)
				{
					triangle = triangle.getNeighbors()[ti].getOtherTriangle(triangle);
					break;
				}
			}
		}

		return triangle;
	}

	/**
	 * Looks for another edge with the same end points among the neighbouring
	 * entries of equal length in the list.
	 */
	public static Edge findTwinEdge(Edge edge, SortItemList edges)
	{
		int edgeIndex = edges.indexOf(edge);
		if (edgeIndex < 0)
		{
			return null;
		}

		// Starts at the edge's own index, which the identity check below skips; the scan goes
		// forward only while the next entry's squared length is within 1e-7 of this edge's.
		for (int i = edgeIndex; ; i++)
		{
			// Endpoints are compared exactly and in both orders, so an edge running a to b also
			// matches one running b to a.
			if ((edges.getItem(i).getVertices()[0].getX() == edge.getVertices()[0].getX() &&
				edges.getItem(i).getVertices()[0].getY() == edge.getVertices()[0].getY() &&
				edges.getItem(i).getVertices()[1].getX() == edge.getVertices()[1].getX() &&
				edges.getItem(i).getVertices()[1].getY() == edge.getVertices()[1].getY()) ||
				(edges.getItem(i).getVertices()[0].getX() == edge.getVertices()[1].getX() &&
				edges.getItem(i).getVertices()[0].getY() == edge.getVertices()[1].getY() &&
				edges.getItem(i).getVertices()[1].getX() == edge.getVertices()[0].getX() &&
				edges.getItem(i).getVertices()[1].getY() == edge.getVertices()[0].getY()))
			{
				if (edges.getItem(i) != edge)
				{
					return edges.getItem(i);
				}
			}

			if (edges.getCount() <= i + 1 ||
				!Intersections.isNearEqual(edges.getItem(i + 1).getLengthSquared(), edge.getLengthSquared(), 1e-7))
			{
				break;
			}
		}

		// Same match, walking backward; at index 0 the loop ends on its own condition.
		for (int i = edgeIndex - 1; i >= 0; i--)
		{
			if ((edges.getItem(i).getVertices()[0].getX() == edge.getVertices()[0].getX() &&
				edges.getItem(i).getVertices()[0].getY() == edge.getVertices()[0].getY() &&
				edges.getItem(i).getVertices()[1].getX() == edge.getVertices()[1].getX() &&
				edges.getItem(i).getVertices()[1].getY() == edge.getVertices()[1].getY()) ||
				(edges.getItem(i).getVertices()[0].getX() == edge.getVertices()[1].getX() &&
				edges.getItem(i).getVertices()[0].getY() == edge.getVertices()[1].getY() &&
				edges.getItem(i).getVertices()[1].getX() == edge.getVertices()[0].getX() &&
				edges.getItem(i).getVertices()[1].getY() == edge.getVertices()[0].getY()))
			{
				if (edges.getItem(i) != edge)
				{
					return edges.getItem(i);
				}
			}

			if (i > 0 && !Intersections.isNearEqual(edges.getItem(i - 1).getLengthSquared(), edge.getLengthSquared(), 1e-7))
			{
				break;
			}
		}

		return null;
	}
}
