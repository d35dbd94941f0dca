/*
 * Detaches triangles from a mesh builder's edge, vertex and face collections. removeTriangle
 * unlinks one triangle. removeVertex unlinks both triangles on an edge and then removes that edge.
 */
package com.aspose.slides.internal.geometry;

/**
 * Helpers for editing a triangulation.
 */
public final class TriangulationEditor
{
	public static void removeTriangle(MeshBuilder builder, Triangle triangle, boolean keepEdges)
	{
		// Each edge has two triangle slots; only the slot holding this triangle is cleared, and
		// unless keepEdges is set, an edge whose other slot is already empty leaves the builder.
		for (int i = 0; i < 3; i++)
		{
			// Disconnect the triangle from its edges; an edge left without triangles is removed.
			if (triangle == triangle.getNeighbors()[i].getTriangles()[0])
			{
				triangle.getNeighbors()[i].getTriangles()[0] = null;
				if (!keepEdges && triangle.getNeighbors()[i].getTriangles()[1] == null)
				{
					builder.getEdges().remove(triangle.getNeighbors()[i]);
				}
			}
			else if (triangle == triangle.getNeighbors()[i].getTriangles()[1])
			{
				triangle.getNeighbors()[i].getTriangles()[1] = null;
				if (!keepEdges && triangle.getNeighbors()[i].getTriangles()[0] == null)
				{
					builder.getEdges().remove(triangle.getNeighbors()[i]);
				}
			}
		}

		// Remove references to the triangle from associated vertices.
		for (int i = 0; i < 3; i++)
		{
			triangle.getVertices()[i].getSyncRoot().remove(triangle);
		}

		// Remove references to the triangle from the builder.
		builder.getFaces().remove(triangle);
	}

	public static void removeVertex(MeshBuilder builder, Edge edge, boolean keepEdges)
	{
		// Removing an edge disconnects and removes both triangles attached to it.
		for (int k = 0; k < 2; k++)
		{
			for (int i = 0; i < 3 && edge.getTriangles()[k] != null; i++)
			{
				// The shared edge is skipped here, so its slots still refer to the removed
				// triangles; it is dropped below whatever keepEdges says.
				if (edge.getTriangles()[k].getNeighbors()[i] != edge)
				{
					if (edge.getTriangles()[k].getNeighbors()[i].getTriangles()[0] == edge.getTriangles()[k])
					{
						edge.getTriangles()[k].getNeighbors()[i].getTriangles()[0] = null;
						if (!keepEdges && edge.getTriangles()[k].getNeighbors()[i].getTriangles()[1] == null)
						{
							builder.getEdges().remove(edge.getTriangles()[k].getNeighbors()[i]);
						}
					}
					else if (edge.getTriangles()[k].getNeighbors()[i].getTriangles()[1] == edge.getTriangles()[k])
					{
						edge.getTriangles()[k].getNeighbors()[i].getTriangles()[1] = null;
						if (!keepEdges && edge.getTriangles()[k].getNeighbors()[i].getTriangles()[0] == null)
						{
							builder.getEdges().remove(edge.getTriangles()[k].getNeighbors()[i]);
						}
					}
				}
			}

			for (int i = 0; i < 3; i++)
			{
				// A null slot means there is no triangle on that side, so nothing is unlinked from
				// vertices.
				if (edge.getTriangles()[k] != null)
				{
					edge.getTriangles()[k].getVertices()[i].getSyncRoot().remove(edge.getTriangles()[k]);
				}
			}

			builder.getFaces().remove(edge.getTriangles()[k]);
		}

		builder.getEdges().remove(edge);
	}
}
