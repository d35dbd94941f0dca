/*
 * Seeds a MeshBuilder with a padded rectangle that encloses either its existing points or a given
 * path. With a path, it also adds boundary edges traced from the path's type bytes. The
 * rectangle's corners and edges go straight into the builder's vertex and edge lists, and a
 * StateHolder with the same corners and edges is passed to setHoles. All the work happens in the
 * constructors, so creating the object changes the builder as a side effect.
 */
package com.aspose.slides.internal.geometry;

public final class PathBuilder
{
	private MeshBuilder source;
	private PointList points;
	private SortItemList segments;
	
	private SortItemList edges;
	private StateHolder polygon;
	
	/**
	 * Bounds are taken from points already in the builder's vertex list, so that list must hold at
	 * least one point; computeBounds reads index 0 without checking.
	 */
	public PathBuilder(MeshBuilder source)
	{
		this.source = source;
		this.points = source.getVertexList();
		this.segments = source.getEdges();
		
		buildFromBounds();
		source.setHoles(this.polygon);
	}
	
	/**
	 * The frame is built from the path's bounds first, so its four corners precede the path points
	 * in the vertex list. The path edges go to setBoundary, not into the builder's edge list.
	 */
	public PathBuilder(MeshBuilder source, PointList2 path, byte[] types)
	{
		this.source = source;
		this.points = source.getVertexList();
		this.segments = source.getEdges();
		
		buildFromPath(path);
		buildEdges(path, types);
		source.setBoundary(this.edges);
		source.setHoles(this.polygon);
	}
	
	private void buildFromBounds()
	{
		Matrix2D bounds = computeBounds();
		addRectangle(bounds.copy().copy());
	}
	
	private void buildFromPath(PointList2 path)
	{
		Matrix2D bounds = computeBoundsOf(path);
		addRectangle(bounds.copy().copy());
	}
	
	/**
	 * Example with points A, B, C and types 0x00, 0x01, 0x81: A starts a figure (last = start =
	 * A), and B adds edge A-B. C has bit 0x80 set, so it adds edge B-C and then the closing edge
	 * C-A, giving three points and three edges.
	 */
	private void buildEdges(PointList2 path, byte[] types)
	{
		int count = path.count();
		edges = new SortItemList(count);
		
		PointD start = null;
		PointD last = null;
		PointD point;
		
		// bit 0x01 clear starts a new figure, bit 0x80 closes the figure back to its start
		for (int i = 0; i < count; i++)
		{
			point = new PointD(path.getPoint(i).getXCoord(), path.getPoint(i).getYCoord());
			if ((types[i] & 0xFF & 0x01) != 0x01)
			{
				points.add(point);
				last = start = point;
			}
			
			if ((types[i] & 0xFF & 0x80) == 0x80)
			{
				// A closing point far from start is kept and linked from last. A closing point
				// near start is dropped and last takes its place. Either way, a closing edge back
				// to start is added unless that point already lies near start.
				if (!point.isNear(start))
				{
					points.add(point);
					edges.add(new Edge(last, point));
				}
				else
					point = last;
				if (!point.isNear(start))
				{
					edges.add(new Edge(point, start));
					last = start;
				}
			}
			else if ((types[i] & 0xFF & 0x01) == 0x01)
			{
				// Continuation points near the previous point are skipped, so duplicates never
				// produce zero-length edges.
				if (!point.isNear(last))
				{
					points.add(point);
					edges.add(new Edge(last, point));
					last = point;
				}
			}
		}
	}
	
	/**
	 * Each side is pushed out by 50 units, reading left and right from M11 and M12 and top and
	 * bottom from M21 and M22.
	 */
	private void addRectangle(Matrix2D rect)
	{
		double padding = 50.0;
		
		final double left = rect.getM11() - padding;
		final double right = rect.getM12() + padding;
		final double top = rect.getM21() - padding;
		final double bottom = rect.getM22() + padding;
		
		PointD topLeft = new PointD(left, top);
		this.points.add(topLeft);
		PointD topRight = new PointD(right, top);
		this.points.add(topRight);
		PointD bottomRight = new PointD(right, bottom);
		this.points.add(bottomRight);
		PointD bottomLeft = new PointD(left, bottom);
		this.points.add(bottomLeft);
		
		Edge topEdge = new Edge(topLeft, topRight);
		this.segments.add(topEdge);
		Edge rightEdge = new Edge(topRight, bottomRight);
		this.segments.add(rightEdge);
		Edge bottomEdge = new Edge(bottomRight, bottomLeft);
		this.segments.add(bottomEdge);
		Edge leftEdge = new Edge(bottomLeft, topLeft);
		this.segments.add(leftEdge);
		
		// The holder's state list receives the corners and its settings list receives the edges,
		// both in the order topLeft, topRight, bottomRight, bottomLeft.
		this.polygon = new StateHolder();
		
		this.polygon.getState().add(topLeft);
		this.polygon.getState().add(topRight);
		this.polygon.getState().add(bottomRight);
		this.polygon.getState().add(bottomLeft);
		
		this.polygon.getSettings().add(topEdge);
		this.polygon.getSettings().add(rightEdge);
		this.polygon.getSettings().add(bottomEdge);
		this.polygon.getSettings().add(leftEdge);
		
		updateSegments();
	}
	
	private void updateSegments()
	{
		for (int i = 0, count = this.polygon.getState().getCount(); i < count; i++)
			this.polygon.getState().get(i).setVisited(true);
	}
	
	private Matrix2D computeBounds()
	{
		double left = points.get(0).getX();
		double right = points.get(0).getX();
		double top = points.get(0).getY();
		double bottom = points.get(0).getY();
		int count = points.getCount();
		
		for (int i = 1; i < count; i++)
		{
			if (points.get(i).getX() < left)
				left = points.get(i).getX();
			if (points.get(i).getX() > right)
				right = points.get(i).getX();
			if (points.get(i).getY() < top)
				top = points.get(i).getY();
			if (points.get(i).getY() > bottom)
				bottom = points.get(i).getY();
		}
		
		return new Matrix2D(left, top, right, bottom);
	}
	
	/**
	 * Same min/max scan as computeBounds but over the path, so the path needs at least one point.
	 */
	private Matrix2D computeBoundsOf(PointList2 path)
	{
		double left = path.getPoint(0).getXCoord();
		double right = path.getPoint(0).getXCoord();
		double top = path.getPoint(0).getYCoord();
		double bottom = path.getPoint(0).getYCoord();
		int count = path.count();
		
		for (int i = 1; i < count; i++)
		{
			if (path.getPoint(i).getXCoord() < left)
				left = path.getPoint(i).getXCoord();
			if (path.getPoint(i).getXCoord() > right)
				right = path.getPoint(i).getXCoord();
			if (path.getPoint(i).getYCoord() < top)
				top = path.getPoint(i).getYCoord();
			if (path.getPoint(i).getYCoord() > bottom)
				bottom = path.getPoint(i).getYCoord();
		}
		
		return new Matrix2D(left, top, right, bottom);
	}
}
