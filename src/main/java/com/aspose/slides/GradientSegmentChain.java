/*
 * Lays out a fixed number of segment views that share this node's bounds, and turns consecutive
 * segment spans into gradient stops applied to the owning series' chart. The constructor creates
 * and registers the segments, and applyState sizes the node and then each segment. buildGradient
 * reads each segment's start and end, while releaseSegments marks every child dirty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GradientStops;

public class GradientSegmentChain extends LayoutNode2
{
	private ChartSeries host;
	private ViewOffset[] segments;

	GradientSegmentChain(int count, ChartSeries host)
	{
		this.host = host;
		segments = new ViewOffset[count];
		int i = 0;
		while (i < segments.length)
		{
			segments[i] = new ViewOffset();

			addChild(segments[i]);

			i += 1;
		}
	}

	@Override
	protected void applyState(ChartBounds bounds)
	{
		setWidth(bounds.getWidth());
		setHeight(bounds.getHeight());

		for (ViewOffset view : getSegments())
			view.applyLayout(bounds);
	}

	@Override
	protected void buildGradient()
	{
		ArgbColor modelColor = ColorTransforms.adjustBrightness(host.getSeries().getFormat().toColor(), 0.25).toColor();
		ArgbColor.withAlpha(255, modelColor.toColor()).setColor(modelColor);
		final FillFormat2 brandColor = new FillFormat2(modelColor.toColor(), 0.1f);
		brandColor.setStyle((byte)2);

		GradientStops targetStops = new GradientStops();
		try
		{
			// Pairs each segment with the one before it, so three segments give the ranges (0,1)
			// and (1,2). With fewer than two segments, no range is added.
			for (int segmentIndex = 1; segmentIndex < segments.length; segmentIndex++)
				targetStops.addRange(new Span(segments[segmentIndex - 1].getStart(), segments[segmentIndex - 1].getEnd()), new Span(segments[segmentIndex].getStart(), segments[segmentIndex].getEnd()));


			// A deep copy goes to the chart because targetStops is disposed in the finally block,
			// even when applyGradient throws.
			GradientStops stops = (GradientStops)targetStops.deepClone();

			host.getOwner().getChart().applyGradient(stops, brandColor, new FillFormatHelper(ArgbColor.DEFAULT.toColor()));
		}
		finally
		{
			targetStops.dispose();

		}
	}

	@Override
	protected void releaseSegments(ChartBounds viewRenderer)
	{
		for (LayoutNode2 renderer : toChildArray())
			renderer.markDirty();
	}

	final ViewOffset[] getSegments()
	{
		return segments;
	}
}
