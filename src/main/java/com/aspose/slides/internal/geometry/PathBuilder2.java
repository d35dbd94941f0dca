/*
 * Stages changes for a MeshBuilder in five lists and applies four of them in one build call; paths
 * is only created and handed out by its getter. The getters return the live lists, so callers fill
 * them before build, and build never clears them, so a second call applies the same changes again.
 */
package com.aspose.slides.internal.geometry;

public final class PathBuilder2 {
	private MeshBuilder source;
	private PointList segments;

	public final PointList getSegments()
	{
		return this.segments;
	}
	private SortItemList normals;

	public final SortItemList getNormals()
	{
		return this.normals;
	}
	private SegmentList vertices;

	public final SegmentList getVertices()
	{
		return this.vertices;
	}
	private SortItemList tangents;

	public final SortItemList getTangents()
	{
		return this.tangents;
	}
	private NodeList paths;

	public final NodeList getPaths()
	{
		return this.paths;
	}

	public PathBuilder2(MeshBuilder source)
	{
		this.source = source;
		this.segments = new PointList();
		this.normals = new SortItemList();
		this.vertices = new SegmentList();
		this.tangents = new SortItemList();
		this.paths = new NodeList();
	}

	/**
	 * Order is fixed: each tangents item is removed through TriangulationEditor, each segments
	 * point is appended to the vertex list, each normals item is inserted sorted into the edges,
	 * and each vertices segment becomes a Triangle added to both the faces and the returned list.
	 */
	public final NodeList build()
	{
		NodeList out = new NodeList();
		for (int j = 0; j < this.getTangents().getCount(); j++)
		{
			TriangulationEditor.removeVertex(this.source, this.getTangents().getItem(j), true);
		}
		for (int p = 0; p < this.getSegments().getCount(); p++)
		{
			this.source.getVertexList().add(this.getSegments()
				.get(p));
		}
		for (int i = 0; i < this.getNormals().getCount(); i++)
		{
			this.source.getEdges().insertSorted(this.getNormals().getItem(i));
		}
		for (int i = 0; i < this.getVertices().getSegmentCount(); i++)
		{
			Triangle item = new Triangle(this.getVertices().getSegment(i).primary, this.getVertices().getSegment(i)
				.secondary, this.getVertices().getSegment(i).tertiary, this.getVertices().getSegment(i)
				.startFill, this.getVertices().getSegment(i).endFill, this.getVertices().getSegment(i).outlineFill);
			this.source.getFaces().add(item);
			out.add(item);
		}
		return out;
	}
}
