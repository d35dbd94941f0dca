/*
 * Inserts each boundary edge of the mesh into its triangulation as a constrained edge, then flips
 * unconstrained edges that fail the concyclic test. For each boundary edge with no matching mesh
 * edge, triangulate walks from its first endpoint to its second. retriangulate picks the step
 * handler by whether the walk sits on a vertex (VertexSeed) or inside a triangle (HalfEdge). Each
 * step records crossing points, new edges, new triangles and the sides and triangles it replaces
 * in one shared PathBuilder2. If a zero-length chord with an unrecorded endpoint turns up, the
 * boundary edge is split there and retried; otherwise the built triangles are legalized, and
 * legalizeAll makes a final pass over the whole mesh.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.TypeHelper;

public final class ConstrainedTriangulator
{
	/**
	 * Mesh whose edges, faces and boundary list the triangulation passes read and change in place.
	 */
	private MeshBuilder mesh;
	public ConstrainedTriangulator(MeshBuilder mesh)
	{
		this.mesh = mesh;
	}

	/**
	 * Returns the endpoint of edge that lies within 1e-07 of point, testing the first endpoint
	 * first, or null if neither does. A non-null result means the walk reached an existing vertex
	 * instead of crossing the edge's interior.
	 */
	private PointD findMatchingVertex(Edge edge, PointD point)
	{
		if (Intersections.isWithin(edge.getVertices()[0].getPointD().copy(), point.getPointD().copy(), 1e-07))
		{
			return edge.getVertices()[0];
		}
		if (Intersections.isWithin(edge.getVertices()[1].getPointD().copy(), point.getPointD().copy(), 1e-07))
		{
			return edge.getVertices()[1];
		}
		return null;
	}

	private VertexHolder retriangulateSide(HalfEdge halfEdge, Edge edge, PathBuilder2 builder)
	{
		Edge intersEdge;
		int index;
		Triangle t = halfEdge.getTriangle();
		// Finds the slot of the side the walk came in through. If no slot matches, index ends at
		// 3, and the modulo below still yields slots 1 and 2.
		for (index = 0; index < 3; index++)
		{
			if (t.getNeighbors()[index] == halfEdge.getPrev())
			{
				break;
			}
		}
		PointD point = null;
		boolean found = false;
		intersEdge = null;
		PointD vertex1 = edge.getVertices()[0];
		PointD vertex2 = edge.getVertices()[1];
		// Tests the two other sides, at index+1 and index+2 mod 3; entering through slot 2 tests
		// slots 0 and 1. If neither reports a proper crossing (result 1), intersEdge and point
		// keep the values from the last side tested.
		for (int i = 1; i <= 2; i++)
		{
			Edge localTempEdge = t.getNeighbors()[(index + i) % 3];
			PointD[] tempRef_localTempEdge = new PointD[] { point };
			found = Intersections.intersectSegments(vertex1, vertex2, localTempEdge.getVertices()[0], localTempEdge.getVertices()[1], tempRef_localTempEdge) == 1;
			point = tempRef_localTempEdge[0];
			intersEdge = localTempEdge;
			if (found)
			{
				break;
			}
		}
		// A crossing at an endpoint of a side ends this stretch with a fan at that vertex. An
		// interior crossing splits the side and moves on into the next triangle.
		PointD p = findMatchingVertex(intersEdge, point);
		if (p != null)
		{
			return createFanTriangles(halfEdge, p, builder);
		}
		else
		{
			return retriangulateOpposite(halfEdge, intersEdge, point, builder);
		}
	}

	/**
	 * Moves the walk along edge by one triangle, choosing the handler by the runtime type of the
	 * current holder. Any other holder type returns null.
	 */
	private VertexHolder retriangulate(Edge edge, VertexHolder start, PathBuilder2 builder)
	{
		Object current = start;
		if (TypeHelper.isInstanceOf(current, VertexSeed.class))
		{
			VertexSeed seed = (VertexSeed)current;
			return retriangulateFromSeed(seed, edge, builder);
		}
		else if (TypeHelper.isInstanceOf(current, HalfEdge.class))
		{
			HalfEdge he = (HalfEdge)current;
			return retriangulateSide(he, edge, builder);
		}
		return null;
	}

	/**
	 * Scans the triangles stored in the vertex's getSyncRoot list for the first one whose side
	 * opposite the vertex properly crosses the segment from vertex to segment's second endpoint.
	 */
	private VertexHolder retriangulateFromSeed(VertexSeed seed, Edge segment, PathBuilder2 builder)
	{
		PointD vertex = seed.getVertex();
		int index = 0;
		PointD point = null;
		boolean found = false;
		Edge edge = null;
		for (index = 0; index < vertex.getSyncRoot().getCount(); index++)
		{
			Triangle triangle = vertex.getSyncRoot().getItem(index);
			edge = triangle.neighborOpposite(vertex);
			PointD[] tempRef_point = new PointD[] { point };
			found = Intersections.intersectSegments(vertex, segment.getVertices()[1], edge.getVertices()[0], edge.getVertices()[1], tempRef_point) == 1;
			point = tempRef_point[0];
			if (found)
			{
				break;
			}
		}
		// index still points at the triangle where the loop broke, which is the one whose opposite
		// side was crossed.
		Triangle initTriangle = vertex.getSyncRoot().getItem(index);
		PointD p = findMatchingVertex(edge, point);
		if (p != null)
		{
			// The segment runs exactly through an endpoint of the opposite side, so no split is
			// needed.
			return createSingleTriangle(vertex, p, initTriangle);
		}
		return createCrossingTriangles(vertex, edge, point, initTriangle, builder);
	}

	/**
	 * Splits the walk's first triangle at cross: a constrained edge from cross back to vertex, and
	 * two halves of the crossed side that keep its constrained flag. It queues the two triangles
	 * on either side of ce and adds the crossed side and init to the builder's tangents and paths
	 * lists. The returned HalfEdge lies in the triangle beyond the crossed side.
	 */
	private HalfEdge createCrossingTriangles(PointD vertex, Edge edge, PointD cross, Triangle init, PathBuilder2 builder)
	{
		builder.getSegments().add(cross);

		Edge ce = new Edge(cross, vertex);
		builder.getNormals().add(ce);
		ce.setConstrained(true);

		Edge e1 = new Edge(cross, edge.getVertices()[0]);
		builder.getNormals().add(e1);
		e1.setConstrained(edge.isConstrained());

		Edge e2 = new Edge(cross, edge.getVertices()[1]);
		builder.getNormals().add(e2);
		e2.setConstrained(edge.isConstrained());

		builder.getVertices().addSegment(new ShadingParams(vertex, cross, edge.getVertices()[0], ce, e1, init.neighborAcross(vertex, edge.getVertices()[0])));
		builder.getVertices().addSegment(new ShadingParams(vertex, cross, edge.getVertices()[1], ce, e2, init.neighborAcross(vertex, edge.getVertices()[1])));

		builder.getTangents().add(edge);
		builder.getPaths().add(init);
		return new HalfEdge(edge, cross, e1, e2, edge.getOtherTriangle(init));
	}

	private HalfEdge retriangulateOpposite(HalfEdge halfEdge, Edge edge, PointD cross, PathBuilder2 builder)
	{
		Triangle triangle = halfEdge.getTriangle();
		Edge previousEdge = halfEdge.getPrev();
		// ptE and ptP are the vertices opposite the exit side and the entry side. The loop below
		// picks the third vertex, which both sides share.
		PointD ptE = triangle.vertexOpposite(edge);
		PointD ptP = triangle.vertexOpposite(previousEdge);
		PointD opposite = null;
		for (int i = 0; i < 3; i++)
		{
			if (triangle.getVertices()[i] != ptE && triangle.getVertices()[i] != ptP)
			{
				opposite = triangle.getVertices()[i];
				break;
			}
		}

		// Whichever of next and opposite touches the shared vertex becomes neighbor, and the other
		// becomes next. If neither touches it, both stay null.
		Edge a = halfEdge.getNext();
		Edge b = halfEdge.getOpposite();
		Edge next = null;
		Edge neighbor = null;
		if (a.getVertices()[0] == opposite || a.getVertices()[1] == opposite)
		{
			neighbor = a;
			next = b;
		}
		else if (b.getVertices()[0] == opposite || b.getVertices()[1] == opposite)
		{
			neighbor = b;
			next = a;
		}
		PointD vertex = halfEdge.getVertex();

		builder.getSegments().add(cross);

		Edge ep = new Edge(opposite, cross);
		builder.getNormals().add(ep);
		ep.setConstrained(edge.isConstrained());

		Edge ee = new Edge(vertex, cross);
		builder.getNormals().add(ee);
		ee.setConstrained(true);

		Edge en = new Edge(cross, ptP);
		builder.getNormals().add(en);
		en.setConstrained(edge.isConstrained());

		// The quad ptE, ptP, cross, vertex gets one diagonal: vertex–ptP if the first test passes,
		// otherwise cross–ptE if the reordered test passes. If neither passes, no diagonal and no
		// triangles for that quad are queued.
		if (Intersections.isConcyclic(ptE, ptP, cross, vertex))
		{
			Edge e = new Edge(vertex, ptP);
			builder.getNormals().add(e);

			builder.getVertices().addSegment(new ShadingParams(ptE, ptP, vertex, triangle.neighborOpposite(opposite), e, next));
			builder.getVertices().addSegment(new ShadingParams(ptP, cross, vertex, en, ee, e));
		}
		else if (Intersections.isConcyclic(ptP, ptE, vertex, cross))
		{
			Edge e = new Edge(cross, ptE);
			builder.getNormals().add(e);

			builder.getVertices().addSegment(new ShadingParams(ptE, ptP, cross, triangle.neighborOpposite(opposite), e, en));
			builder.getVertices().addSegment(new ShadingParams(ptE, cross, vertex, next, ee, e));
		}
		builder.getTangents().add(edge);
		builder.getPaths().add(triangle);

		// The triangle vertex, cross, opposite is queued whichever branch ran above.
		builder.getVertices().addSegment(new ShadingParams(vertex, cross, opposite, neighbor, ee, ep));

		return new HalfEdge(edge, cross, en, ep, edge.getOtherTriangle(triangle));
	}

	/**
	 * Marks the side of init between vertex and cross as constrained without building anything
	 * new. The returned seed carries the walk on from cross.
	 */
	private VertexSeed createSingleTriangle(PointD vertex, PointD cross, Triangle init)
	{
		VertexSeed seed = new VertexSeed(cross);
		Edge last = init.neighborAcross(vertex, seed.getVertex());
		last.setConstrained(true);
		return seed;
	}

	/**
	 * Ends a crossing at the existing vertex childPoint. It adds a constrained edge from the
	 * half-edge's vertex to childPoint and queues two triangles on either side of it, one for each
	 * endpoint of the entry side.
	 */
	private VertexSeed createFanTriangles(HalfEdge halfEdge, PointD childPoint, PathBuilder2 builder)
	{
		Triangle triangle = halfEdge.getTriangle();
		Edge previousEdge = halfEdge.getPrev();
		PointD vertex = halfEdge.getVertex();

		Edge ce = new Edge(vertex, childPoint);
		builder.getNormals().add(ce);
		ce.setConstrained(true);

		Edge e1, e2;
		// e1 is whichever of next and opposite contains the first endpoint of the entry side, so
		// each new triangle pairs an endpoint with the edge touching it.
		if (halfEdge.getNext().getVertices()[0] == previousEdge.getVertices()[0] || halfEdge.getNext().getVertices()[1] == previousEdge.getVertices()[0])
		{
			e1 = halfEdge.getNext();
			e2 = halfEdge.getOpposite();
		}
		else
		{
			e1 = halfEdge.getOpposite();
			e2 = halfEdge.getNext();
		}
		builder.getVertices().addSegment(new ShadingParams(childPoint, vertex, previousEdge.getVertices()[0], ce, e1, triangle.neighborAcross(childPoint, previousEdge.getVertices()[0])));
		builder.getVertices().addSegment(new ShadingParams(childPoint, vertex, previousEdge.getVertices()[1], ce, e2, triangle.neighborAcross(childPoint, previousEdge.getVertices()[1])));
		builder.getPaths().add(triangle);
		return new VertexSeed(childPoint);
	}

	/**
	 * Flips each unconstrained interior edge of the listed triangles whose four points fail the
	 * concyclic test. The two triangles are replaced by two built on the other diagonal p0–p2, and
	 * those are appended so they get checked again. The list is cleared at the end.
	 */
	private void legalizeEdges(NodeList triangles, NodeList immutableTriangles)
	{
		boolean areSame = false;
		for (int i = 0; i < triangles.getCount(); i++)
		{
			for (int j = 0; j < 3; j++)
			{
				Edge candidate = triangles.getItem(i).getNeighbors()[j];
				if (candidate.isConstrained() || candidate.getTriangles()[0] == null || candidate.getTriangles()[1] == null)
				{
					continue;
				}
				Triangle neighbor = candidate.getOtherTriangle(triangles.getItem(i));
				int index = triangles.getItem(i).indexOfNeighbor(candidate);
				int i0 = neighbor.indexOfNeighbor(candidate);
				// p0 comes from the current triangle at the shared edge's slot, and p1, p2 and p3
				// from neighbor, starting two slots after the shared edge. e0 to e3 are the four
				// outer sides the new triangles reuse.
				PointD p0 = triangles.getItem(i).getVertices()[index];
				PointD p1 = neighbor.getVertices()[(i0 + 2) % 3];
				PointD p2 = neighbor.getVertices()[i0];
				PointD p3 = neighbor.getVertices()[(i0 + 1) % 3];

				Edge e0 = triangles.getItem(i).neighborOpposite(p3);
				Edge e2 = neighbor.neighborOpposite(p3);
				Edge e1 = neighbor.neighborOpposite(p1);
				Edge e3 = triangles.getItem(i).neighborOpposite(p1);

				if (Intersections.isConcyclic(p0, p1, p2, p3))
				{
					continue;
				}
				Edge newEdge = new Edge(p0, p2);

				// The old edge and both its triangles go before the new diagonal is inserted in
				// length order, so mesh.getEdges stays sorted.
				TriangulationEditor.removeVertex(mesh, candidate, true);
				triangles.remove(candidate.getTriangles()[0]);
				triangles.remove(candidate.getTriangles()[1]);
				mesh.getEdges().insertSorted(newEdge);

				Triangle triangle = new Triangle(p0, p1, p2, e0, e2, newEdge);
				mesh.getFaces().add(triangle);
				triangles.add(triangle);

				Triangle mirror = new Triangle(p2, p3, p0, e1, e3, newEdge);
				mesh.getFaces().add(mirror);
				triangles.add(mirror);

				// After a flip, i steps back by two when positive, so scanning resumes one
				// triangle earlier after the increment: i=5 becomes 3, then 4.
				if (i > 0)
				{
					i -= 2;
				}
				break;
			}
			// Reached only after a flip at i=1. A non-empty list with an empty comparison list
			// stops the loop at once; otherwise a matching list sets areSame and stops it below.
			if (i == -1)
			{
				if (triangles.getCount() > 0 && immutableTriangles.getCount() == 0)
				{
					areSame = false;
					break;
				}
				else if (triangles.getCount() == immutableTriangles.getCount())
				{
					// The last compared point decides whether the lists are considered equal
					for (int n = 0; n < triangles.getCount(); n++)
					{
						PointD2[] splinePoints = triangles.getItem(n).getPoints();
						PointD2[] newPoints = immutableTriangles.getItem(n).getPoints();
						if (splinePoints.length == newPoints.length)
						{
							for (int j = 0; j < splinePoints.length; j++)
							{
								if (!PointD2.equalPoints(splinePoints[j], newPoints[j]))
								{
									areSame = false;
									break;
								}
								areSame = true;
							}
						}
					}
				}
			}
			if (areSame)
			{
				break;
			}
		}
		triangles.clear();
	}

	/**
	 * Puts into vert[0] the first endpoint of a zero-length chord that is not in segments and
	 * returns true. Chords of nonzero length are skipped. If nothing is found, it sets vert[0] to
	 * null and returns false.
	 */
	private boolean findVisibleVertex(SortItemList chords, PointList segments, PointD[] vert)
	{
		for (int i = 0; i < chords.getCount(); i++)
		{
			Edge chord = chords.getItem(i);
			if (chord.getLengthSquared() == 0d)
			{
				if (segments.indexOf(chord.getVertices()[0]) < 0)
				{
					vert[0] = chord.getVertices()[0];
					return true;
				}
				else if (segments.indexOf(chord.getVertices()[1]) < 0)
				{
					vert[0] = chord.getVertices()[1];
					return true;
				}
			}
		}
		vert[0] = null;
		return false;
	}

	/**
	 * Collects both triangles of each unconstrained interior edge that fails the concyclic test,
	 * with no duplicates, and legalizes them with an empty comparison list.
	 */
	private void legalizeAll()
	{
		NodeList candidates = new NodeList();
		NodeList immutableTriangles = new NodeList();
		for (int i = 0; i < mesh.getEdges().getCount(); i++)
		{
			Edge arc = mesh.getEdges().getItem(i);
			if (arc.isConstrained() || arc.getTriangles()[0] == null || arc.getTriangles()[1] == null)
			{
				continue;
			}
			Triangle t1 = arc.getTriangles()[1];
			int i1 = t1.indexOfNeighbor(arc);
			if (!Intersections.isConcyclic(arc.getTriangles()[0].vertexOpposite(arc), t1.getVertices()[(i1 + 2) % 3], t1.getVertices()[i1], t1.getVertices()[(i1 + 1) % 3]))
			{
				if (candidates.indexOf(arc.getTriangles()[0]) < 0)
				{
					candidates.add(arc.getTriangles()[0]);
				}
				if (candidates.indexOf(arc.getTriangles()[1]) < 0)
				{
					candidates.add(arc.getTriangles()[1]);
				}
			}
		}
		legalizeEdges(candidates, immutableTriangles);
	}

	public final void triangulate()
	{
		// Orders edges by squared length, which the later insertSorted calls in legalizeEdges work
		// on.
		mesh.getEdges().sort(new Edge.LengthComparator());
		for (int i = 0; i < mesh.getBoundary().getCount(); i++)
		{
			Edge chord = mesh.getBoundary().getItem(i);
			Edge twin = EdgeFlipper.findTwinEdge(chord, mesh.getEdges());
			if (twin != null)
			{
				// A boundary edge already in the mesh only needs its twin marked constrained; no
				// walk is done.
				twin.setConstrained(true);
			}
			if (twin == null)
			{
				PathBuilder2 builder = new PathBuilder2(mesh);
				VertexHolder start = new VertexSeed(chord.getVertices()[0]);
				// The walk stops when the returned holder's vertex is the boundary edge's second
				// endpoint, compared by reference.
				do
				{
					start = retriangulate(chord, start, builder);
				}
				while (start.getVertex() != chord.getVertices()[1]);

				PointD[] tempRef_vert = new PointD[] { null };
				boolean visible = findVisibleVertex(builder.getNormals(), builder.getSegments(), tempRef_vert);
				PointD vert = tempRef_vert[0];
				// The boundary edge is replaced by two edges through vert, and i-- makes the loop
				// process the first half next.
				if (visible)
				{
					Edge arc1 = new Edge(chord.getVertices()[0], vert);
					Edge arc2 = new Edge(vert, chord.getVertices()[1]);
					mesh.getBoundary().setItem(i, arc1);
					mesh.getBoundary().insert(i + 1, arc2);
					i--;
				}
				else
				{
					// A copy of the built list is kept for comparison, because legalizeEdges adds
					// triangles to the original, removes them and clears it.
					NodeList immutableTriangles = new NodeList();
					NodeList triangles = builder.build();
					for (int j = 0; j < triangles.getCount(); j++)
					{
						immutableTriangles.add(triangles.getItem(j));
					}
					legalizeEdges(triangles, immutableTriangles);
				}
			}
		}
		legalizeAll();
	}
}
