/*
 * Draws drop lines between two chart points. Each end is a ViewOffset child: updateFromSource sets
 * their spans and marks them dirty, accept lays them out, and applyValues passes both coordinates
 * to the series view's drawDropLines.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.Span;

public class ErrorBarPair extends LayoutNode2
{
	private final ChartSeriesView chartElement;

	private ChartPointBase startBar;

	private ChartPointBase endBar;

	private ViewOffset startLine;

	private ViewOffset endLine;

	ErrorBarPair(ChartPointBase item, ChartPointBase item2)
	{
		// The series view is taken from the first point only; the second point just supplies the
		// end line's bounds.
		chartElement = item.getLayout().getChartSeries();
		startBar = item;
		endBar = item2;
		startLine = new ViewOffset();
		endLine = new ViewOffset();
		addChild(startLine);
		addChild(endLine);
	}

	@Override
	protected void accept(ChartBounds bounds)
	{
		startLine.applyLayout(bounds);
		endLine.applyLayout(bounds);
	}

	@Override
	protected void applyValues()
	{
		chartElement.drawDropLines(startLine.getCoordinates().getValue(), endLine.getCoordinates().getValue());
	}

	@Override
	protected void refresh(ChartBounds bounds)
	{
		LayoutNode2[] children = toChildArray();
		for (LayoutNode2 layoutNode : children)
		{
			layoutNode.markDirty();
		}
	}

	/**
	 * The start line spans the first point's alternate-point bounds and the end line spans the
	 * second point's anchor-point bounds. Marking both dirty makes the next layout pass recompute
	 * the coordinates that applyValues draws.
	 */
	public final void updateFromSource()
	{
		Span bounds = startBar.getAlternatePoint().getBounds();
		Span bounds2 = endBar.getAnchorPoint().getBounds();
		startLine.setOffsetX(bounds.getStart());
		startLine.setEnd(bounds.getEnd());
		endLine.setOffsetX(bounds2.getStart());
		endLine.setEnd(bounds2.getEnd());
		startLine.markDirty();
		endLine.markDirty();
	}
}
