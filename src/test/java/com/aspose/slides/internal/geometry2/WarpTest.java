package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.Collections.Generic.List;

import org.junit.Test;

/**
 * Text warps bend the figures of laid-out text onto their guide lines: a point of the text box
 * goes to the fraction of the way along the guides its x gives, between the upper and lower
 * guide as its y gives.
 */
public class WarpTest
{
	/** A figure with one subpath through the corners of the box, with that box as its layout box. */
	private static PathShapePair box(double x1, double y1, double x2, double y2)
	{
		return box(x1, y1, x2, y2, 1);
	}

	private static PathShapePair box(double x1, double y1, double x2, double y2, double stroke)
	{
		Subpath corners = new Subpath(4);
		corners.addPoint(new Point2D(x1, y1));
		corners.addPoint(new Point2D(x2, y1));
		corners.addPoint(new Point2D(x2, y2));
		corners.addPoint(new Point2D(x1, y2));
		PathCollection outline = new PathCollection();
		outline.add(corners);
		return new PathShapePair(new PathFigure(outline, new PathStyle(new Length(stroke))), new Box2D(x1, y1, x2, y2));
	}

	private static void assertPoint(double x, double y, Point2D point)
	{
		assertEquals(x, point.getX(), 1e-3);
		assertEquals(y, point.getY(), 1e-3);
	}

	private static Subpath warp(GeometryBase2 warp, PathShapePair... lines)
	{
		List<GeometryBase2.PathArgs> args = new List<GeometryBase2.PathArgs>();
		for (PathShapePair line : lines)
			args.addItem(new GeometryBase2.PathArgs(new PathShapePair[] { line }, 0));
		return warp.createPaths(args)[0].getPath().toArray()[0];
	}

	@Test
	public void slantDownMapsTheBoxCornersOntoItsGuidesInTheFrame()
	{
		// textSlantDown, adj 44445 of the height: the upper guide runs from the top-left corner
		// down to (w, h - dy), the lower one from (0, dy) to the bottom-right corner.
		GeometryBase2 slant = new MoonGeometry();
		slant.setOwner(new ShapeFrame(10, 20, 200, 100));
		Subpath warped = warp(slant, box(0, 0, 100, 50));
		double dy = 44.445;
		assertPoint(10, 20, warped.getPoint(0));
		assertPoint(210, 20 + 100 - dy, warped.getPoint(1));
		assertPoint(210, 120, warped.getPoint(2));
		assertPoint(10, 20 + dy, warped.getPoint(3));
	}

	@Test
	public void adjustValueMovesTheGuideCurve()
	{
		// textCanDown: the upper guide is a half ellipse from (0, 0) to (w, 0) dipping to
		// dy = adj * h / 100000 at its middle.
		GeometryBase2 can = new AdjustableArcGeometry();
		can.setOwner(new ShapeFrame(0, 0, 200, 100));
		assertPoint(100, 14.286, can.getGuides()[0].pointAt(0.5));
		can.getAdjustValues().set("adj", 30000.0);
		assertPoint(100, 30, can.getGuides()[0].pointAt(0.5));
		// The lower guide starts dy above the bottom.
		assertPoint(0, 70, can.getGuides()[1].pointAt(0));
		// Values above 33333 are held there.
		can.getAdjustValues().set("adj", 90000.0);
		assertPoint(100, 33.333, can.getGuides()[0].pointAt(0.5));
	}

	@Test
	public void linesAreSharedOutOverTheGuidePairs()
	{
		// textDeflateInflate (adj 35000) has two cells: the top edge over a curve from 45 to
		// 30 at the centre, and a curve from 55 to 40 over the bottom edge. Two lines of the
		// same size take a cell each.
		GeometryBase2 band = new TwoBandGeometry();
		band.setOwner(new ShapeFrame(0, 0, 200, 100));
		PathShapePair first = box(0, 0, 100, 20);
		PathShapePair second = box(0, 20, 100, 40);
		warp(band, first, second);
		Subpath top = first.getFigure().getPath().toArray()[0];
		assertPoint(0, 0, top.getPoint(0));
		assertPoint(200, 45, top.getPoint(2));
		Subpath bottom = second.getFigure().getPath().toArray()[0];
		assertPoint(0, 55, bottom.getPoint(0));
		assertPoint(200, 100, bottom.getPoint(2));
	}

	@Test
	public void centredRunSitsUprightOnTheArch()
	{
		// textArchUp: one guide, the upper half of the frame ellipse from left to right. A
		// centred run of two 10-wide glyphs meets at the top of the arc, glyph bottoms on it.
		GeometryBase2 arch = new DoubleCircleGeometry();
		arch.setOwner(new ShapeFrame(0, 0, 200, 100));
		PathShapePair first = box(0, 0, 10, 10, 0);
		PathShapePair second = box(10, 0, 20, 10, 0);
		List<GeometryBase2.PathArgs> args = new List<GeometryBase2.PathArgs>();
		args.addItem(new GeometryBase2.PathArgs(new PathShapePair[] { first, second }, 1));
		arch.createPaths(args);
		Subpath left = first.getFigure().getPath().toArray()[0];
		Subpath right = second.getFigure().getPath().toArray()[0];
		assertEquals(100, left.getPoint(2).getX(), 0.1);
		assertEquals(0, left.getPoint(2).getY(), 0.1);
		assertEquals(90, left.getPoint(0).getX(), 0.2);
		assertEquals(-10, left.getPoint(0).getY(), 0.2);
		assertEquals(110, right.getPoint(2).getX(), 0.2);
		assertEquals(0, right.getPoint(2).getY(), 0.2);
	}

	@Test
	public void aGuideOfOnePointHasNoNormal()
	{
		// A figure of no length flattens to a single point: like pointAt, normalAt gives a result
		// for it (no direction, so the zero vector).
		PathSink point = new PathSink(0);
		point.addLine(5, 5, 5, 5);
		PathGuide guide = new PathGuide(point);
		assertPoint(5, 5, guide.pointAt(0.5));
		Vector2D normal = guide.normalAt(0.5, 1, true);
		assertEquals(0, normal.getDx(), 0);
		assertEquals(0, normal.getDy(), 0);
	}
}
