/*
 * Builds the side bevel mesh of an extruded outline. For every ContourSolver in the slice, it
 * sweeps each edge and its successor through the bevel profile, emitting a quad per profile step,
 * or a closing triangle when both edges share an owner. It then fills normals and texture
 * coordinates and stores one MeshData per contour. The constructor does all the work:
 * computeBevelPoints smooths normals inside each edge strip from the per-point flags. After that,
 * addBevelSegments blends normals across neighbouring strips picked by getBevelFlags and sums them
 * as forces on the edge owners. Results are read back through getPaths.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

public class BevelPathBuilder
{
	/**
	 * One mesh per ContourSolver, in enumeration order; filled only by the constructor.
	 */
	private List<MeshData> paths = new List<MeshData>();
	
	public BevelPathBuilder(ContourSlice contour, float depth, float scale, boolean inverted, Vector2[] bevelPoints, boolean[] bevelFlags1, int edge)
	{
		if (bevelPoints == null)
		{
			throw new ArgumentNullException("bevelAnchorPoints");
		}
		// The profile needs at least two points, so there is at least one step.
		if (bevelPoints.length < 2)
		{
			throw new ArgumentException("The size of the point array must be greater than 1");
		}
		boolean[] bevelFlags = bevelFlags1;
		// A null flag array becomes all false, so no profile point is smoothed.
		if (bevelFlags == null)
		{
			bevelFlags = new boolean[bevelPoints.length];
		}
		if (bevelFlags.length != bevelPoints.length)
		{
			throw new ArgumentException("The size of the anchorPoints[] and bevelSoothingFlags[] array must be the same");
		}
		int triCount = 0;
		// The profile is pinned to start at (0,0) and end at x = 1 by writing into the caller's
		// array; the last y stays as given.
		bevelPoints[0].setX(0);
		bevelPoints[0].setY(0);
		bevelPoints[bevelPoints.length - 1].setX(1);
		int[] order = new int[6];
		int[] bevelOrder;
		// Each step's vertices are laid out as 0 = edge a at x_i, 1 = edge b at x_i, 2 = a at
		// x_{i+1} and 3 = b at x_{i+1}. order lists two triangles over them, and inverted flips
		// their winding. bevelOrder picks the cross product operands so the face normal follows
		// that winding.
		if (inverted)
		{
			order[0] = 1;
			order[1] = 2;
			order[2] = 0;
			order[3] = 2;
			order[4] = 1;
			order[5] = 3;
			bevelOrder = new int[] {1, 2};
		}
		else
		{
			order[0] = 0;
			order[1] = 2;
			order[2] = 1;
			order[3] = 3;
			order[4] = 1;
			order[5] = 2;
			bevelOrder = new int[] {2, 1};
			// Without inversion the profile heights go toward negative z from depth.
			scale = -scale;
		}
		// Example: three profile points give steps = 2.
		int steps = bevelPoints.length - 1;
		Vector2 min = contour.getShape().getMin().copy();
		Vector2 max = contour.getShape().getMax().copy();
		// Contour bounds, used for the texture coordinates below.
		Vector2 size = Vector2.subtract(max, min).copy();
		IGenericEnumerator<ContourSolver> enumerator = contour.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ContourSolver perimeter = enumerator.next();
				final List<Particle> needles = perimeter.getEdges();
				// Count vertices and indices; edges of the same owner share their last step as a triangle
				int vertCount = 0;
				for (int alignment = 0; alignment < needles.size(); alignment++)
				{
					Particle a = needles.get_Item(alignment);
					Particle b = needles.get_Item((alignment + 1) % needles.size());
					// Example with steps = 2: a pair with different owners needs 8 vertices and 12
					// indices, and a pair with the same owner needs 7 vertices and 9 indices.
					// triCount holds an index count, not a triangle count.
					vertCount += (a.getOwner() != b.getOwner()) ? ((steps) * 4) : (((steps) * 4) - 1);
					triCount += (a.getOwner() != b.getOwner()) ? (((steps) * 2) * 3) : ((((steps) * 2) * 3) - 3);
				}
				Vector3[] points = ((Vector3[])ArrayBase.unwrapArray(ArrayBase.createArray(TypeHelper.componentType(Vector3.class), vertCount)));
				Vector3[] normals = ((Vector3[])ArrayBase.unwrapArray(ArrayBase.createArray(TypeHelper.componentType(Vector3.class), vertCount)));
				Vector2[] uvs = ((Vector2[])ArrayBase.unwrapArray(ArrayBase.createArray(TypeHelper.componentType(Vector2.class), vertCount)));
				int[] indices = new int[triCount];
				// ni walks indices and ci walks vertices; both must end exactly at the counts
				// computed above.
				int ni = 0, ci = 0;
				for (int segment = 0; segment < needles.size(); segment++)
				{
					Particle a = needles.get_Item(segment);
					Particle b = needles.get_Item((segment + 1) % needles.size());
					for (int i = 0; i < steps; i++)
					{
						// Last step between edges of one owner: a single triangle from both edges
						// at x_i and edge a at x_{i+1}, so this block is one vertex short of a
						// quad.
						if ((i >= (steps) - 1) && (a.getOwner() == b.getOwner()))
						{
							indices[ni++] = ci + order[0];
							indices[ni++] = ci + order[1];
							indices[ni++] = ci + order[2];
							Vector2 vertA = a.pointAlong(bevelPoints[i].getX()).copy();
							Vector2 vertB = bevelPoints[i];
							Vector2 vertC = b.pointAlong(vertB.getX()).copy();
							Vector2 vertD = a.pointAlong(bevelPoints[i + 1].getX()).copy();
							// Height at each row is depth plus the profile y interpolated from 0
							// to scale.
							float offsetA = depth + GeometryUtil.lerp(0, scale, bevelPoints[i].getY());
							float offsetC = depth + GeometryUtil.lerp(0, scale, bevelPoints[i + 1].getY());
							points[ci + 0] = new Vector3(vertA.getX(), vertA.getY(), offsetA);
							points[ci + 1] = new Vector3(vertC.getX(), vertC.getY(), offsetA);
							points[ci + 2] = new Vector3(vertD.getX(), vertD.getY(), offsetC);
							// One flat normal per face from the cross product; smoothing is
							// applied afterwards.
							Vector3 normal = Vector3.cross(Vector3.subtract(points[ci + bevelOrder[0]], points[ci + 0]).copy(), Vector3.subtract(points[ci + bevelOrder[1]], points[ci + 0]).copy()).normalized().copy();
							normal.copyTo(normals[ci + 0]);
							normal.copyTo(normals[ci + 1]);
							normal.copyTo(normals[ci + 2]);
							ci += 3;
							continue;
						}
						indices[ni++] = ci + order[0];
						indices[ni++] = ci + order[1];
						indices[ni++] = ci + order[2];
						indices[ni++] = ci + order[3];
						indices[ni++] = ci + order[4];
						indices[ni++] = ci + order[5];
						// Quad between the two edges, spanning profile x_i to x_{i+1}.
						Vector2 vertA_0 = a.pointAlong(bevelPoints[i].getX()).copy();
						Vector2 vertB_0 = b.pointAlong(bevelPoints[i].getX()).copy();
						Vector2 vertC_0 = a.pointAlong(bevelPoints[i + 1].getX()).copy();
						Vector2 vertD_0 = b.pointAlong(bevelPoints[i + 1].getX()).copy();
						float offsetA_0 = depth + GeometryUtil.lerp(0, scale, bevelPoints[i].getY());
						float offsetC_0 = depth + GeometryUtil.lerp(0, scale, bevelPoints[i + 1].getY());
						points[ci + 0] = new Vector3(vertA_0.getX(), vertA_0.getY(), offsetA_0);
						points[ci + 1] = new Vector3(vertB_0.getX(), vertB_0.getY(), offsetA_0);
						points[ci + 2] = new Vector3(vertC_0.getX(), vertC_0.getY(), offsetC_0);
						points[ci + 3] = new Vector3(vertD_0.getX(), vertD_0.getY(), offsetC_0);
						Vector3 normal_0 = Vector3.cross(Vector3.subtract(points[ci + bevelOrder[0]], points[ci + 0]).copy(), Vector3.subtract(points[ci + bevelOrder[1]], points[ci + 0]).copy()).normalized().copy();
						normal_0.copyTo(normals[ci + 0]);
						normal_0.copyTo(normals[ci + 1]);
						normal_0.copyTo(normals[ci + 2]);
						normal_0.copyTo(normals[ci + 3]);
						ci += 4;
					}
				}
				// Texture coordinates from the position within the contour bounds
				for (int i = 0; i < vertCount; i++)
				{
					Vector3 point = points[i].copy();
					// u runs left to right and v top to bottom across the bounds, and a zero
					// extent yields 0 instead of dividing by zero. Example: bounds (0,0)-(10,20)
					// and point (5,5) give u 0.5 and v 0.75.
					uvs[i].setX((size.getX() > 0) ? ((point.getX() - min.getX()) / size.getX()) : 0);
					uvs[i].setY((size.getY() > 0) ? ((max.getY() - point.getY()) / size.getY()) : 0);
				}
				// Order matters: per-point smoothing inside each strip runs first, then
				// addBevelSegments overwrites the normals shared between strips.
				computeBevelPoints(perimeter, steps, bevelFlags, normals, inverted);
				addBevelSegments(perimeter, steps, edge, normals);
				MeshData outlineData = new MeshData(2);
				outlineData.setPositions(points);
				outlineData.setTriangles(indices);
				outlineData.setNormals(normals);
				outlineData.setUvs(uvs);
				paths.addItem(outlineData);
				// Reset so that each contour's index array is sized only for its own edges.
				triCount = 0;
			}
		}
		finally
		{
			// Runs even when building throws, so the enumerator is always released if it is
			// disposable.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/**
	 Smooths the normals between adjacent edge strips selected by the bevel mode
	 and accumulates the resulting normals on the edge owners.
	 
	 @param werewolves contour whose edges are processed
	 @param steps Number of bevel steps on the edges
	 @param edge Bevel mode to select the edges, -1 for none
	 @param normals Normals to alter
	*/
	private void addBevelSegments(ContourSolver werewolves, int steps, int edge, Vector3[] normals)
	{
		if (edge == -1)
		{
			return;
		}
		List<Particle> clusters = werewolves.getEdges();
		boolean[] filters = getBevelFlags(werewolves, edge);
		// Start of the current edge's vertex block in normals, advanced by that block's size
		// whether or not the block is processed.
		int adjacenceIndexer = 0;
		for (int contactCount = 0; contactCount < clusters.size(); contactCount++)
		{
			int contactIndexer = (contactCount + 1) % clusters.size();
			Particle contacter = clusters.get_Item(contactCount);
			Particle contactee = clusters.get_Item(contactIndexer);
			boolean sameCluster = (contacter.getOwner() == contactee.getOwner());
			int vertexCount = (!sameCluster) ? ((steps) * 4) : (((steps) * 4) - 1);
			// The flag of the next edge decides whether the seam between this strip and the next
			// is blended.
			if (!filters[contactIndexer])
			{
				adjacenceIndexer += vertexCount;
				continue;
			}
			for (int i = 0; i < steps; i++)
			{
				// Averages vertex 1 of step i (edge b side) with vertex 0 of the same step in the
				// next block. The modulo wraps the last edge's neighbour back to the first block,
				// because the blocks fill normals exactly.
				Vector3 total = Vector3.add(normals[i * 4 + 1 + adjacenceIndexer], normals[(i * 4 + adjacenceIndexer + vertexCount) % normals.length]).normalized().copy();
				total.copyTo(normals[i * 4 + 1 + adjacenceIndexer]);
				total.copyTo(normals[(i * 4 + adjacenceIndexer + vertexCount) % normals.length]);
				// Vertex 3 does not exist when the last step is a triangle; the outer row is
				// instead set from the owner forces in the second pass.
				if (i == steps - 1)
				{
					continue;
				}
				total = Vector3.add(normals[i * 4 + adjacenceIndexer + 3], normals[(i * 4 + adjacenceIndexer + vertexCount + 2) % normals.length]).normalized().copy();
				total.copyTo(normals[i * 4 + adjacenceIndexer + 3]);
				total.copyTo(normals[(i * 4 + adjacenceIndexer + 2 + vertexCount) % normals.length]);
			}
			// Normal at edge a's outer row is summed into the owner's force, and also into the
			// next owner's force when the owners differ, so an owner collects contributions from
			// every flagged seam.
			Vector3 acceptor = (normals[(steps - 1) * 4 + adjacenceIndexer + 2].copy());
			ParticleSet other = contacter.getOwner();
			Vector3 force = contacter.getOwner().getForce();
			if (!sameCluster)
			{
				other.setForce(Vector3.add(force, acceptor).copy());
				contactee.getOwner().setForce(Vector3.add(contactee.getOwner().getForce(), acceptor).copy());
			}
			else
			{
				other.setForce(Vector3.add(force, acceptor).copy());
			}
			adjacenceIndexer += vertexCount;
		}
		// The second pass starts only after all forces are summed, so each seam receives the
		// complete total.
		adjacenceIndexer = 0;
		for (int reflectionCount = 0; reflectionCount < clusters.size(); reflectionCount++)
		{
			int reflectionIndexer = (reflectionCount + 1) % clusters.size();
			Particle reflecter = clusters.get_Item(reflectionCount);
			Particle reflectee = clusters.get_Item(reflectionIndexer);
			boolean sameCluster = (reflecter.getOwner() == reflectee.getOwner());
			int vertexCount = (((steps) * 4) - (sameCluster ? 1 : 0));
			if (!filters[reflectionIndexer])
			{
				adjacenceIndexer += vertexCount;
				continue;
			}
			// The normalized sum replaces vertex 2 of the last step; when owners differ, the next
			// owner's sum also replaces vertex 3.
			Vector3 normal = reflecter.getOwner().getForce().normalized();
			if (!sameCluster)
			{
				normal.copyTo(normals[(steps - 1) * 4 + 2 + adjacenceIndexer]);
				normal = reflectee.getOwner().getForce().normalized();
				normal.copyTo(normals[(steps - 1) * 4 + 3 + adjacenceIndexer]);
			}
			else
			{
				normal.copyTo(normals[(steps - 1) * 4 + 2 + adjacenceIndexer]);
			}
			adjacenceIndexer += vertexCount;
		}
	}

	/**
	 Averages the normals of the smoothed bevel steps and sets the side and cap normals.
	 
	 @param abstracting contour whose edges are processed
	 @param steps Number of bevel steps on the edges
	 @param bevelFlags Smoothing flag per bevel point
	 @param normals Normals to alter
	 @param inverted Whether the bevel faces the positive z direction
	*/
	private void computeBevelPoints(ContourSolver abstracting, int steps, boolean[] bevelFlags, Vector3[] normals, boolean inverted)
	{
		List<Particle> edges = abstracting.getEdges();
		Vector3 refl = new Vector3(0, 0, inverted ? 1 : -1);
		// Start of the current edge's vertex block; block sizes match those counted in the
		// constructor.
		int iterations = 0;
		for (int averager = 0; averager < edges.size(); averager++)
		{
			int operation = (averager + 1) % edges.size();
			Particle reflecter = edges.get_Item(averager);
			Particle reflectee = edges.get_Item(operation);
			boolean sameCluster = (reflecter.getOwner() == reflectee.getOwner());
			int vertexCount = (((steps) * 4) - (sameCluster ? 1 : 0));
			// Interior profile point i+1 is shared by vertices 2 and 3 of step i and vertices 0
			// and 1 of step i+1, at offsets 2+4i to 5+4i. Smoothing gives all four their average;
			// in a triangle last step, offset 5+4i is that triangle's vertex 1.
			for (int i = 0; (i) < (steps - 1); i++)
			{
				if (!bevelFlags[i + 1])
				{
					continue;
				}
				Vector3 avg = Vector3.add(normals[iterations + 2 + i * 4], normals[iterations + 2 + i * 4 + 1]);
				avg = Vector3.add(avg, normals[iterations + 2 + i * 4 + 2]);
				avg = Vector3.add(avg, normals[iterations + 2 + i * 4 + 3]).normalized().copy();
				avg.copyTo(normals[iterations + 2 + i * 4]);
				avg.copyTo(normals[iterations + 2 + i * 4 + 1]);
				avg.copyTo(normals[iterations + 2 + i * 4 + 2]);
				avg.copyTo(normals[iterations + 2 + i * 4 + 3]);
			}
			if (bevelFlags[0])
			{
				// The profile start row gets an in-plane normal: the direction from this edge's
				// pointA to the next edge's, turned a quarter clockwise. For example, direction
				// (1,0) gives (0,-1,0).
				Vector3 normal = new Vector3(reflectee.getPointA().getY() - reflecter.getPointA().getY(), reflecter.getPointA().getX() - reflectee.getPointA().getX(), 0).normalized().copy();
				normal.copyTo(normals[iterations + 0]);
				normal.copyTo(normals[iterations + 1]);
			}
			// The profile end row faces straight along z, +z when inverted and -z otherwise; a
			// triangle step has only vertex 2 on that row.
			if (bevelFlags[steps])
			{
				refl.copyTo(normals[iterations + 2 + (steps - 1) * 4]);
				if (!sameCluster)
				{
					refl.copyTo(normals[iterations + 3 + (steps - 1) * 4]);
				}
			}
			iterations += vertexCount;
		}
	}

	/**
	 Gets the per-edge flags for the given bevel mode.
	 
	 @param werewolves contour to sample
	 @param edge Bevel mode to take flags for
	 @return Whether to apply a bevel, per edge
	*/
	private boolean[] getBevelFlags(ContourSolver werewolves, int edge)
	{
		List<Particle> clusters = werewolves.getEdges();
		int clusterLen = clusters.size();
		// Any mode other than 0, 1 or 2 leaves every flag false, the same as -1.
		boolean[] results = new boolean[clusterLen];
		if (edge == -1)
		{
			return results;
		}
		else if (edge == 2)
		{
			for (int couplingCount = 0; couplingCount < clusters.size(); couplingCount++)
			{
				results[couplingCount] = true;
			}
		}
		else if (edge == 1)
		{
			// An edge is flagged when the turn to the next edge is below 45 degrees
			for (int addCount = 0; addCount < clusterLen; addCount++)
			{
				int addIndexer = (addCount + 1) % clusterLen;
				int subIndexer = (addCount + 2) % clusterLen;
				Vector2 dist1 = Vector2.subtract(clusters.get_Item(addIndexer).getPointA(), clusters.get_Item(addCount).getPointA()).copy();
				Vector2 dist2 = Vector2.subtract(clusters.get_Item(subIndexer).getPointA(), clusters.get_Item(addIndexer).getPointA()).copy();
				// Compares the incoming and outgoing directions at the next edge's start as dot >
				// cos45 * |d1||d2|. Example: with d1 (1,0) and d2 (2,1), 2 > 0.7071*sqrt(5) ≈
				// 1.58, so the edge is flagged; with d2 (0,1), 0 is not greater, so a right-angle
				// turn is not flagged. A zero-length direction is never flagged.
				results[addIndexer] = Vector2.dot(dist1, dist2) > 0.7071068f * (float)Math.sqrt(Vector2.dot(dist1, dist1) * Vector2.dot(dist2, dist2));
			}
		}
		else if (edge == 0)
		{
			if (werewolves.getPolygon().isReversed())
			{
				for (int reflectionCount = 0; reflectionCount < clusters.size(); reflectionCount++)
				{
					int reflectionIndexer = (reflectionCount + 1) % clusterLen;
					Particle reflecter = clusters.get_Item(reflectionCount);
					Particle reflectee = clusters.get_Item(reflectionIndexer);
					// On a reversed contour the flag goes on the later edge of a slot-2 pair,
					// otherwise on the earlier edge.
					results[reflectionIndexer] = reflecter.getSlot() == 2 && reflectee.getSlot() == 2;
				}
			}
			else
			{
				for (int seekCount = 0; seekCount < clusters.size(); seekCount++)
				{
					int seekIndexer = (seekCount + 1) % clusterLen;
					Particle seeker = clusters.get_Item(seekCount);
					Particle seekee = clusters.get_Item(seekIndexer);
					results[seekCount] = seeker.getSlot() == 2 && seekee.getSlot() == 2;
				}
			}
		}
		return results;
	}

	/**
	 Gets the generated meshes.
	*/
	public final List<MeshData> getPaths()
	{
		// Returns the live list, not a copy.
		return paths;
	}
}
