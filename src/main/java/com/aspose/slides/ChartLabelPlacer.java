/*
 * Lays out and then draws a 3D category chart. The plot rectangle starts as the chart area inset
 * by padding. It then shrinks, or grows for a manual plot-area layout, as the chart title, legend,
 * axis titles, series, value and category labels and data table each claim room. The working
 * rectangle passes through helpers in a one-element array that each helper may edit or replace.
 * Label and title positions are measured against corners of the rotated floor, computed from the
 * walls' origin, width, depth and rotation angles. renderChartLayout runs that layout first, then
 * calls a renderer chosen by chart type and draws labels, titles, data table and legend.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.SingleUtil;

public class ChartLabelPlacer extends Struct
{
	/**
	 * Inset applied on every side of the chart area before anything else is laid out; a 500 by 400
	 * area at (0, 0) starts as the rectangle (11, 11, 478, 378).
	 */
	private static int padding = 11;
	/**
	 * Small pixel gap used between the plot rectangle and titles, labels or the data table; the
	 * plot rectangle also loses it on each side once labels are built, and the non-vertical title
	 * path leaves four of them (8 pixels) below the title.
	 */
	private static int spacing = 2;

	// Extent of a label block projected onto the rotated 3D floor.
	private static int getRotatedOffset(CategoryHelper context, Measure labelSize)
	{
		// Folds the Y rotation into an angle between 0 and 45 degrees, its distance to the nearest
		// multiple of 90: 60 becomes 30, 100 becomes 10, 130 becomes 40.
		int rotation = context.getRotationY() % 90;
		if (rotation >= 45)
		{
			rotation = 90 - rotation;
		}

		// The octant index rotationY / 45 decides which label side lies along the floor edge:
		// octants 0, 3, 4, 7 and 8 keep the width as the base side, the others swap width and
		// height.
		int num = context.getRotationY() / 45;
		int baseSize;
		int rotatedSize;
		if (num != 0 && num != 3 && num != 4 && num != 7 && num != 8)
		{
			baseSize = labelSize.getHeight();
			rotatedSize = labelSize.getWidth();
		}
		else
		{
			baseSize = labelSize.getWidth();
			rotatedSize = labelSize.getHeight();
		}

		// Result is the base side plus the other side scaled by the sine of the folded angle,
		// rounded. Example: rotationY 60 gives octant 1 and angle 30, so a 40 by 10 label yields
		// 10 + round(40 × 0.5) = 30.
		return baseSize + TypeHelper.roundToInt(rotatedSize * MathUtil.sin(rotation * 3.141592653589793 / 180.0), 14);
	}

	/**
	 * Places an axis title beside the finished labels once the plot rectangle is final. b1 comes
	 * in as the bar-orientation flag and selects side placement next to the floor corner from
	 * getPointRectangle; otherwise the title is placed relative to the edge between the first two
	 * corners from getSeriesBounds. The title's size must already be in
	 * titleFormatter.constantFill, which adjustTitleBounds sets earlier.
	 */
	private static void positionTitle(AxisRenderer axis, Rectangle bounds, boolean b1, Measure labelSize, Measure nextLabelSize, int gap)
	{
		Measure titleSize = Measure.EMPTY.copy();
		CategoryHelper context = axis.getContext();
		// For axis type 2 the value-label size is the offset to clear and the side choice is
		// inverted. Other axes clear the category-label size, widened by gap unless tick label
		// position is 3.
		if (axis.getAxisType() == 2)
		{
			labelSize.copyTo(titleSize);
			b1 ^= true;
		}
		else
		{
			nextLabelSize.copyTo(titleSize);
			if (axis.getAxis().getTickLabelPosition() != 3)
			{
				titleSize.setWidth(titleSize.getWidth() + gap);
			}
		}

		StringFormat_ chartStringFormat = axis.getTitleLayout().titleFormatter;
		if (b1)
		{
			Measure measure3 = chartStringFormat.constantFill.getSize().copy();
			Span pointRectangle = getPointRectangle(context).copy();
			float left;
			// Corner left of the wall origin: the title goes left of the corner, past the label
			// width (not subtracted for tick label position 3) and past its own width.
			if (pointRectangle.getX() < context.getWalls().getOriginX())
			{
				left = (axis.getAxis().getTickLabelPosition() == 3 ? pointRectangle.getX() : pointRectangle.getX() - titleSize.getWidth()) - measure3.getWidth();
			}
			else
			{
				// Corner on the right: if the space from the corner to the right edge is narrower
				// than the title, the method returns and the title keeps its earlier position.
				if (TypeHelper.roundToInt(bounds.getRight() - pointRectangle.getX(), 13) < measure3.getWidth())
				{
					return;
				}

				left = axis.getAxis().getTickLabelPosition() == 3 ? pointRectangle.getX() : pointRectangle.getX() + titleSize.getWidth();
			}

			chartStringFormat.constantFill.setX(TypeHelper.roundToInt(left, 13));
			// Vertically the title is centred on the wall: corner Y minus half the wall height
			// minus half the title height.
			chartStringFormat.constantFill.setY(TypeHelper.roundToInt(pointRectangle.getY() - context.getWalls().getHeight() / 2.0 - measure3.getHeight() / 2.0, 14));
		}
		else
		{
			Span[] seriesBounds = getSeriesBounds(context);
			// Equal Y on both corners means a flat edge, so the title is centred horizontally on
			// its midpoint and its Y is left as set by adjustTitleBounds; a negative X rotation
			// moves nothing.
			if (seriesBounds[0].getY() == seriesBounds[1].getY())
			{
				if (context.getRotationX() >= 0)
				{
					chartStringFormat.constantFill.setX(TypeHelper.roundToInt((seriesBounds[0].getX() + seriesBounds[1].getX()) / 2.0 - chartStringFormat.constantFill.getWidth() / 2.0, 14));
				}
			}
			else
			{
				float left;
				// For a sloped edge, Y rotations in [45, 90) and [225, 270) put the title left of
				// the edge midpoint by its own width plus the rotated label offset; every other
				// angle puts it right of the midpoint by the rotated offset.
				if ((context.getRotationY() >= 45 && context.getRotationY() < 90) || (context.getRotationY() >= 225 && context.getRotationY() < 270))
				{
					left = MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()) / 2.0F - chartStringFormat.constantFill.getWidth() - getRotatedOffset(context, titleSize.copy());
				}
				else
				{
					left = MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()) / 2.0F + getRotatedOffset(context, titleSize.copy());
				}

				chartStringFormat.constantFill.setX(TypeHelper.roundToInt(left, 13));
				// Y is the midpoint of the two corner Y values.
				chartStringFormat.constantFill.setY(TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getY() + seriesBounds[1].getY()) / 2.0F, 13));
			}
		}
	}

	/**
	 * Reserves room for an axis title in titleBounds[0], sets the title's size and in some cases
	 * its X or Y, then refits the plot through PlotLayoutHelper.adjustSize. bounds is the
	 * rectangle captured before either title pass and is read only for the left-room check and the
	 * non-vertical title Y.
	 */
	private static void adjustTitleBounds(AxisRenderer axis, Rectangle bounds, Rectangle[] titleBounds, boolean isVertical, CategoryHelper context)
	{
		Measure measure2 = Measure.EMPTY.copy();
		boolean flag;
		// flag selects side placement: it equals isVertical for most axes and is its negation for
		// axis type 2.
		if (axis.getAxisType() == 2)
		{
			flag = !isVertical;
		}
		else
		{
			flag = isVertical;
		}

		TitleLayout layout = axis.getTitleLayout();
		if (flag)
		{
			// A side title may use up to 80 percent of the current box in each direction; the
			// measured size becomes the title's size.
			layout.buildLayout(new SizeF2(titleBounds[0].getWidth() * 0.8F, titleBounds[0].getHeight() * 0.8F).toSize()).copyTo(measure2);
			layout.titleFormatter.constantFill.setSize(measure2.copy());
			Span span = getPointRectangle(context).copy();
			// Left-side title: if the gap from the outer left edge to the floor corner is narrower
			// than the title, the box moves right and narrows by the title width.
			if (span.getX() < context.getWalls().getOriginX())
			{
				if (TypeHelper.roundToInt(span.getX() - bounds.getX(), 13) < measure2.getWidth())
				{
					titleBounds[0].setX(titleBounds[0].getX() + measure2.getWidth());
					titleBounds[0].setWidth(titleBounds[0].getWidth() - measure2.getWidth());
				}
			}
			else if (TypeHelper.roundToInt(titleBounds[0].getRight() - span.getX(), 13) < measure2.getWidth())
			{
				// Right-side title: when the room right of the corner is too small, the title is
				// pinned to the box's right edge, centred vertically, and the box loses the
				// title's width.
				layout.titleFormatter.constantFill.setX(titleBounds[0].getRight() - measure2.getWidth());
				layout.titleFormatter.constantFill.setY(titleBounds[0].getY() + (titleBounds[0].getHeight() - measure2.getHeight()) / 2);
				titleBounds[0].setWidth(titleBounds[0].getWidth() - measure2.getWidth());
			}
		}
		else
		{
			Span[] seriesBounds = getSeriesBounds(context);
			int rotationX = context.getRotationX();
			int num = 1;
			int distance;
			// Level view (X rotation 0): the title is laid out in at most 80 percent of the width
			// and 70 percent of the height and placed at the bottom.
			if (rotationX == 0)
			{
				SizeF2 size = new SizeF2(titleBounds[0].getWidth() * 0.8F, titleBounds[0].getHeight() * 0.7F);
				axis.getTitleLayout().buildLayout(size.toSize()).copyTo(measure2);
				// The reference box is extended by title height minus spacing unless plot-area
				// width and height are both NaN. With a bottom of 380 the title Y becomes 380 + h
				// − 2 − h − 2 = 376 whatever its height h. With both NaN and a 14-pixel title it
				// becomes 380 − 14 − 2 = 364.
				Rectangle rectangle2 = ((DoubleUtil.isNaN(context.getChart().getPlotArea().getHeight())
					&& DoubleUtil.isNaN(context.getChart().getPlotArea().getWidth()) ? 0 : num) != 0
					? new Rectangle(titleBounds[0].getX(), titleBounds[0].getY(), titleBounds[0].getWidth(), titleBounds[0].getHeight() + measure2.getHeight() - spacing)
					: titleBounds[0]).copy();
				layout.titleFormatter.constantFill.setSize(measure2.copy());
				layout.titleFormatter.constantFill.setY(rectangle2.getBottom() - measure2.getHeight() - spacing);
				// distance is the room between the box bottom and the first floor corner. When it
				// is below title height plus spacing the box loses the shortfall: bottom 380,
				// corner Y 370 and a 14-pixel title give 10 against 16, so the height drops by 6.
				distance = titleBounds[0].getBottom() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13);
				if (distance < measure2.getHeight() + spacing)
				{
					titleBounds[0].setHeight(titleBounds[0].getHeight() - (measure2.getHeight() + spacing - distance));
				}
			}
			else if (context.getRotationX() > 0)
			{
				// Tilted view with a sloped edge: the title may use only 30 percent of each side.
				if (seriesBounds[0].getY() != seriesBounds[1].getY())
				{
					SizeF2 size = new SizeF2(titleBounds[0].getWidth() * 0.3F, titleBounds[0].getHeight() * 0.3F);
					axis.getTitleLayout().buildLayout(size.toSize()).copyTo(measure2);
					layout.titleFormatter.constantFill.setSize(measure2.copy());
					// Octants 2 and 6 put the title right of the edge midpoint, so the box narrows
					// by any shortfall on that side. Octants 1 and 5 put it left, so the left edge
					// moves right by the shortfall. Other octants leave the width alone.
					switch (context.getRotationY() / 45)
					{
					case 2:
					case 6:
						if (titleBounds[0].getRight() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 < measure2.getWidth())
						{
							int num8 = measure2.getWidth() - (titleBounds[0].getRight() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2);
							titleBounds[0].setWidth(titleBounds[0].getWidth() - num8);
						}

						break;
					case 1:
					case 5:
						if (TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 - titleBounds[0].getX() < measure2.getWidth())
						{
							int num8 = measure2.getWidth() - (TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 - titleBounds[0].getX());
							titleBounds[0].setX(titleBounds[0].getX() + num8);
							titleBounds[0].setWidth(titleBounds[0].getWidth() - num8);
						}

						break;
					}

					// The box height shrinks when the room below the edge midpoint is less than
					// the title height; the cut is title height plus spacing minus that room.
					if (titleBounds[0].getBottom() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getY() + seriesBounds[1].getY()), 13) / 2 < measure2.getHeight())
					{
						titleBounds[0].setHeight(titleBounds[0].getHeight() - (measure2.getHeight() + spacing - (titleBounds[0].getBottom() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getY() + seriesBounds[1].getY()), 13) / 2)));
					}
				}
				else
				{
					// Tilted view with a flat edge: the same 80 by 70 percent limit as the level
					// view applies.
					SizeF2 size = new SizeF2(titleBounds[0].getWidth() * 0.8F, titleBounds[0].getHeight() * 0.7F);
					axis.getTitleLayout().buildLayout(size.toSize()).copyTo(measure2);
					layout.titleFormatter.constantFill.setSize(measure2.copy());
					if (isVertical)
					{
						// For axis type 2 in a bar 3D chart whose vertical axis has cross type 1,
						// the title sits at the top. The box starts below it and loses title
						// height plus spacing, and num stays 1, so the bottom check further down
						// is skipped.
						if (axis.getAxisType() == 2 && ChartTypeCharacterizer.isBar3DChart(context.getChart().getType())
							&& context.getChart().getAxes().getVerticalAxis().getCrossType() == 1)
						{
							layout.titleFormatter.constantFill.setY(titleBounds[0].getY());
							titleBounds[0].setY(titleBounds[0].getY() + (measure2.getHeight() + spacing));
							titleBounds[0].setHeight(titleBounds[0].getHeight() - (measure2.getHeight() + spacing - 0));
						}
						else
						{
							layout.titleFormatter.constantFill.setY(titleBounds[0].getBottom() - measure2.getHeight() - spacing);
							num = 0;
						}
					}
					else
					{
						// Non-vertical: the title Y is measured from the outer bounds, leaving
						// four spacings (8 pixels) below it.
						layout.titleFormatter.constantFill.setY(bounds.getBottom() - measure2.getHeight() - spacing * 4);
						num = 0;
					}

					distance = titleBounds[0].getBottom() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13);
					// Only the bottom placements, where num is 0, trim the box when the first
					// floor corner is too close to its bottom.
					if (distance < measure2.getHeight() + spacing && num == 0)
					{
						titleBounds[0].setHeight(titleBounds[0].getHeight() - (measure2.getHeight() + spacing - distance));
					}
				}
			}
		}

		// Runs on every path, including a negative X rotation where no title size is set; flag is
		// passed as the orientation.
		PlotLayoutHelper.adjustSize(titleBounds[0].copy(), flag, context);
	}

	/**
	 * Reserves room in bounds[0] for the series-axis title, using the edge returned by
	 * getLabelBounds. flag is whether the plot-area location is autocalculated. When it is not and
	 * the layout target type is 0, every shortfall grows the box instead of shrinking it.
	 */
	private static void layoutCategoryAxis(AxisRenderer axis, Rectangle[] bounds, CategoryHelper context)
	{
		// An empty box is left alone and no title size is set.
		if (AxisUtils.isEmpty(bounds[0].copy()))
		{
			return;
		}

		Measure measure2 = Measure.EMPTY.copy();
		Span[] labelBounds = getLabelBounds(context);
		TitleLayout layout = axis.getTitleLayout();
		boolean flag = TypeHelper.castAs(context.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		// Level view: the title gets at most 80 by 70 percent of the box and sits spacing above
		// its bottom. The height then changes by the shortfall between the bottom and the edge Y;
		// bottom 400, edge Y 392 and a 12-pixel title give room 8 against 14, a change of 6.
		if (context.getRotationX() == 0)
		{
			SizeF2 size = new SizeF2(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.7F);
			axis.getTitleLayout().buildLayout(size.toSize()).copyTo(measure2);
			layout.titleFormatter.constantFill.setSize(measure2.copy());
			layout.titleFormatter.constantFill.setY(bounds[0].getBottom() - measure2.getHeight() - spacing);
			if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
			{
				int num2 = bounds[0].getBottom() - TypeHelper.roundToInt(labelBounds[0].getY(), 13);
				if (num2 < measure2.getHeight() + spacing)
				{
					bounds[0].setHeight(bounds[0].getHeight() + (measure2.getHeight() + spacing - num2));
				}
			}
			else
			{
				int num2 = bounds[0].getBottom() - TypeHelper.roundToInt(labelBounds[0].getY(), 13);
				if (num2 < measure2.getHeight() + spacing)
				{
					bounds[0].setHeight(bounds[0].getHeight() - (measure2.getHeight() + spacing - num2));
				}
			}
		}

		if (context.getRotationX() > 0)
		{
			// Tilted view with a flat edge follows the same rule as the level view.
			if (labelBounds[0].getY() == labelBounds[1].getY())
			{
				SizeF2 size = new SizeF2(bounds[0].getWidth() * 0.8F, bounds[0].getHeight() * 0.7F);
				axis.getTitleLayout().buildLayout(size.toSize()).copyTo(measure2);
				layout.titleFormatter.constantFill.setSize(measure2.copy());
				layout.titleFormatter.constantFill.setY(bounds[0].getBottom() - measure2.getHeight() - spacing);
				if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
				{
					int num2 = bounds[0].getBottom() - TypeHelper.roundToInt(labelBounds[0].getY(), 13);
					if (num2 < measure2.getHeight() + spacing)
					{
						bounds[0].setHeight(bounds[0].getHeight() + (measure2.getHeight() + spacing - num2));
					}
				}
				else
				{
					int num2 = bounds[0].getBottom() - TypeHelper.roundToInt(labelBounds[0].getY(), 13);
					if (num2 < measure2.getHeight() + spacing)
					{
						bounds[0].setHeight(bounds[0].getHeight() - (measure2.getHeight() + spacing - num2));
					}
				}
			}
			else
			{
				// Sloped edge: a 30 percent box. Octants 3 and 7 need room left of the edge
				// midpoint, moving or widening the left side; octants 0, 4 and 8 need it on the
				// right, changing only the width.
				SizeF2 size = new SizeF2(bounds[0].getWidth() * 0.3F, bounds[0].getHeight() * 0.3F);
				axis.getTitleLayout().buildLayout(size.toSize()).copyTo(measure2);
				layout.titleFormatter.constantFill.setSize(measure2.copy());
				switch (context.getRotationY() / 45)
				{
				case 3:
				case 7:
					if (TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getX() + labelBounds[1].getX()), 13) / 2 - bounds[0].getX() < measure2.getWidth())
					{
						int num13 = measure2.getWidth() - (TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getX() + labelBounds[1].getX()), 13) / 2 - bounds[0].getX());
						if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							bounds[0].setX(bounds[0].getX() - num13);
							bounds[0].setWidth(bounds[0].getWidth() + num13);
						}
						else
						{
							bounds[0].setX(bounds[0].getX() + num13);
							bounds[0].setWidth(bounds[0].getWidth() - num13);
						}
					}

					break;
				case 0:
				case 4:
				case 8:
					if (bounds[0].getRight() - TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getX() + labelBounds[1].getX()), 13) / 2 < measure2.getWidth())
					{
						int num13 = measure2.getWidth() - (bounds[0].getRight() - TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getX() + labelBounds[1].getX()), 13) / 2);
						if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							bounds[0].setWidth(bounds[0].getWidth() - num13);
						}
						else
						{
							bounds[0].setWidth(bounds[0].getWidth() + num13);
						}
					}

					break;
				}

				// The height is corrected when the room below the edge midpoint is smaller than
				// the title height, by title height plus spacing minus that room.
				if (bounds[0].getBottom() - TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getY() + labelBounds[1].getY()), 13) / 2 < measure2.getHeight())
				{
					int height;
					if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						height = bounds[0].getHeight() + (measure2.getHeight() + spacing - (bounds[0].getBottom() - TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getY() + labelBounds[1].getY()), 13) / 2));
					}
					else
					{
						height = bounds[0].getHeight() - (measure2.getHeight() + spacing - (bounds[0].getBottom() - TypeHelper.roundToInt(MathUtil.abs(labelBounds[0].getY() + labelBounds[1].getY()), 13) / 2));
					}

					bounds[0].setHeight(height);
				}
			}

			// The refit runs only in the tilted branch, and only for an autocalculated location or
			// layout target type 1.
			if (flag || context.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				PlotLayoutHelper.adjustSize(bounds[0].copy(), false, context);
			}
		}
	}

	/**
	 * Computes the final plot rectangle and axis label sets and stores the rectangle in
	 * context.plotArea.constantFill. Each step reads the rectangle left by the one before, so the
	 * order matters: chart title, legend, axis-title room, pie bounds, manual layout, labels,
	 * series-axis title, data table, then series, value and category label room, data table
	 * growth, value relabelling and title placement.
	 */
	static void layoutChartElements(CategoryHelper context)
	{
		// Nothing is laid out without series or categories; renderChartLayout checks the same
		// condition after calling this method.
		if (context.getSeriesList().size() == 0 || CategoryHelper.getCategoryCount(context.getSeriesList()) == 0)
		{
			return;
		}

		List<Series> list = context.getSeriesList();
		AxisRenderer primaryAxis = context.getCategoryAxis();
		AxisRenderer secondaryAxis = context.getValueAxis();
		// Axes are prepared from the first series before anything is measured.
		AxisUtils.prepareAxes(context.getSeriesList(), context.getSeriesList().get_Item(0), primaryAxis, secondaryAxis);
		boolean isChartOrientationHorizontal = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
		boolean seriesOnAxisLabels = PlotLayoutHelper.hasSeriesAxis(context.getChart().getType());

		Series series = context.getSeriesList().get_Item(0);
		Rectangle preservedRect = new Rectangle(TypeHelper.roundToInt(Float.valueOf(context.getX()), 13) + padding,
			TypeHelper.roundToInt(Float.valueOf(context.getY()), 13) + padding,
			TypeHelper.roundToInt(Float.valueOf(context.getWidth()), 13) - padding * 2,
			TypeHelper.roundToInt(Float.valueOf(context.getHeight()), 13) - padding * 2);
		// Helpers get the working rectangle through this one-element array. Each call first puts
		// preservedRect into element 0, and the copyTo afterwards carries back any rectangle the
		// helper put there instead.
		Rectangle[] bounds = new Rectangle[] { preservedRect };

		LabelIndexHelper.layoutTitle(context, bounds);
		bounds[0].copyTo(preservedRect);
		if (context.getChart().hasLegend())
		{
			// Chart types 27 and 30, and charts that vary colours, get a legend laid out per point
			// of the first series; the rest use the per-series legend layout.
			if (context.getChart().getType() == 30 || context.getChart().getType() == 27 || context.getChartOptions().isVaryColors())
			{
				Series series2 = context.getSeriesList().get_Item(0);
				bounds[0] = preservedRect;
				LegendLayout.layoutForPoints(series2, bounds, context);
			}
			else
			{
				bounds[0] = preservedRect;
				LegendLayout.layout(bounds, context);
			}

			bounds[0].copyTo(preservedRect);
		}

		// The plot is fitted to what remains after title and legend. rectangle3 captures that
		// rectangle as the outer reference for both axis-title passes.
		PlotLayoutHelper.adjustSize(preservedRect.copy(), isChartOrientationHorizontal, context);
		Rectangle rectangle3 = new Rectangle(preservedRect.getX(), preservedRect.getY(), preservedRect.getWidth(), preservedRect.getHeight());
		if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible())
		{
			bounds[0] = preservedRect;
			adjustTitleBounds(primaryAxis, rectangle3.copy(), bounds, isChartOrientationHorizontal, context);
			bounds[0].copyTo(preservedRect);
		}

		if (secondaryAxis.getAxis() != null && secondaryAxis.getAxis().hasTitle() && secondaryAxis.getAxis().isVisible())
		{
			// A value-axis title with no rotation set (NaN) is turned to 90 degrees before its
			// layout is built.
			if (SingleUtil.isNaN(secondaryAxis.getTitleLayout().getRotation()))
			{
				secondaryAxis.getTitleLayout().setRotation(90.0F);
			}

			bounds[0] = preservedRect;
			adjustTitleBounds(secondaryAxis, rectangle3.copy(), bounds, isChartOrientationHorizontal, context);
			bounds[0].copyTo(preservedRect);
		}

		bounds[0] = preservedRect;
		// PieLayout.adjustBounds runs for every chart type, given the first series.
		PieLayout.adjustBounds(bounds, series);
		bounds[0].copyTo(preservedRect);

		// The rectangle is stored in the plot area before and after the manual-layout step. The
		// later copy is swapped back in near the end for manual layouts.
		context.plotArea.constantFill = new Rectangle(preservedRect.getX(), preservedRect.getY(), preservedRect.getWidth(), preservedRect.getHeight());
		boolean flag = TypeHelper.castAs(context.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

		// When the plot-area location is not autocalculated, the manual layout may replace the
		// rectangle.
		if (!TypeHelper.castAs(context.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			bounds[0] = preservedRect;
			LabelIndexHelper.applyManualLayout(context, bounds);
			bounds[0].copyTo(preservedRect);
		}

		context.plotArea.constantFill = new Rectangle(preservedRect.getX(), preservedRect.getY(), preservedRect.getWidth(), preservedRect.getHeight());
		// Single-element arrays act as out parameters for the low and high values of the range.
		double[] lowValues = { 0.0 };
		double[] highValues = { 0.0 };
		LabelIndexHelper.getValueRange(list, lowValues, highValues, secondaryAxis);
		double lowValue = lowValues[0];
		double highValue = highValues[0];

		boolean autoMajorUnit;
		// Whether the major and minor units are automatic is recorded here, because the
		// relabelling step near the end resets only the units that are automatic.
		if (secondaryAxis.getAxis() != null && !secondaryAxis.isAutoMajorUnit())
		{
			autoMajorUnit = false;
		}
		else
		{
			autoMajorUnit = true;
		}

		boolean autoMinorUnit = secondaryAxis.getAxis() == null || secondaryAxis.isAutoMinorUnit();

		// Value and category labels are built against the rectangle as it is now; value labels may
		// be rebuilt later if they do not fit.
		LabelIndexHelper.buildValueLabels(highValue, lowValue, secondaryAxis.labels, context.getChart().getType(), preservedRect.copy(), isChartOrientationHorizontal, list.get_Item(0), context.getValueAxis());

		LabelIndexHelper.buildCategoryLabels(primaryAxis.labels, preservedRect.copy(), context.getChart().getType(), list, isChartOrientationHorizontal, primaryAxis);
		// Chart types with a series axis get one label per series.
		if (seriesOnAxisLabels)
		{
			setupSeriesValues(context);
		}

		// A non-empty rectangle loses spacing on each side and the plot is refitted, e.g. (20, 20,
		// 400, 300) becomes (22, 22, 396, 296).
		if (!AxisUtils.isEmpty(preservedRect.copy()))
		{
			preservedRect.setX(preservedRect.getX() + spacing);
			preservedRect.setY(preservedRect.getY() + spacing);
			preservedRect.setWidth(preservedRect.getWidth() - spacing * 2);
			preservedRect.setHeight(preservedRect.getHeight() - spacing * 2);

			PlotLayoutHelper.adjustSize(preservedRect.copy(), isChartOrientationHorizontal, context);
		}

		// Series-axis title room is reserved only for chart types with a series axis, and only
		// when that axis exists, has a title and is visible.
		if (context.getSeriesAxis().getAxis() != null && seriesOnAxisLabels && context.getSeriesAxis().getAxis().hasTitle() && context.getSeriesAxis().getAxis().isVisible())
		{
			bounds[0] = preservedRect;
			layoutCategoryAxis(context.getSeriesAxis(), bounds, context);
			bounds[0].copyTo(preservedRect);
		}

		// Octant of the Y rotation, reused by the later switches: 0 to 359 degrees map to 0 to 7,
		// and 360 maps to 8.
		int rotationY = context.getRotationY() / 45;
		bounds[0] = preservedRect;
		layoutDataTable(context, bounds, rotationY);
		bounds[0].copyTo(preservedRect);

		AxisRenderer seriesAxis = context.getSeriesAxis();
		int num2 = CategoryHelper.getCategoryCount(context.getSeriesList());
		// labelSize is the series-label size measured on the spaced rectangle; it is reused at the
		// end to offset the series title.
		Measure labelSize = AxisLabelLayout.measureSeriesLabels(seriesAxis.labels, preservedRect.copy(), seriesAxis).copy();
		// The label gap scales with the chart height using integer division: offset 100 and height
		// 400 give 100 × 400 / 4000 = 10.
		int gap = seriesAxis.getLabelOffset() * TypeHelper.roundToInt(context.getHeight(), 13) / 4000;

		// Series-label room is reserved only for a non-empty rectangle and a visible series axis
		// whose tick label position is not 3.
		if (!AxisUtils.isEmpty(preservedRect.copy()) && seriesAxis.getAxis() != null && seriesAxis.getAxis().getTickLabelPosition() != 3 && seriesAxis.getAxis().isVisible())
		{
			Measure titleMeasure = new Measure(0, 0);
			if (seriesAxis.getTitleLayout() != null)
			{
				seriesAxis.getTitleLayout().titleFormatter.constantFill.getSize().copyTo(titleMeasure);
			}

			if (!isChartOrientationHorizontal)
			{
				Span[] seriesBounds = getLabelBounds(context);
				// num6 picks the edge end with the larger (or equal) Y, the one lower on screen.
				// num7 is the Y step per category along the edge.
				int num6 = (seriesBounds[0].getY() >= seriesBounds[1].getY()) ? 0 : 1;
				float num7 = MathUtil.abs((seriesBounds[1].getY() - seriesBounds[0].getY()) / num2);
				int num8 = labelSize.getHeight() + gap;
				if (context.getRotationX() > 0)
				{
					if (seriesBounds[0].getY() == seriesBounds[1].getY())
					{
						// Flat edge: the room below the edge, after the series title's height,
						// must be at least label height plus gap.
						if (preservedRect.getBottom() - titleMeasure.getHeight() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13) < num8)
						{
							preservedRect.setHeight(!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0
								? preservedRect.getHeight() + (num8 - (preservedRect.getBottom() - titleMeasure.getHeight() - TypeHelper.roundToInt(Float.valueOf(seriesBounds[0].getY()), 13)))
								: preservedRect.getHeight() - (num8 - (preservedRect.getBottom() - titleMeasure.getHeight() - TypeHelper.roundToInt(Float.valueOf(seriesBounds[0].getY()), 13))));
						}
					}
					else
					{
						Measure measure4 = labelSize.copy();
						if (context.getCategoryAxis().getAxis().getTickLabelPosition() != 3)
						{
							measure4.setWidth(measure4.getWidth() + gap);
						}

						// Sloped edge: the room needed sideways is the series title width plus the
						// rotated label extent. It is checked left of the edge midpoint for
						// octants 3 and 7 and right of it for octants 0, 4 and 8.
						int offset = titleMeasure.getWidth() + getRotatedOffset(context, measure4.copy());
						int extra;
						switch (rotationY)
						{
						case 3:
						case 7:
							if (TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 - preservedRect.getX() < offset)
							{
								extra = offset - (TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 - preservedRect.getX());
								if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
								{
									preservedRect.setX(preservedRect.getX() - extra);
									preservedRect.setWidth(preservedRect.getWidth() + extra);
								}
								else
								{
									preservedRect.setX(preservedRect.getX() + extra);
									preservedRect.setWidth(preservedRect.getWidth() - extra);
								}
							}

							break;
						case 0:
						case 4:
						case 8:
							if (preservedRect.getRight() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 < offset)
							{
								extra = offset - (preservedRect.getRight() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2);
								if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
								{
									preservedRect.setWidth(preservedRect.getWidth() - extra);
								}
								else
								{
									preservedRect.setWidth(preservedRect.getWidth() + extra);
								}
							}

							break;
						}

						// num9 is the per-category Y step scaled by the sine of the X rotation. It
						// is added to the room below the lower edge end before that room is
						// compared with the label height.
						float num9 = num7 * (float) MathUtil.sin(context.getRotationX() * 3.141592653589793 / 180.0);
						if (TypeHelper.roundToInt(preservedRect.getBottom() - seriesBounds[num6].getY() + num9, 13) < labelSize.getHeight())
						{
							preservedRect.setHeight(!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0
								? preservedRect.getHeight() + (labelSize.getHeight() - TypeHelper.roundToInt(Float.valueOf(preservedRect.getBottom() - seriesBounds[num6].getY() + num9), 13))
								: preservedRect.getHeight() - (labelSize.getHeight() - TypeHelper.roundToInt(Float.valueOf(preservedRect.getBottom() - seriesBounds[num6].getY() + num9), 13)));
						}
					}
				}
			}
			else
			{
				// Bar orientation: series labels need label width plus gap to the left of the
				// floor corner.
				Span pointRectangle = getPointRectangle(context).copy();
				int delta = labelSize.getWidth() + gap;
				if (TypeHelper.roundToInt(pointRectangle.getX() - preservedRect.getX(), 13) < delta)
				{
					if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						preservedRect.setX(preservedRect.getX() - delta);
						preservedRect.setWidth(preservedRect.getWidth() + delta);
					}
					else
					{
						preservedRect.setX(preservedRect.getX() + delta);
						preservedRect.setWidth(preservedRect.getWidth() - delta);
					}
				}
			}

			// The plot is refitted only for an autocalculated location or layout target type 1.
			if (flag || context.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				PlotLayoutHelper.adjustSize(preservedRect.copy(), false, context);
			}
		}

		// Value labels are measured on the current rectangle and the size is stored on the axis;
		// positionTitle reuses it later.
		Measure measure6 = AxisLabelMeasurer.measureValueLabels(secondaryAxis, list.get_Item(0), isChartOrientationHorizontal).copy();
		secondaryAxis.setLabelSize(measure6.copy());
		if (secondaryAxis.getAxis() != null && !AxisUtils.isEmpty(preservedRect.copy()) && secondaryAxis.getAxis().getTickLabelPosition() != 3 && secondaryAxis.getAxis().isVisible())
		{
			if (!isChartOrientationHorizontal)
			{
				Span pointRectangle = getPointRectangle(context).copy();
				// Corner left of the wall origin: the available room is the distance from the
				// rectangle's left edge to the corner, minus the value title width. The needed
				// width is the label width, minus the data table header width when a data table is
				// shown.
				if (pointRectangle.getX() < context.getWalls().getOriginX())
				{
					int extra = TypeHelper.roundToInt(pointRectangle.getX() - preservedRect.getX(), 13);
					if (secondaryAxis.getTitleLayout() != null)
					{
						extra -= secondaryAxis.getTitleLayout().titleFormatter.constantFill.getSize().getWidth();
					}

					int num7 = measure6.getWidth();
					if (context.getChart().hasDataTable())
					{
						num7 -= context.getDataTable().getHeaderSize().getWidth();
					}

					// When room is short, the left edge moves by the whole needed width, not just
					// the shortfall.
					if (extra < num7)
					{
						if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							preservedRect.setX(preservedRect.getX() + num7);
							preservedRect.setWidth(preservedRect.getWidth() - num7);
						}
						else
						{
							preservedRect.setX(preservedRect.getX() - num7);
							preservedRect.setWidth(preservedRect.getWidth() + num7);
						}
					}
				}
				else if (TypeHelper.roundToInt(preservedRect.getRight() - pointRectangle.getX(), 13) < measure6.getWidth())
				{
					// Corner on the right: the width changes by the whole label width when the
					// room right of the corner is too small.
					if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
					{
						preservedRect.setWidth(preservedRect.getWidth() - measure6.getWidth());
					}
					else
					{
						preservedRect.setWidth(preservedRect.getWidth() + measure6.getWidth());
					}
				}

				if (context.getRotationX() >= 0)
				{
					// Octants 1, 2, 5 and 6 need half a label height below the corner and change
					// the height by that half when it is missing.
					if ((rotationY == 1 || rotationY == 2 || rotationY == 5 || rotationY == 6)
						&& preservedRect.getBottom() - pointRectangle.getY() < measure6.getHeight() / 2)
					{
						if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							preservedRect.setHeight(preservedRect.getHeight() - measure6.getHeight() / 2);
						}
						else
						{
							preservedRect.setHeight(preservedRect.getHeight() + measure6.getHeight() / 2);
						}
					}
				}
				else
				{
					// Negative X rotation: the top edge moves by half a label height when the wall
					// top is within half a label of it. The height then changes by half a label
					// regardless.
					if (pointRectangle.getY() - context.getWalls().getHeight() - preservedRect.getY() < measure6.getHeight() / 2)
					{
						preservedRect.setY(!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0
							? preservedRect.getY() - measure6.getHeight() / 2
							: preservedRect.getY() + measure6.getHeight() / 2);
					}

					if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
					{
						preservedRect.setHeight(preservedRect.getHeight() - measure6.getHeight() / 2);
					}
					else
					{
						preservedRect.setHeight(preservedRect.getHeight() + measure6.getHeight() / 2);
					}
				}
			}
			else
			{
				// Bar orientation: value labels need their full height below the first floor
				// corner, and the height changes by the shortfall.
				Span[] seriesBounds = getSeriesBounds(context);
				int num10 = measure6.getHeight();
				if (preservedRect.getBottom() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13) < num10)
				{
					if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						preservedRect.setHeight(preservedRect.getHeight() + (num10 - (preservedRect.getBottom() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13))));
					}
					else if (ChartTypeCharacterizer.isBar3DChart(context.getChart().getType())
						&& primaryAxis.getAxis().isPlotOrderReversed() || primaryAxis.getAxis().getCrossType() == 1)
					{
						preservedRect.setHeight(preservedRect.getHeight() - (num10 - (preservedRect.getBottom() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13))));
						preservedRect.setY(preservedRect.getY() + num10);
					}
					else
					{
						preservedRect.setHeight(preservedRect.getHeight() - (num10 - (preservedRect.getBottom() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13))));
					}
				}
			}

			if (flag || context.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				PlotLayoutHelper.adjustSize(preservedRect.copy(), isChartOrientationHorizontal, context);
			}
		}

		// Category labels are measured after the value-label room is taken, so they are measured
		// on the narrowed rectangle.
		Measure measure8 = AxisLabelMeasurer.measureCategoryLabels(primaryAxis, preservedRect.copy(), num2, isChartOrientationHorizontal, list.get_Item(0)).copy();
		primaryAxis.setLabelSize(measure8.copy());
		float fontSize;
		if (primaryAxis.getAxis() != null)
		{
			// Without an axis object the font size used for ascent and descent is 0.
			fontSize = primaryAxis.getLabelFont().getSize();
		}
		else
		{
			fontSize = 0.0F;
		}

		// num12 is one line of category text: text height plus font ascent and descent, rounded.
		// num13 adds one more line per extra category level, so 12 pixels and 2 levels give 36; it
		// serves as the category label gap.
		int num12 = TypeHelper.roundToInt(primaryAxis.getTextHeight() + AxisLabelMeasurer.getAscent(fontSize) + AxisLabelMeasurer.getDescent(fontSize) + 0.5, 14);
		int num13 = context.getCategoryLevels() != null ? num12 + context.getCategoryLevels().length * num12 : num12;

		if (primaryAxis.getAxis() != null && !AxisUtils.isEmpty(preservedRect.copy()) && primaryAxis.getAxis().getTickLabelPosition() != 3 && primaryAxis.getAxis().isVisible())
		{
			Measure measure9 = new Measure(0, 0);
			if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle())
			{
				primaryAxis.getTitleLayout().titleFormatter.constantFill.getSize().copyTo(measure9);
			}

			if (!isChartOrientationHorizontal)
			{
				Span[] seriesBounds = getSeriesBounds(context);
				// item picks the edge end with the larger Y, as num6 does for series labels. For
				// sloped edges, octants 2 and 6 check room right of the edge midpoint and octants
				// 1 and 5 check room left of it.
				int item = (seriesBounds[0].getY() < seriesBounds[1].getY()) ? 1 : 0;
				float num7 = MathUtil.abs((seriesBounds[1].getY() - seriesBounds[0].getY()) / num2);
				int num14 = measure8.getHeight() + num13;
				// Unlike the series-label pass, this branch also runs at X rotation 0.
				if (context.getRotationX() >= 0)
				{
					if (seriesBounds[0].getY() == seriesBounds[1].getY())
					{
						if (preservedRect.getBottom() - measure9.getHeight() - TypeHelper.roundToInt(seriesBounds[0].getY(), 13) < num14)
						{
							preservedRect.setHeight(!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0
								? preservedRect.getHeight() + (num14 - (preservedRect.getBottom() - measure9.getHeight() - TypeHelper.roundToInt(Float.valueOf(seriesBounds[0].getY()), 13)))
								: preservedRect.getHeight() - (num14 - (preservedRect.getBottom() - measure9.getHeight() - TypeHelper.roundToInt(Float.valueOf(seriesBounds[0].getY()), 13))));
						}
					}
					else
					{
						Measure measure14 = measure8.copy();
						if (primaryAxis.getAxis().getTickLabelPosition() != 3)
						{
							measure14.setWidth(measure14.getWidth() + num13);
						}

						int num15 = measure9.getWidth() + getRotatedOffset(context, measure14.copy());
						int num19;
						switch (rotationY)
						{
						case 2:
						case 6:
							if (preservedRect.getRight() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 < num15)
							{
								num19 = num15 - (preservedRect.getRight() - TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2);
								if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
								{
									preservedRect.setWidth(preservedRect.getWidth() + num19);
								}
								else
								{
									preservedRect.setWidth(preservedRect.getWidth() - num19);
								}
							}

							break;
						case 1:
						case 5:
							if (TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 - preservedRect.getX() < num15)
							{
								num19 = num15 - (TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()), 13) / 2 - preservedRect.getX());
								if (flag || context.getChart().getPlotArea().getLayoutTargetType() != 0)
								{
									preservedRect.setX(preservedRect.getX() + num19);
									preservedRect.setWidth(preservedRect.getWidth() - num19);
								}
								else
								{
									preservedRect.setX(preservedRect.getX() - num19);
									preservedRect.setWidth(preservedRect.getWidth() + num19);
								}
							}

							break;
						}

						float num20 = num7 * (float) MathUtil.sin(context.getRotationX() * 3.141592653589793 / 180.0);
						if (TypeHelper.roundToInt(preservedRect.getBottom() - seriesBounds[item].getY() + num20, 13) < measure8.getHeight())
						{
							preservedRect.setHeight(!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0
								? preservedRect.getHeight() + (measure8.getHeight() - TypeHelper.roundToInt(Float.valueOf(preservedRect.getBottom() - seriesBounds[item].getY() + num20), 13))
								: preservedRect.getHeight() - (measure8.getHeight() - TypeHelper.roundToInt(Float.valueOf(preservedRect.getBottom() - seriesBounds[item].getY() + num20), 13)));
						}
					}
				}
			}
			else
			{
				Span pointRectangle = getPointRectangle(context).copy();
				// Bar orientation: category labels need label width plus num13 to the left of the
				// floor corner.
				int num17 = measure8.getWidth() + num13;
				if (TypeHelper.roundToInt(pointRectangle.getX() - preservedRect.getX(), 13) < num17)
				{
					if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						preservedRect.setX(preservedRect.getX() - num17);
						preservedRect.setWidth(preservedRect.getWidth() + num17);
					}
					else
					{
						preservedRect.setX(preservedRect.getX() + num17);
						preservedRect.setWidth(preservedRect.getWidth() - num17);
					}
				}
			}

			if (flag || context.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				PlotLayoutHelper.adjustSize(preservedRect.copy(), isChartOrientationHorizontal, context);
			}
		}

		bounds[0] = preservedRect;
		// The data table row height is checked again against the rectangle after the label passes
		// have narrowed it.
		adjustDataTable(context, bounds, rotationY);
		bounds[0].copyTo(preservedRect);

		if (secondaryAxis.getAxis() != null && secondaryAxis.getAxis().isVisible())
		{
			float maxValue = LabelIndexHelper.getMaxLabelExtent(isChartOrientationHorizontal, context.getSeriesList().get_Item(0), preservedRect.copy(), context.getValueAxis());
			WallRenderer wallRenderer = context.getWalls();
			// Wall extent along the value direction in pixels: the width for bar charts, the
			// height otherwise.
			int num22 = AxisUtils.toPixels(isChartOrientationHorizontal ? wallRenderer.getWidth() : wallRenderer.getHeight());
			// Value labels are rebuilt when the major unit is automatic, there are more than 3
			// labels, and the widest label extent exceeds a non-zero wall length. Automatic units
			// are reset to 0 before the rebuild.
			if (autoMajorUnit && (secondaryAxis.labels.size() > 3 && maxValue > num22 && num22 != 0))
			{
				secondaryAxis.labels.clear();
				secondaryAxis.setAutoMajorUnit(autoMajorUnit);
				secondaryAxis.setAutoMinorUnit(autoMinorUnit);
				if (autoMajorUnit)
				{
					secondaryAxis.setMajorUnit(0.0);
				}

				if (autoMinorUnit)
				{
					secondaryAxis.setMinorUnit(0.0);
				}

				LabelIndexHelper.buildValueLabels(highValue, lowValue, secondaryAxis.labels, context.getSeriesList().get_Item(0).getSeries().getType(),
					preservedRect.copy(), isChartOrientationHorizontal, context.getSeriesList().get_Item(0), secondaryAxis);
			}
		}

		// For a manual layout the two rectangles swap. preservedRect goes back to the one stored
		// after the manual-layout step, and the plot area keeps the rectangle changed by the label
		// passes, so the titles below are placed against the earlier rectangle.
		if (!flag && context.getChart().getPlotArea().getLayoutTargetType() == 0)
		{
			Rectangle rectangle5 = new Rectangle(preservedRect.getX(), preservedRect.getY(), preservedRect.getWidth(), preservedRect.getHeight());
			preservedRect = new Rectangle(context.plotArea.constantFill.getX(), context.plotArea.constantFill.getY(), context.plotArea.constantFill.getWidth(), context.plotArea.constantFill.getHeight());
			context.plotArea.constantFill = new Rectangle(rectangle5.getX(), rectangle5.getY(), rectangle5.getWidth(), rectangle5.getHeight());
		}

		if (primaryAxis.getAxis() != null && primaryAxis.getAxis().hasTitle() && primaryAxis.getAxis().isVisible())
		{
			// measure6 and measure8 are the value and category label sizes and num13 is the
			// category gap; positionTitle picks between them by axis type.
			positionTitle(primaryAxis, preservedRect.copy(), isChartOrientationHorizontal, measure6.copy(), measure8.copy(), num13);
		}

		if (secondaryAxis.getAxis() != null && secondaryAxis.getAxis().hasTitle() && secondaryAxis.getAxis().isVisible())
		{
			positionTitle(secondaryAxis, preservedRect.copy(), isChartOrientationHorizontal, measure6.copy(), measure8.copy(), num13);
		}

		// Series-axis title: a flat edge centres it horizontally. A sloped edge puts it right of
		// the midpoint for octants 0, 4 and 8 or left for 3 and 7, with Y at the edge midpoint;
		// other octants keep the earlier X.
		if (context.getSeriesAxis().getAxis() != null && context.getSeriesAxis().getAxis().hasTitle() && context.getSeriesAxis().getAxis().isVisible())
		{
			Measure measure15 = labelSize.copy();
			if (context.getSeriesAxis().getAxis().getTickLabelPosition() != 3)
			{
				measure15.setWidth(measure15.getWidth() + gap);
			}

			Span[] seriesBounds = getLabelBounds(context);
			TitleLayout layout4 = context.getSeriesAxis().getTitleLayout();
			if (seriesBounds[0].getY() == seriesBounds[1].getY())
			{
				if (context.getRotationX() >= 0)
				{
					layout4.titleFormatter.constantFill.setX(TypeHelper.roundToInt((seriesBounds[0].getX() + seriesBounds[1].getX()) / 2.0 - layout4.titleFormatter.constantFill.getWidth() / 2.0, 13));
				}
			}
			else
			{
				switch (rotationY)
				{
				case 0:
				case 4:
				case 8:
					layout4.titleFormatter.constantFill.setX(TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()) / 2.0F + getRotatedOffset(context, measure15.copy()), 13));
					break;
				case 3:
				case 7:
					layout4.titleFormatter.constantFill.setX(TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getX() + seriesBounds[1].getX()) / 2.0F - layout4.titleFormatter.constantFill.getWidth() - getRotatedOffset(context, measure15.copy()), 13));
					break;
				}

				layout4.titleFormatter.constantFill.setY(TypeHelper.roundToInt(MathUtil.abs(seriesBounds[0].getY() + seriesBounds[1].getY()) / 2.0F, 13));
			}
		}

		// With a data table in a tilted column-style view in octant 0, 3, 4, 7 or 8, the table
		// starts at whichever of the first two corners from getSeriesBounds has the smaller X, and
		// spans the X distance between them.
		if (context.getChart().hasDataTable() && !isChartOrientationHorizontal)
		{
			Span[] seriesBounds = getSeriesBounds(context);
			if (context.getRotationX() > 0 && (rotationY == 0 || rotationY == 3 || rotationY == 4 || rotationY == 7 || rotationY == 8))
			{
				int index;
				if (seriesBounds[0].getX() < seriesBounds[1].getX())
				{
					index = 0;
				}
				else
				{
					index = 1;
				}

				context.getDataTable().bounds.setX(TypeHelper.roundToInt(seriesBounds[index].getX(), 13));
				context.getDataTable().bounds.setY(TypeHelper.roundToInt(seriesBounds[index].getY(), 13));
				context.getDataTable().bounds.setWidth(TypeHelper.roundToInt(MathUtil.abs(seriesBounds[1].getX() - seriesBounds[0].getX()), 13));
			}
		}
	}

	/**
	 * Renders a title laid out earlier; renderChartLayout calls it after all axis labels are
	 * drawn.
	 */
	private static void applyTitleLayout(CategoryHelper context, AxisRenderer axis)
	{
		axis.getTitleLayout().render(context);
	}

	/**
	 * Raises the data table row height when the narrowed rectangle calls for taller rows. The
	 * table grows by the difference num2 and the plot gives up the same amount. With a stored
	 * height of 18 and a calculated 22, num2 is 4, so an automatic level layout loses 4 from the
	 * plot height and moves the table up 4; nothing changes if the height does not increase.
	 */
	private static void adjustDataTable(CategoryHelper context, Rectangle[] bounds, int rotationY)
	{
		boolean isHorizontal = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
		boolean isLocationAutocalculated =
			TypeHelper.castAs(context.getChart().getPlotArea(), ChartPlotArea.class)
				.isLocationAutocalculated();
		DataTableLayout layout = context.getDataTable();
		if (!AxisUtils.isEmpty(bounds[0].copy()) && context.getChart().hasDataTable())
		{
			int calculatedHeight = DataTableRenderer.calculateRowHeight(bounds[0].copy(), context);
			if (calculatedHeight > layout.getRowHeight())
			{
				int num2 = calculatedHeight - layout.getRowHeight();
				layout.setRowHeight(calculatedHeight);
				layout.bounds.setHeight(layout.bounds.getHeight() + num2);
				// Tilted column views split by octant. Octants 0, 3, 4, 7 and 8 change the plot
				// height by num2 plus spacing and leave the table Y alone. Octants 1, 2, 5 and 6
				// change the height by num2 and shift the table Y by the same amount.
				if (context.getRotationX() > 0 && !isHorizontal)
				{
					switch (rotationY)
					{
					case 0:
					case 3:
					case 4:
					case 7:
					case 8:
						if (!isLocationAutocalculated && context.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							bounds[0].setHeight(bounds[0].getHeight() + (num2 + spacing));
							break;
						}

						bounds[0].setHeight(bounds[0].getHeight() - (num2 + spacing));
						break;
					case 1:
					case 2:
					case 5:
					case 6:
						if (!isLocationAutocalculated && context.getChart().getPlotArea().getLayoutTargetType() == 0)
						{
							layout.bounds.setY(layout.bounds.getY() + num2);
							bounds[0].setHeight(bounds[0].getHeight() + num2);
							break;
						}

						bounds[0].setHeight(bounds[0].getHeight() - num2);
						layout.bounds.setY(layout.bounds.getY() - num2);
						break;
					default:
						break;
					}
				}
				else if (isLocationAutocalculated || context.getChart().getPlotArea().getLayoutTargetType() != 0)
				{
					bounds[0].setHeight(bounds[0].getHeight() - num2);
					layout.bounds.setY(layout.bounds.getY() - num2);
				}
				else
				{
					layout.bounds.setY(layout.bounds.getY() + num2);
					bounds[0].setHeight(bounds[0].getHeight() + num2);
				}

				// Refit only for an autocalculated location or layout target type 1.
				if (isLocationAutocalculated || context.getChart().getPlotArea().getLayoutTargetType() == 1)
				{
					PlotLayoutHelper.adjustSize(bounds[0].copy(), isHorizontal, context);
				}
			}
		}
	}

	// Corners of the rotated floor, ordered for the current Y rotation.
	static Span[] getSeriesBounds(CategoryHelper context)
	{
		// Every corner is placed relative to the wall origin.
		Span span = new Span(context.getWalls().getOriginX(), context.getWalls().getOriginY());
		// Same fold as in getRotatedOffset: the angle to the nearest multiple of 90, between 0 and
		// 45.
		int num = context.getRotationY() % 90;
		if (num >= 45)
		{
			num = 90 - num;
		}

		int num2 = context.getRotationY() / 45;
		float num3;
		float num4;
		// num3 is the floor side running across the view and num4 the side running into depth;
		// octants 1, 2, 5 and 6 swap width and depth.
		if (num2 == 0 || num2 == 3 || num2 == 4 || num2 == 7 || num2 == 8)
		{
			num3 = context.getWalls().getWidth();
			num4 = context.getWalls().getDepth();
		}
		else
		{
			num3 = context.getWalls().getDepth();
			num4 = context.getWalls().getWidth();
		}

		// num5 is the sideways shift of the back edge (depth side times the sine of the folded Y
		// angle). num6 is the vertical offset between front and back (depth side times the sine of
		// the X rotation).
		float num5 = (float) MathUtil.sin(num * 3.141592653589793 / 180.0) * num4;
		float num6 = num4 * (float) MathUtil.sin(context.getRotationX() * 3.141592653589793 / 180.0);
		// array holds the corners in build order and array2 the reordered result. Octants outside
		// 0 to 8 match no case and both are returned as created.
		Span[] array = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 4));
		Span[] array2 = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 4));
		// Octant 0 example: origin (200, 300), width 100, depth 40, Y rotation 30 and X rotation
		// 20 give num5 = 20 and num6 ≈ 13.68. The corners are (140, 306.84), (240, 306.84), (260,
		// 293.16) and (160, 293.16), returned in the order 0, 1, 3, 2. The block is centred on the
		// origin both ways.
		switch (num2)
		{
		case 0:
		case 8:
			array[0].setX(span.getX() - (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() + num3);
			array[2].setX(array[1].getX() + num5);
			array[3].setX(array[0].getX() + num5);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() - num6);
			array[3].setY(array[2].getY());
			// In every octant entries 0 and 1 form one edge and entries 2 and 3 the opposite one;
			// callers compare the Y of entries 0 and 1 to tell a flat edge from a sloped one.
			array[0].copyTo(array2[0]);
			array[1].copyTo(array2[1]);
			array[3].copyTo(array2[2]);
			array[2].copyTo(array2[3]);
			break;
		case 1:
			array[0].setX(span.getX() - (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() + num5);
			array[2].setX(array[1].getX() + num3);
			array[3].setX(array[0].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY() + num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[0].copyTo(array2[0]);
			array[1].copyTo(array2[1]);
			array[3].copyTo(array2[2]);
			array[2].copyTo(array2[3]);
			break;
		case 2:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() + num5);
			array[2].setX(array[1].getX() + num3);
			array[3].setX(array[0].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY() + num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[3].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			array[0].copyTo(array2[2]);
			array[1].copyTo(array2[3]);
			break;
		case 3:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() + num3);
			array[2].setX(array[1].getX() + num5);
			array[3].setX(array[2].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() + num6);
			array[3].setY(array[2].getY());
			array[3].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			array[0].copyTo(array2[2]);
			array[1].copyTo(array2[3]);
			break;
		case 4:
			array[0].setX(span.getX() + (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() - num3);
			array[2].setX(array[1].getX() - num5);
			array[3].setX(array[2].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() + num6);
			array[3].setY(array[2].getY());
			array[3].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			array[0].copyTo(array2[2]);
			array[1].copyTo(array2[3]);
			break;
		case 5:
			array[0].setX(span.getX() + (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() - num5);
			array[2].setX(array[1].getX() - num3);
			array[3].setX(array[0].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY() - num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[3].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			array[0].copyTo(array2[2]);
			array[1].copyTo(array2[3]);
			break;
		case 6:
			array[1].setX(span.getX() + (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() - num5);
			array[2].setX(array[1].getX() - num3);
			array[3].setX(array[0].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY() - num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[0].copyTo(array2[0]);
			array[1].copyTo(array2[1]);
			array[3].copyTo(array2[2]);
			array[2].copyTo(array2[3]);
			break;
		case 7:
			array[1].setX(span.getX() + (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() - num3);
			array[2].setX(array[1].getX() - num5);
			array[3].setX(array[2].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() - num6);
			array[3].setY(array[2].getY());
			array[0].copyTo(array2[0]);
			array[1].copyTo(array2[1]);
			array[3].copyTo(array2[2]);
			array[2].copyTo(array2[3]);
			break;
		}

		return array2;
	}

	/**
	 * Runs layoutChartElements, marks the layout incomplete and initialises rendering, then draws
	 * everything. The completion flag is set true only at the end, so a chart without series or
	 * categories returns with it still false.
	 */
	static void renderChartLayout(CategoryHelper context)
	{
		layoutChartElements(context);
		context.setLayoutComplete(false);
		context.initializeRendering();
		if (context.getSeriesList().size() == 0 || CategoryHelper.getCategoryCount(context.getSeriesList()) == 0)
		{
			return;
		}

		boolean flag2 = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
		int item = CategoryHelper.getCategoryCount(context.getSeriesList());
		// item3 is the scale along the wall width starting at its left edge. item5 is the scale
		// along the wall height starting at its top, origin Y minus height. Both depend on the bar
		// flag and the value axis.
		float item3 = LabelIndexHelper.calculateScale(TypeHelper.roundToInt(context.getWalls().getLeft(), 13), TypeHelper.roundToInt(context.getWalls().getWidth(), 13), flag2, context.getValueAxis());
		double item4 = context.getValueAxis().getBaseValue();
		float item5 = LabelIndexHelper.calculateScale(TypeHelper.roundToInt(context.getWalls().getOriginY() - context.getWalls().getHeight(), 13), TypeHelper.roundToInt(context.getWalls().getHeight(), 13), flag2, context.getValueAxis());
		// The plot area is updated and its rectangle copied before anything draws; that copy
		// bounds the category labels.
		context.plotArea.update();
		Rectangle rectangle = context.plotArea.constantFill.copy();
		PlotLayoutHelper.prepare(flag2, context);
		Series firstSeries = context.getSeriesList().get_Item(0);

		// The chart type code selects the series renderer. Codes not listed draw no series, but
		// axes, titles, data table and legend still render.
		switch (context.getChart().getType())
		{
		case 3:
		case 7:
		case 11:
		case 15:
			ColumnRenderer3D.renderClustered(item5, item4, item, context);
			break;
		case 4:
		case 8:
		case 12:
		case 16:
			ColumnRenderer3D.renderStacked(item4, item, context);
			break;
		case 5:
		case 9:
		case 13:
		case 17:
			ColumnRenderer3D.renderPercentStacked(item4, item, context);
			break;
		case 6:
		case 10:
		case 14:
		case 18:
			ColumnRenderer3D.renderStandard(item5, item4, item, context);
			break;
		case 25:
			ColumnRenderer3D.renderDefault(item5, item4, item, context);
			break;
		case 27:
		case 30:
			PieLayout.render(context);
			break;
		case 33:
		case 38:
		case 41:
		case 44:
			BarRenderer3D.renderStandard(item3, item4, item, context);
			break;
		case 36:
		case 39:
		case 42:
		case 45:
			BarRenderer3D.renderClustered(item4, item, context);
			break;
		case 37:
		case 40:
		case 43:
		case 46:
			BarRenderer3D.renderStacked(item4, item, context);
			break;
		case 50:
			SurfaceRenderer.render(item5, item4, item, context);
			break;
		case 51:
			SurfaceRenderer.renderWireframe(item5, item4, item, false, context);
			break;
		case 52:
			SurfaceRenderer.renderWireframe(item5, item4, item, true, context);
			break;
		default:
			break;
		}

		// Drawing order after the series: value, category and series labels, then axis titles,
		// chart title, data table and legend.
		if (context.getValueAxis().getAxis() != null && context.getValueAxis().getAxis().isVisible())
		{
			AxisRenderer valueAxis = context.getValueAxis();
			if (flag2)
			{
				AxisLabelLayout.layoutBarValueLabels(valueAxis);
			}
			else
			{
				AxisLabelLayout.layoutValueLabels(valueAxis, context);
			}
		}

		if (context.getCategoryAxis().getAxis() != null && context.getCategoryAxis().getAxis().isVisible())
		{
			Rectangle rectangle2 = rectangle.copy();
			AxisRenderer categoryAxis = context.getCategoryAxis();
			if (flag2)
			{
				AxisLabelLayout.layoutBarCategoryLabels(item, rectangle2, categoryAxis, context);
			}
			else
			{
				AxisLabelLayout.layoutCategoryLabels(item, rectangle2, flag2, categoryAxis, context);
			}
		}

		if (context.getSeriesAxis().getAxis() != null && context.getSeriesAxis().getAxis().isVisible())
		{
			AxisLabelLayout.layoutSeriesLabels(context.getSeriesAxis(), context);
		}

		if (context.getValueAxis().getAxis() != null && context.getValueAxis().getAxis().hasTitle() && context.getValueAxis().getAxis().isVisible())
		{
			applyTitleLayout(context, context.getValueAxis());
		}

		if (context.getCategoryAxis().getAxis() != null && context.getCategoryAxis().getAxis().hasTitle() && context.getCategoryAxis().getAxis().isVisible())
		{
			applyTitleLayout(context, context.getCategoryAxis());
		}

		if (context.getSeriesAxis().getAxis() != null && context.getSeriesAxis().getAxis().hasTitle() && context.getSeriesAxis().getAxis().isVisible())
		{
			applyTitleLayout(context, context.getSeriesAxis());
		}

		if (context.getChart().hasTitle())
		{
			context.getChartTitle().render(context);
		}

		if (context.getChart().hasDataTable())
		{
			DataTableLayout dataTableLayout = context.getDataTable();
			DataTableRenderer.render(dataTableLayout.bounds.getX(), dataTableLayout.bounds.getY(), dataTableLayout.bounds.getWidth(), flag2, context);
		}

		if (context.getChart().hasLegend())
		{
			// The legend uses the same per-point or per-series choice as in layoutChartElements.
			if (context.getChart().getType() == 30 || context.getChart().getType() == 27 || context.getChartOptions().isVaryColors())
			{
				LegendLayout.renderForPoints(firstSeries, context, (Legend) context.getChart().getLegend(), context.getSeriesList().get_Item(0));
			}
			else
			{
				LegendLayout.render(flag2, firstSeries, context, (Legend) context.getChart().getLegend());
			}
		}

		context.setLayoutComplete(true);
	}

	/**
	 * Sizes the data table from its header measure and row height and sets its height to their
	 * sum. That height, plus spacing in some tilted octants, is taken from the plot; a manual
	 * layout grows the plot instead. A 60 by 20 header with row height 18 gives a table height of
	 * 38, so an automatic level layout loses 38 from the plot height.
	 */
	private static void layoutDataTable(CategoryHelper context, Rectangle[] bounds, int rotationY)
	{
		boolean isHorizontal = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
		boolean isLocationAutocalculated = TypeHelper.castAs(context.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		DataTableLayout dataTableLayout = context.getDataTable();
		if (!AxisUtils.isEmpty(bounds[0].copy()) && context.getChart().hasDataTable())
		{
			Measure measure = DataTableRenderer.measureHeader(context).copy();
			dataTableLayout.setHeaderSize(measure.copy());
			int num = DataTableRenderer.calculateRowHeight(bounds[0].copy(), context);
			dataTableLayout.setRowHeight(num);
			int num2 = measure.getHeight() + num;
			dataTableLayout.bounds.setHeight(num2);
			if (context.getRotationX() > 0 && !isHorizontal)
			{
				switch (rotationY)
				{
				// In tilted column views, octants 0, 3, 4, 7 and 8 also move the plot's left edge
				// by the header width and leave the table's X, Y and width to layoutChartElements
				// at the end.
				case 0:
				case 3:
				case 4:
				case 7:
				case 8:
					if (!isLocationAutocalculated && context.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						bounds[0].setHeight(bounds[0].getHeight() + (num2 + spacing));
						bounds[0].setX(bounds[0].getX() - measure.getWidth());
						bounds[0].setWidth(bounds[0].getWidth() + measure.getWidth());
						break;
					}

					bounds[0].setHeight(bounds[0].getHeight() - (num2 + spacing));
					bounds[0].setX(bounds[0].getX() + measure.getWidth());
					bounds[0].setWidth(bounds[0].getWidth() - measure.getWidth());
					break;
				// Octants 1, 2, 5 and 6 anchor the table at the plot bottom after the header
				// width. For an automatic layout the height is cut first, so the table Y is the
				// new bottom.
				case 1:
				case 2:
				case 5:
				case 6:
					if (!isLocationAutocalculated && context.getChart().getPlotArea().getLayoutTargetType() == 0)
					{
						dataTableLayout.bounds.setX(bounds[0].getX() + measure.getWidth());
						dataTableLayout.bounds.setY(bounds[0].getBottom());
						dataTableLayout.bounds.setWidth(bounds[0].getWidth() - measure.getWidth());
						bounds[0].setHeight(bounds[0].getHeight() + num2);
						break;
					}

					bounds[0].setHeight(bounds[0].getHeight() - num2);
					dataTableLayout.bounds.setX(bounds[0].getX() + measure.getWidth());
					dataTableLayout.bounds.setY(bounds[0].getBottom());
					dataTableLayout.bounds.setWidth(bounds[0].getWidth() - measure.getWidth());
					break;
				default:
					break;
				}
			}
			else if (isLocationAutocalculated || context.getChart().getPlotArea().getLayoutTargetType() != 0)
			{
				bounds[0].setHeight(bounds[0].getHeight() - num2);
				dataTableLayout.bounds.setX(bounds[0].getX() + measure.getWidth());
				dataTableLayout.bounds.setY(bounds[0].getBottom());
				dataTableLayout.bounds.setWidth(bounds[0].getWidth() - measure.getWidth());
			}
			else
			{
				dataTableLayout.bounds.setX(bounds[0].getX() + measure.getWidth());
				dataTableLayout.bounds.setY(bounds[0].getBottom());
				dataTableLayout.bounds.setWidth(bounds[0].getWidth() - measure.getWidth());
				bounds[0].setHeight(bounds[0].getHeight() + num2);
			}

			// Refit only for an autocalculated location or layout target type 1.
			if (isLocationAutocalculated || context.getChart().getPlotArea().getLayoutTargetType() == 1)
			{
				PlotLayoutHelper.adjustSize(bounds[0].copy(), isHorizontal, context);
			}
		}
	}

	/**
	 * Instances carry no fields, so any two compare equal.
	 */
	private boolean isEqual(ChartLabelPlacer other)
	{
		return true;
	}

	// Front edge of the rotated floor, where the category labels sit.
	static Span[] getLabelBounds(CategoryHelper context)
	{
		// Corner construction matches getSeriesBounds exactly; only the corners returned differ.
		Span span = new Span(context.getWalls().getOriginX(), context.getWalls().getOriginY());
		int num = context.getRotationY() % 90;
		if (num >= 45)
		{
			num = 90 - num;
		}

		int num2 = context.getRotationY() / 45;
		float num3;
		float num4;
		if (num2 == 0 || num2 == 3 || num2 == 4 || num2 == 7 || num2 == 8)
		{
			num3 = context.getWalls().getWidth();
			num4 = context.getWalls().getDepth();
		}
		else
		{
			num3 = context.getWalls().getDepth();
			num4 = context.getWalls().getWidth();
		}

		float num5 = (float) MathUtil.sin(num * 3.141592653589793 / 180.0) * num4;
		float num6 = num4 * (float) MathUtil.sin(context.getRotationX() * 3.141592653589793 / 180.0);
		Span[] array = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 4));
		// The result holds two corners, the ends of one floor edge.
		Span[] array2 = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 2));
		switch (num2)
		{
		case 0:
		case 8:
			array[0].setX(span.getX() - (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() + num3);
			array[2].setX(array[1].getX() + num5);
			array[3].setX(array[0].getX() + num5);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() - num6);
			array[3].setY(array[2].getY());
			// Octants 0 to 3 return corners 1 and 2, octants 4 to 7 return corners 0 and 3; in the
			// octant 0 example that gives (240, 306.84) and (260, 293.16).
			array[1].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			break;
		case 1:
			array[0].setX(span.getX() - (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() + num5);
			array[2].setX(array[1].getX() + num3);
			array[3].setX(array[0].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY() + num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[1].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			break;
		case 2:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() + num5);
			array[2].setX(array[1].getX() + num3);
			array[3].setX(array[0].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY() + num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[1].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			break;
		case 3:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() + num3);
			array[2].setX(array[1].getX() + num5);
			array[3].setX(array[2].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() + num6);
			array[3].setY(array[2].getY());
			array[1].copyTo(array2[0]);
			array[2].copyTo(array2[1]);
			break;
		case 4:
			array[0].setX(span.getX() + (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() - num3);
			array[2].setX(array[1].getX() - num5);
			array[3].setX(array[2].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() + num6);
			array[3].setY(array[2].getY());
			array[0].copyTo(array2[0]);
			array[3].copyTo(array2[1]);
			break;
		case 5:
			array[0].setX(span.getX() + (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() - num5);
			array[2].setX(array[1].getX() - num3);
			array[3].setX(array[0].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY() - num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[0].copyTo(array2[0]);
			array[3].copyTo(array2[1]);
			break;
		case 6:
			array[1].setX(span.getX() + (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() - num5);
			array[2].setX(array[1].getX() - num3);
			array[3].setX(array[0].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY() - num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[0].copyTo(array2[0]);
			array[3].copyTo(array2[1]);
			break;
		case 7:
			array[1].setX(span.getX() + (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() - num3);
			array[2].setX(array[1].getX() - num5);
			array[3].setX(array[2].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() - num6);
			array[3].setY(array[2].getY());
			array[0].copyTo(array2[0]);
			array[3].copyTo(array2[1]);
			break;
		}

		return array2;
	}

	// Single corner of the rotated floor nearest to the value axis.
	static Span getPointRectangle(CategoryHelper context)
	{
		// Builds the same four corners as getSeriesBounds and returns one of them.
		Span span = new Span(context.getWalls().getOriginX(), context.getWalls().getOriginY());
		int num = context.getRotationY() % 90;
		if (num >= 45)
		{
			num = 90 - num;
		}

		int num2 = context.getRotationY() / 45;
		float num3;
		float num4;
		if (num2 == 0 || num2 == 3 || num2 == 4 || num2 == 7 || num2 == 8)
		{
			num3 = context.getWalls().getWidth();
			num4 = context.getWalls().getDepth();
		}
		else
		{
			num3 = context.getWalls().getDepth();
			num4 = context.getWalls().getWidth();
		}

		float num5 = (float) MathUtil.sin(num * 3.141592653589793 / 180.0) * num4;
		float num6 = num4 * (float) MathUtil.sin(context.getRotationX() * 3.141592653589793 / 180.0);
		Span[] array = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 4));
		Span result = Span.EMPTY.copy();
		// The corner returned depends on the octant: 0 for octants 0, 5 and 8; 2 for 1 and 4; 1
		// for 2 and 7; 3 for 3 and 6. In the octant 0 example it is (140, 306.84).
		switch (num2)
		{
		case 0:
		case 8:
			array[0].setX(span.getX() - (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() + num3);
			array[2].setX(array[1].getX() + num5);
			array[3].setX(array[0].getX() + num5);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() - num6);
			array[3].setY(array[2].getY());
			array[0].copyTo(result);
			break;
		case 1:
			array[0].setX(span.getX() - (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() + num5);
			array[2].setX(array[1].getX() + num3);
			array[3].setX(array[0].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY() + num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[2].copyTo(result);
			break;
		case 2:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() + num5);
			array[2].setX(array[1].getX() + num3);
			array[3].setX(array[0].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY() + num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[1].copyTo(result);
			break;
		case 3:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() + num3);
			array[2].setX(array[1].getX() + num5);
			array[3].setX(array[2].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() + num6);
			array[3].setY(array[2].getY());
			array[3].copyTo(result);
			break;
		case 4:
			array[0].setX(span.getX() + (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() - num3);
			array[2].setX(array[1].getX() - num5);
			array[3].setX(array[2].getX() + num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() + num6);
			array[3].setY(array[2].getY());
			array[2].copyTo(result);
			break;
		case 5:
			array[0].setX(span.getX() + (num3 + num5) / 2.0F);
			array[1].setX(array[0].getX() - num5);
			array[2].setX(array[1].getX() - num3);
			array[3].setX(array[0].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY() - num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[0].copyTo(result);
			break;
		case 6:
			array[1].setX(span.getX() + (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() - num5);
			array[2].setX(array[1].getX() - num3);
			array[3].setX(array[0].getX() - num3);
			array[0].setY(span.getY() + num6 / 2.0F);
			array[1].setY(array[0].getY() - num6);
			array[2].setY(array[1].getY());
			array[3].setY(array[0].getY());
			array[3].copyTo(result);
			break;
		case 7:
			array[1].setX(span.getX() - (num3 + num5) / 2.0F);
			array[0].setX(array[1].getX() - num3);
			array[2].setX(array[1].getX() - num5);
			array[3].setX(array[2].getX() - num3);
			array[0].setY(span.getY() - num6 / 2.0F);
			array[1].setY(array[0].getY());
			array[2].setY(array[1].getY() - num6);
			array[3].setY(array[2].getY());
			array[1].copyTo(result);
			break;
		}

		return result;
	}

	/**
	 * Fills the series axis with one label per series name, appended to any labels already there.
	 * The range runs from 0 to the series count, so 4 series give 0 to 4, and the minor unit is
	 * half the computed major unit.
	 */
	private static void setupSeriesValues(CategoryHelper context)
	{
		AxisRenderer axisRenderer = context.getSeriesAxis();
		List<Object> labels = axisRenderer.labels;
		List<Series> series = context.getSeriesList();
		for (int i = 0; i < series.size(); i++)
		{
			labels.addItem(series.get_Item(i).getName());
		}

		axisRenderer.setMinValue(0.0);
		axisRenderer.setMaxValue(series.size());
		axisRenderer.setMajorUnit(axisRenderer.calculateMajorUnit());
		axisRenderer.setMinorUnit(axisRenderer.getMajorUnit() / 2.0);
	}

	/**
	 * Copy hooks required by Struct; each returns the result of copy.
	 */
	@Override
	public Object Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo(Object t)
	{
		this.copyTo((ChartLabelPlacer) t);
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	/**
	 * Creates a new instance and runs copyTo into it.
	 */
	public ChartLabelPlacer copy()
	{
		ChartLabelPlacer d = new ChartLabelPlacer();
		this.copyTo(d);
		return d;
	}

	/**
	 * Nothing to transfer: the class has only static fields.
	 */
	public void copyTo(ChartLabelPlacer d)
	{
	}

	/**
	 * Null and objects that are not ChartLabelPlacer are unequal, the same reference is equal, and
	 * any other ChartLabelPlacer is equal through isEqual.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof ChartLabelPlacer))
		{
			return false;
		}

		return this.isEqual((ChartLabelPlacer) obj);
	}
}
