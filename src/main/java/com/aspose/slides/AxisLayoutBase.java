/*
 * Abstract base for axis layout passes, holding an AxisGroup and a ChartLayouter and reaching the
 * axes and the owning chart through them. Subclasses supply applyLayout and adjustElements. The
 * shared adjustBounds helper fits the plot area around elements that sit beside it, moving the
 * plot origin and shrinking the plot size so everything stays inside the chart's width and height.
 * The plot origin and plot size arrive as one-element arrays, and the helper changes them in place
 * so the caller sees the results.
 */
package com.aspose.slides;

public abstract class AxisLayoutBase
{
	protected boolean modified = false;

	public AxisLayoutBase(AxisGroup axes, ChartLayouter context)
	{
		this.axes = axes;
		this.chartContext = context;
	}

	private AxisGroup axes;

	protected final AxisGroup getAxes()
	{
		return axes;
	}

	protected final AxisElementBase getCategoryAxis()
	{
		return axes.getPrimaryCategoryAxis();
	}

	protected final AxisElementBase getValueAxis()
	{
		return axes.getSecondaryCategoryAxis();
	}

	protected final AxisElementBase getSeriesAxis()
	{
		return axes.getPrimaryValueAxis();
	}

	protected final AxisElementBase getDepthAxis()
	{
		return axes.getSecondaryValueAxis();
	}

	private ChartLayouter chartContext;

	protected final Chart getChart()
	{
		return chartContext.getOwner().getChart();
	}

	protected final ChartLayouter getChartContext()
	{
		return chartContext;
	}

	abstract void applyLayout(LayoutBounds initialSize);

	/**
	 * Checks the left edge first, pushing the origin right past elemsSpanX, then the right edge:
	 * if the free space after the plot, rounded to 2 places, is below elemsWidth, the origin moves
	 * left by the overflow and adjustHorizontal clamps it back to elemsSpanX before trimming the
	 * width. Y and height go through the same steps. Example: chart width 500, X 10, width 400,
	 * elemsSpanX 15, elemsWidth 120 gives X 15, an overflow of 15+400+120-500 = 35 that cuts the
	 * width to 365, and then 120 free on the right, so the right-edge step does nothing. Returns
	 * true if either axis changed.
	 */
	final boolean adjustBounds(com.aspose.slides.internal.drawing.Span[] plot, com.aspose.slides.internal.drawing.SizeF2[] chartSize, float elemsSpanX, float elemsWidth, float elemsSpanY, float elementHeight)
	{
		boolean x = false, y = false;
		if (elemsSpanX > plot[0].getX())
		{
			plot[0].setX(elemsSpanX);
			adjustHorizontal(chartSize, plot, elemsSpanX, elemsWidth);
			x = true;
		}
		//adjust Plot right edge
		if (elemsWidth > com.aspose.slides.ms.System.MathUtil.round(getChart().getWidth() - (plot[0].getX() + chartSize[0].getWidth()), 2))
		{
			plot[0].setX(plot[0].getX() - (plot[0].getX() + chartSize[0].getWidth() + elemsWidth - getChart().getWidth()));
			adjustHorizontal(chartSize, plot, elemsSpanX, elemsWidth);
			x = true;
		}

		if (elemsSpanY > plot[0].getY())
		{
			plot[0].setY(elemsSpanY);
			adjustVertical(chartSize, plot, elemsSpanY, elementHeight);
			y = true;
		}
		//adjust Plot bottom edge
		if (elementHeight > com.aspose.slides.ms.System.MathUtil.round(getChart().getHeight() - (plot[0].getY() + chartSize[0].getHeight()), 2))
		{
			plot[0].setY(plot[0].getY() - (plot[0].getY() + chartSize[0].getHeight() + elementHeight - getChart().getHeight()));
			adjustVertical(chartSize, plot, elemsSpanY, elementHeight);
			y = true;
		}
		return x || y;
	}

	private void adjustHorizontal(com.aspose.slides.internal.drawing.SizeF2[] chartSize, com.aspose.slides.internal.drawing.Span[] plot, float elemsSpanX, float elemsWidth)
	{
		float rightEdge = getChart().getWidth();
		if (elemsSpanX > plot[0].getX())
		{
			plot[0].setX(elemsSpanX);
		}
		if (plot[0].getX() + chartSize[0].getWidth() + elemsWidth - rightEdge > 0)
		{
			chartSize[0].setWidth((chartSize[0].getWidth() - (plot[0].getX() + chartSize[0].getWidth() + elemsWidth - rightEdge)));
		}
	}

	private void adjustVertical(com.aspose.slides.internal.drawing.SizeF2[] chartSize, com.aspose.slides.internal.drawing.Span[] plot, float elemsSpanY, float legendHeight)
	{
		float botEdge = getChart().getHeight();
		if (elemsSpanY > plot[0].getY())
		{
			plot[0].setY(elemsSpanY);
		}
		if (plot[0].getY() + chartSize[0].getHeight() + legendHeight - botEdge > 0)
		{
			chartSize[0].setHeight((chartSize[0].getHeight() - (plot[0].getY() + chartSize[0].getHeight() + legendHeight - botEdge)));
		}
	}

	abstract void adjustElements(com.aspose.slides.internal.drawing.Span[] plot, com.aspose.slides.internal.drawing.SizeF2[] chartSize);
}
