/*
 * Builds triangle meshes for a shape's bevelled sides and flat cap from a height, depth, profile
 * points and flags fixed at construction. For each contour, triangulate slices it at the mesh
 * height and adds the side meshes from BevelPathBuilder. It then triangulates an outline through
 * each solver node's median end point into cap meshes that lie on one z plane, share a single plus
 * or minus Z normal and take UVs from the shape's bounding box.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Generates triangle mesh data for 3D bevel shapes.
 */
public class TriangleMesher
{
	private Vector2[] points;
	private boolean[] flags;
	private float height;
	private float depth;



	/**
	 * Initializes a new triangle mesher.
	 * @param height The mesh height.
	 * @param depth The bevel depth.
	 * @param points The point list.
	 * @param flags The flag list.
	 */
	public TriangleMesher(float height, float depth, Vector2 [] points, boolean [] flags)
	{
		setHeight(height);
		setDepth(depth);
		this.points = (Vector2 [])ArrayBase.wrapArray(points).deepClone();
		this.flags = (boolean [])ArrayBase.wrapArray(flags).deepClone();
	}

	/**
	 * Sets the mesh height.
	 */

	private void setHeight(float value)
	{
		height = value;
	}

	/**
	 * Sets the bevel depth.
	 */

	private void setDepth(float value)
	{
		depth = value;
	}

	/**
	 * Gets the mesh height.
	 */

	final float getHeight()
	{
		float $result_float;
		{
			$result_float = this.height;
		}
		return $result_float;
	}

	/**
	 * Generates the bevel and cap meshes for every contour of the shape.
	 * @return true if any bevel path mesh was produced.
	 */
	final boolean triangulate(SegmentSet shape, float offset, boolean isFront, int finalZ, PathMeshCollection meshes)
	{
        boolean ok = false;
		Vector2 min = shape.getMin().duplicate();
		Vector2 max = shape.getMax().duplicate();
		Vector2 size = Vector2.subtract(max, min).duplicate();
		int[] indexes = null;
        Vector3[] vertices = null;
		Vector3[] normals = null;
		Vector2 [] uvs = null;
        float sign = isFront ? 1.0f : -1.0f;
		Vector3 normal = new Vector3(0, 0, sign);
		// The cap plane sits at the last profile point's Y scaled by depth, stepped forward for
		// front and backward otherwise: offset 10, depth 4 and last Y 0.5 give z 12 for front and
		// 8 for back.
		float z = offset + sign * this.points[this.points.length - 1].getY() * getDepth();
        List<MeshData> paths = null;

		// front faces use the reversed vertex order
		int x = 0, x2 = 1, x3 = 2;
        if (isFront)
		{
			x = 2;
			x3 = 0;
		}
        // Each face's vertices are read in this order, 2,1,0 for front and 0,1,2 for back, so the
        // two caps get opposite winding.
        int[] angleArr = new int[] { x, x2, x3 };

        for (Contour contour : shape.getResult())
		{
			ContourSlice slice = new ContourSlice(contour, getHeight());
			// Contours whose slice is empty contribute no side or cap mesh.
			if (slice.isEmpty())
			{
				continue;
			}

			paths = new BevelPathBuilder(slice, offset, getDepth(), isFront, this.points, this.flags, finalZ).getPaths();
			for (MeshData data : paths)
			{
				meshes.addMesh(data);
			}

            // The non-short-circuit OR keeps ok true once any contour yields a side mesh; cap
            // meshes never affect the return value.
            ok = (paths.size() > 0) | ok;
			PathList builders;
			try
			{
				GraphicsPath gr = new GraphicsPath();
                for (ContourSolver cs : slice)
				{
					List<ParticleSet> nodes = cs.getNodes();
					// Joins consecutive nodes, so a solver with fewer than two nodes adds no line
					// but still closes a figure.
					for (int i = 0; i < nodes.size() - 1; i++)
					{
						Vector2 p0 = nodes.get_Item(i).getMedian().getPointB().duplicate();
						Vector2 p1 = nodes.get_Item(i + 1).getMedian().getPointB().duplicate();
						gr.addLine(p0.getX(), p0.getY(), p1.getX(), p1.getY());
					}
					gr.closeFigure();
				}
                EmbeddingSolver embeddingSolver = new EmbeddingSolver(new MeshBuilder(gr));
                builders = embeddingSolver.computeEmbedding();
			}
			catch (RuntimeException ex)
			{
				// A failure here skips only this contour's cap; its side meshes were already added
				// to meshes.
				Debug.logWarning("Drawing3D: Triangulation error. The mesh is skipped.");
				continue;
			}
            if (builders != null)
			{
				for (int q = 0; q < builders.getCount(); q++)
				{
					MeshBuilder path = builders.get(q);
					int ltIndex = path.getFaces().getCount() * 3;
					indexes = new int[ltIndex];
					vertices = new Vector3[path.getVertexList().getCount()];
					normals = new Vector3[path.getVertexList().getCount()];
					uvs = new Vector2[path.getVertexList().getCount()];

					for (int v = 0; v < path.getVertexList().getCount(); v++)
					{
                        PointD p = path.getVertexList().get(v);
                        vertices[v] = new Vector3((float)p.getX(), (float)p.getY(), z);
						normals[v] = new Vector3();
						normal.copyTo(normals[v]);
						uvs[v] = new Vector2();
						// UVs map the bounding box to 0..1 with V flipped: min (0,0), max
						// (200,100) and point (50,25) give u 0.25 and v 0.75, and an axis of zero
						// size gives 0.
						uvs[v].setX(size.getX() > 0 ? (((float)p.getX() - min.getX()) / size.getX()) : 0.0f);
						uvs[v].setY(size.getY() > 0 ? ((max.getY() - (float)p.getY()) / size.getY()) : 0.0f);
					}

					int pos = 0;
                    for (int t = 0; t < path.getFaces().getCount(); t++)
					{
						// Triangle indices are recovered by looking up each face vertex in the
						// vertex list, three per face.
						indexes[pos] = path.getVertexList().indexOf(path.getFaces().getItem(t).getVertices()[angleArr[0]]);
						indexes[pos + 1] = path.getVertexList().indexOf(path.getFaces().getItem(t).getVertices()[angleArr[1]]);
						indexes[pos + 2] = path.getVertexList().indexOf(path.getFaces().getItem(t).getVertices()[angleArr[2]]);
						pos += 3;
					}

					MeshData meshv = new MeshData(2);
					meshv.setPositions(vertices);
					meshv.setTriangles(indexes);
					meshv.setNormals(normals);
					meshv.setUvs(uvs);
					meshes.addMesh(meshv);
				}
			}
		}

        return ok;
	}

	/**
	 * Gets the bevel depth.
	 */

	final float getDepth()
	{
		float $result_float;
		{
			$result_float = this.depth;
		}
		return $result_float;
	}
}
