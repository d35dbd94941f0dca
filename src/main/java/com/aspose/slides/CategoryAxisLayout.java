/*
 * Lays out category axis labels. buildCategoryAxis fills labelItems, and layoutLabels3 measures
 * those labels against the per-label slot from computeBounds. It retries with more rotation or
 * wider tick spacing until the labels fit. The label list has to be built before layout, because
 * the slot width divides by its size.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.ms.System.IntegerFormat;

/**
 Represents category axis
*/
public class CategoryAxisLayout extends AxisLabelLayout2
{
	CategoryAxisLayout(AxisRenderer ar)
    {
		super(ar);
    }

	@Override
	protected SizeF2 computeBounds(SizeF2 bounds)
	{
		float labelOffset = computeLabelOffset();

		// The width is shared equally among labels, e.g. 400 across 8 labels gives a slot of 50.
		float w = bounds.getWidth() / labelItems.size();
		float h = bounds.getHeight() - labelOffset;

		return new SizeF2(w, h);
	}

	@Override
	public void buildCategoryAxis(SizeF2 bounds)
	{
		labelItems.clear();

		// When the first series has type 76, labels come from that series' point values instead of
		// from categories.
		if (getAxisData().getChartContext().getChart().getChartData().getSeries().get_Item(0).getType() == 76)
		{
			for (SeriesPoint point : ((ChartSeries)getAxisData().getChartContext().getChart().getChartData().getSeries().get_Item(0)).getSeriesPoints())
			{
				addLabel(point.getValue());
			}
		}
		else
		{
			IChartCategoryCollection cats = getAxisData().getChartContext().getChart().getChartData().getCategories();

			if (cats.size() > 0)
			{
				List<String> labels = new List<String>();
				int cnt = 1;
				for (IChartCategory cat : cats)
				{
					ChartCategory category = (ChartCategory)cat;
					// A missing display value falls back to the 1-based position. Duplicate names
					// are skipped, but cnt still advances, so a fallback number always matches the
					// category's position.
					String catName = category.getDisplayValue() != null
						? category.getDisplayValue().toString()
						: IntegerFormat.format(cnt);

					if (!labels.containsItem(catName))
					{
						labels.addItem(catName);
						addLabel(catName);
					}

					cnt++;
				}
			}
			else
			{
				super.buildCategoryAxis(bounds);
			}
		}
	}

	@Override
	protected SizeF layoutLabels3(SizeF2 bounds)
	{
		SizeF2 max = computeBounds(bounds);

		SizeF2 plotRect = new SizeF2(getAxisData().getChartContext().getPlotWidth(), getAxisData().getChartContext().getPlotHeight());
		SizeF labelRect = computeLabelPoint(new SizeF2(1000.0f, 1000.0f)).toSizeF();
		SizeF result = new SizeF();

		// Each retry re-enters with changed axis state: unrotated overflow sets fallbackPass, then
		// rotation goes to 30, then 60, then 90. At any other rotation, tick spacing grows while
		// spacing + 1 stays below the label count.
		if (getAxisData().getRotation() != 0)
		{
			SizeF2 max_ = new SizeF2(1000.0f, 1000.0f);

			if (getAxisData().getRotation() == 30)
			{
				// Example: slot 50 and label 120 wide gives 0.65 × 120 = 78, which exceeds 75, so
				// rotation moves to 60; there 120 > 85.5 moves it on to 90.
				if ((labelRect.getWidth() * 0.65) > max.getWidth() * 1.5f)
				{
					getAxisData().setRotation(60); // 30 -> 60

					return layoutLabels3(bounds);
				}

				computeLabelPoint(max_).copyTo(result);
			}
			else if (getAxisData().getRotation() == 60)
			{
				if (labelRect.getWidth() > max.getWidth() * 1.71f)
				{
					getAxisData().setRotation(90);

					return layoutLabels3(bounds);
				}

				computeLabelPoint(max_).copyTo(result);
			}
			else
			{
				if (labelRect.getWidth() > max.getWidth() * 2.0f)
				{
					if (getAxisData().getTickLabelSpacing() + 1 < labelItems.size())
					{
						getAxisData().setTickLabelSpacing(getAxisData().getTickLabelSpacing() + 1);

						return layoutLabels3(bounds);
					}
				}

				computeLabelPoint(plotRect).copyTo(result);
			}
		}
		else if (fallbackPass)
		{
			if (labelRect.getWidth() * 0.73f > max.getWidth())
			{
				fallbackPass = false;
				getAxisData().setRotation(30);

				return layoutLabels3(bounds);
			}

			// The fallback pass reports the measured width with double the measured height.
			result = new SizeF(labelRect.getWidth(), labelRect.getHeight() * 2.0f);
		}
		else
		{
			if (labelRect.getWidth() > max.getWidth())
			{
				fallbackPass = true;

				return layoutLabels3(bounds);
			}

			labelRect.copyTo(result);
		}

		// Rotated labels taller than the slot are each truncated to the slot, then remeasured
		// against the plot size.
		if (getAxisData().getRotation() != 0 && result.getHeight() > max.getHeight())
		{
			for (AxisLabelElement label : labelItems)
			{
				truncateLabel(label, max);
			}

			computeLabelPoint(plotRect).copyTo(result);
		}

		return result;
	}
}
