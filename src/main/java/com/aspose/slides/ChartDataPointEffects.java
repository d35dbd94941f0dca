/*
 * Lays out a band for a chart data point. It takes the width of the given bounds and a fixed
 * height, places a ChartLabelLayout child within those bounds, and may paint a background behind
 * itself through the chart options.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ColorFactory;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ChartDataPointEffects extends LayoutNode2
{
	private ChartDataPointLevel level;
	private ChartRenderContext2 parentContext;
	private ChartLabelLayout labelLayout;

	ChartDataPointEffects(ChartDataPointLevel level, ChartRenderContext2 parentContext)
	{
		this.level = level;
		this.parentContext = parentContext;

		// The label layout gets the same level and context and is added as this node's child.
		labelLayout = new ChartLabelLayout(level, parentContext);
		this.addChild(labelLayout);
	}

	@Override
	protected void applyDataPoint(ChartBounds bounds)
	{
		setWidth(bounds.getWidth());
		// Height is fixed at 15 whatever the bounds; only the width follows them.
		setHeight(15f);

		labelLayout.applyBounds(bounds);
	}

	@Override
	protected void applyFill()
	{
		// Any non-zero parent label layout value skips the background.
		if (this.level.getParentPoint().getFormat().getDataLabels().getParentLabelLayout() != 0)
		{
			return;
		}

		this.parentContext.getChartOptions().applyBackground(
				new Rectangle(TypeHelper.convert(getAbsoluteX(), 13),
						TypeHelper.convert(getAbsoluteY(), 13),
						TypeHelper.convert(getWidth(), 13),
						TypeHelper.convert(getHeight(), 13)),
				new FillFormat2(ColorFactory.getDefault().toArgb(), 0.15f),
				new FillFormatHelper(ColorFactory.fromArgb(0xFF, 0xA6, 0xA6, 0xA6).toArgb()));
	}

	@Override
	protected void restoreState(ChartBounds bounds)
	{
		// Each call moves the label 3 units further right and marks it dirty, so repeated calls
		// add up.
		this.labelLayout.setRelativeX(this.labelLayout.getRelativeX() + 3f);
		this.labelLayout.markDirty();
	}

	@Override
	protected void releaseState(ChartBounds bounds)
	{
	}

}
