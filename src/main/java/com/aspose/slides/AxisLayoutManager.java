/*
 * Lays out an axis area from three children: the labeler sits top right, the sizer in the lower
 * row at left and the spacer beside it at right, leaving the top left empty. Measuring goes sizer
 * first, because the labeler's width and the spacer's size are derived from it. Arranging then
 * places each child from those measured sizes and marks it dirty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class AxisLayoutManager extends LayoutNode2 {
	AxisLayoutManager(DataTableLayout dataTableLayout, AxisElementBase axis) {
		this.axis = axis;
		sizer = new ChartColumnLayout(dataTableLayout);
		labeler = new ChartDataTableLayout(dataTableLayout, axis);
		spacer = new ChartSeriesLayout2(dataTableLayout, sizer);

		addChild(spacer);
		addChild(sizer);
		addChild(labeler);
	}

	final public float getTopGap()
	{
		if (isCustomAxis())
			return 0;
		
		return 8;
	}
	
	final public float getSizerWidth()
	{
		return sizer.getWidth();
	}

	@Override
	protected void layoutElements(SizeF2 constraint)
	{
		sizer.measure(constraint);
		if (isCustomAxis()) {
			// A custom axis fixes the labeler's width to the axis's own layout width rather than
			// the space left beside the sizer.
			labeler.measure(new SizeF2(axis.getLayoutWidth(), constraint.getHeight()));
		} else {
			labeler.measure(new SizeF2(constraint.getWidth() - sizer.getWidth(),
					constraint.getHeight()));
		}
		spacer.measure(new SizeF2(labeler.getWidth(), sizer.getHeight()));
		// Example: a non-custom axis with a 40x100 sizer and a 200x30 labeler gives width 240 and
		// height 30 + 100 + 8 = 138.
		setWidth(sizer.getWidth() + labeler.getWidth());
		setHeight(sizer.getHeight() + labeler.getHeight() + getTopGap());
	}

	@Override
	protected void arrangeElements(SizeF2 finalSize)
	{
		labeler.setTop(getTopGap());
		sizer.setTop(labeler.getHeight() + getTopGap());
		labeler.setLeft(sizer.getWidth());
		spacer.setLeft(sizer.getWidth());
		spacer.setTop(labeler.getHeight() + getTopGap());

		for (LayoutNode2 child : toChildArray()) {
			child.markDirty();
		}
	}

	@Override
	protected void layoutEmpty(SizeF2 constraint)
	{
		
	}


	final public boolean isCustomAxis() {
		return TypeHelper.isInstance(axis, AxisLabelLayout2.class);
	}


	private AxisElementBase axis;
	private ChartColumnLayout sizer;
	private ChartDataTableLayout labeler;
	private ChartSeriesLayout2 spacer;

	
}
