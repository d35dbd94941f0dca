/*
 * Draws the axes of a 3-D bar chart whose categories run up the front wall and whose values run
 * across it: axis lines, tick marks and text labels. Every line goes through
 * AxisRenderer.drawAxisLineClipped and every label through LabelDrawer.drawLabel, each with a
 * depth z. drawCategoryLabels draws the category lines and one label per category slot, then calls
 * drawDepthTicks with the crossing offset, so ticks appear at the left edge and again at the
 * crossing line. drawValueLabels draws the value axis line, a label at each major step, then calls
 * drawTickMarks. Each method reads geometry from the context's front wall and takes z from the
 * depth percent and gap depth of the first series' group; nothing is kept between calls.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.drawing.Rect;
import com.aspose.slides.internal.drawing.RectF;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing.TextBrush;
import com.aspose.slides.internal.paths.LinePath;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringHelper;

public class Bar3DRenderer
{
	/**
	 * Used only as the second argument of TypeHelper.castToInt when drawCategoryLabels turns the
	 * crossing distance into an int.
	 */
	private static final int SLOTS_NUMBER = 14;

	/**
	 * Draws ticks along the category axis, which runs vertically on the front wall, by stepping
	 * lineY from one end of the wall to the other. The outer loop runs once at the wall's left
	 * edge and, when wallDepthY is positive, a second time shifted right by wallDepthY;
	 * drawCategoryLabels passes its crossing offset here. A negative wallDepthY draws nothing.
	 */
	private static void drawDepthTicks(int wallDepthY, int categoryCount, AxisRenderer insertAxisRenderer)
	{
		ChartRenderContext2 context = insertAxisRenderer.getChartContext();

		WallRenderer wall = context.getFrontWall();
		IRotation3D rotation = context.getChart().getRotation3D();

		// Rotation, depth percent and gap depth are masked with 0xFFFF so they are read as
		// unsigned 16-bit values.
		float depthRotation = rotation.getRotationY() & 0xFFFF;
		float REVERSE_COEF = 1;

		float depthPercent = (rotation.getDepthPercents() & 0xFFFF) / 100f;

		// Depth is the slot span scaled by the depth percent, and the gap is that depth scaled by
		// the gap depth percent. For example, slot span 40, depth percent 100 and gap depth 150
		// give depth 40, gap 60 and z 100.
		float depth = context.getFrontWall().computeSlotSpan() * depthPercent;
		float gapSpace = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth() & 0xFFFF) / 100f * depth;

		// REVERSE_COEF is 1, so z is 0 when the Y rotation exceeds 180 and depth plus gap
		// otherwise.
		float z = (depthRotation > 180) ? REVERSE_COEF * 0 : depth + gapSpace;

		// Ticks are drawn only for a visible axis where at least one tick mark setting is not 2;
		// inside the loop each kind is then drawn or skipped on its own.
		if ((insertAxisRenderer.getAxis().getMajorTickMark() != 2
				|| insertAxisRenderer.getAxis().getMinorTickMark() != 2)
				&& insertAxisRenderer.getAxis().isVisible())
		{
			// Draw ticks

			Span wallSpan = new Span(context.getFrontWall().getInnerLeft(),
					context.getFrontWall().getInnerBottom());

			Span left = new Span();
			Span right = new Span();

			while (wallDepthY >= 0)
			{
				int majorTickMark = insertAxisRenderer.getAxis().getMajorTickMark();
				// Tick mark 0 draws both sides, 1 only the outer side, 3 only the inner side; any
				// other value, such as 2, draws neither.
				boolean outerTicksMajor = majorTickMark == 0 || majorTickMark == 1;
				boolean innerTicksMajor = majorTickMark == 0 || majorTickMark == 3;

				int minorTickMark = insertAxisRenderer.getAxis().getMinorTickMark();
				boolean outerTicksMinor = minorTickMark == 0 || minorTickMark == 1;
				boolean innerTicksMinor = minorTickMark == 0 || minorTickMark == 3;

				// The spans are rebuilt from wallSpan on each pass, so the X shift made at the end
				// of the first pass moves the whole second row. Reversed order starts at the top
				// of the wall and walks down; otherwise ticks start at the bottom and walk up.
				if (insertAxisRenderer.getAxis().isPlotOrderReversed())
				{
					left = new Span(wallSpan.getX(), wallSpan.getY()
							- wall.getHeight());
					right = new Span(wallSpan.getX(), wallSpan.getY());
				}
				else
				{
					left = new Span(wallSpan.getX(), wallSpan.getY());
					right = new Span(wallSpan.getX(), wallSpan.getY()
							- wall.getHeight());
				}

				// Signed distance per category, negative when walking up. For example, a 300 px
				// wall with 3 categories gives -100; with display step 1 major ticks fall at
				// bottom, bottom-100, -200 and -300, four ticks bounding three slots.
				float stepWidth = (right.getY() - left.getY()) / categoryCount;

				float lineX = left.getX();

				float lineY = left.getY();

				float val = AxisRenderHelper.getMajorTickLength(insertAxisRenderer.createTextBounds()
						.getHeight());

				// The test accepts lineY between the ends in either direction, and also when it
				// rounds to either end, so float drift from repeated additions does not drop the
				// last tick.
				while ((left.getY() <= lineY && lineY <= right.getY())
						|| (left.getY() >= lineY && lineY >= right.getY())
						|| MathUtil.round(lineY) == MathUtil.round(left.getY())
						|| MathUtil.round(lineY) == MathUtil.round(right.getY()))
				{
					if (outerTicksMajor)
					{
						LinePath tickOuterMajor = new LinePath();
						try
						{
							// Outer ticks run from the axis by val toward +X, inner ticks by val
							// toward -X.
							tickOuterMajor.addLine(lineX, lineY, lineX + val, lineY);
							insertAxisRenderer.drawAxisLineClipped(tickOuterMajor, 0, z);
						}
						finally
						{
							tickOuterMajor.dispose();
						}
					}
					if (innerTicksMajor)
					{
						LinePath tickInnerMajor = new LinePath();
						try
						{
							tickInnerMajor.addLine(lineX - val, lineY, lineX, lineY);
							insertAxisRenderer.drawAxisLineClipped(tickInnerMajor, 0, z);
						}
						finally
						{
							tickInnerMajor.dispose();
						}
					}

					// minor ticks lie half a step before each major tick
					float minorY = lineY - insertAxisRenderer.getDisplayStep() * stepWidth / 2;

					if ((left.getY() <= minorY && minorY <= right.getY())
							|| (left.getY() >= minorY && minorY >= right.getY())
							|| MathUtil.round(minorY) == MathUtil.round(left.getY())
							|| MathUtil.round(minorY) == MathUtil.round(right.getY()))
					{
						if (outerTicksMinor)
						{
							LinePath tickOuterMinor = new LinePath();
							try
							{
								tickOuterMinor.addLine(lineX, minorY, lineX + val, minorY);
								insertAxisRenderer.drawAxisLineClipped(tickOuterMinor, 0, z);
							}
							finally
							{
								tickOuterMinor.dispose();
							}
						}
						if (innerTicksMinor)
						{
							LinePath tickInnerMinor = new LinePath();
							try
							{
								tickInnerMinor.addLine(lineX - val, minorY, lineX, minorY);
								insertAxisRenderer.drawAxisLineClipped(tickInnerMinor, 0, z);
							}
							finally
							{
								tickInnerMinor.dispose();
							}
						}
					}

					// Advances by the display step in categories, so a display step of 2 puts a
					// major tick on every other category boundary.
					lineY += insertAxisRenderer.getDisplayStep() * stepWidth;
				}

				// the step is wider than the wall: only the half-step minor tick can still fit
				if (insertAxisRenderer.getDisplayStep() * stepWidth > right.getY() - left.getY())
				{
					// lineY now holds the first position past the far end; the minor tick half a
					// step back lies between the last major tick and that end, and the same range
					// test decides whether it is drawn.
					float minorY = lineY - insertAxisRenderer.getDisplayStep() * stepWidth / 2;

					if ((left.getY() <= minorY && minorY <= right.getY())
							|| (left.getY() >= minorY && minorY >= right.getY())
							|| MathUtil.round(minorY) == MathUtil.round(left.getY())
							|| MathUtil.round(minorY) == MathUtil.round(right.getY()))
					{
						if (outerTicksMinor)
						{
							LinePath tickOuterMinor = new LinePath();
							try
							{
								tickOuterMinor.addLine(lineX, minorY, lineX + val, minorY);
								insertAxisRenderer.drawAxisLineClipped(tickOuterMinor, 0, z);
							}
							finally
							{
								tickOuterMinor.dispose();
							}
						}
						if (innerTicksMinor)
						{
							LinePath tickInnerMinor = new LinePath();
							try
							{
								tickInnerMinor.addLine(lineX - val, minorY, lineX, minorY);
								insertAxisRenderer.drawAxisLineClipped(tickInnerMinor, 0, z);
							}
							finally
							{
								tickInnerMinor.dispose();
							}
						}
					}
				}

				// repeat once at the position shifted by wallDepthY
				if (wallDepthY > 0)
				{
					// Shifting wallSpan and zeroing wallDepthY makes the next pass the last one.
					wallSpan.setX(wallSpan.getX() + wallDepthY);
					wallDepthY = 0;
				}
				else
				{
					return;
				}
			}
		}
	}

	/**
	 * Draws the category axis on the front wall: a vertical line at the crossing position, a line
	 * along the left edge, one label per category slot to the left of the wall, then the depth
	 * ticks. It throws NotImplementedException for category axis type 1 before drawing, and after
	 * drawing when parent category levels exist and labels are shown.
	 */
	static void drawCategoryLabels(int categoryCount, AxisRenderer renderer,
			ChartRenderContext2 context)
	{
		IRotation3D rotation = context.getChart().getRotation3D();
		// The X rotation is not masked; it only decides whether the left edge line is drawn.
		float depthRotation = rotation.getRotationX();
		float REVERSE_COEF = 1;

		float depthRotationY = rotation.getRotationY() & 0xFFFF;
		float depthPercent = (rotation.getDepthPercents() & 0xFFFF) / 100f;
		float depth = context.getFrontWall().computeSlotSpan() * depthPercent;
		float gapSpace = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth() & 0xFFFF) / 100f * depth;
		// Same z rule as drawDepthTicks: 0 above 180 degrees of Y rotation, otherwise depth plus
		// gap.
		float z = (depthRotationY > 180) ? REVERSE_COEF * 0 : depth + gapSpace;

		if (renderer.getAxis().getCategoryAxisType() == 1)
		{
			throw new NotImplementedException("CategoryAxisType.Date is not implemented");
		}

		double mainCrossAt = context.getPrimaryCrossAxis().getCrossAt();
		double mainMax = context.getPrimaryCrossAxis().getMaxValue();
		double mainMin = context.getPrimaryCrossAxis().getMinValue();
		// Distance of the crossing value from the cross axis minimum, or from its maximum when
		// that axis is reversed.
		double countForMainCross = context.getPrimaryCrossAxis().getAxis().isPlotOrderReversed() ? mainMax - mainCrossAt : mainCrossAt - mainMin;
		float left = context.getFrontWall().getInnerLeft();
		float bottom = context.getFrontWall().getInnerBottom();
		float wallHeight = context.getFrontWall().getHeight();
		
		// Scales that distance to a pixel offset from the wall's left edge. For example, min 0,
		// max 100, crossing at 25 and a 400 px wall give 25 / 100 * 400 = 100 before the int
		// conversion.
		int coef = TypeHelper.castToInt(countForMainCross / (mainMax - mainMin) * context.getFrontWall().getWidth(), SLOTS_NUMBER);
		
		// draw the axis line at the crossing position
		if (coef != 0)
		{
			// A zero offset puts the crossing line on the left edge, so it is drawn only for a
			// nonzero coef.
			LinePath mainCategoryAxis = new LinePath();
			try
			{
				mainCategoryAxis.addLine(left + coef, bottom,
						left + coef, bottom - wallHeight);
				renderer.drawAxisLineClipped(
						mainCategoryAxis, 0, z);
			}
			finally
			{
				mainCategoryAxis.dispose();
			}
		}

		// draw the line along the left edge of the wall
		if (depthRotation >= 0)
		{
			// The left edge line is drawn only when the X rotation is zero or positive.
			LinePath mainCategoryAxis = new LinePath();
			try
			{
				mainCategoryAxis.addLine(left, bottom, left,
						bottom - wallHeight);
				renderer.drawAxisLineClipped(
						mainCategoryAxis, 0, z);
			}
			finally
			{
				mainCategoryAxis.dispose();
			}
		}

		// draw labels
		if (renderer.getAxis().getTickLabelPosition() == 2)
		{
			// Label position 2 moves the labels from the left edge to the crossing line.
			left += coef;
		}

		float offset = renderer.getAxisOffset();
		// Position 3 makes the loop below skip every label; for the others the labels are pushed
		// out past both tick lengths.
		if (renderer.getAxis().getTickLabelPosition() != 3)
		{
			float labelHeight = renderer.createTextBounds().getHeight();
			offset += AxisRenderHelper.getMajorTickLength(labelHeight) + AxisRenderHelper.getMinorTickLength(labelHeight);
		}

		// Label boxes are bottomMargin wide and end offset pixels left of the edge.
		float labelX = left - renderer.bottomMargin - offset;
		float step = wallHeight / categoryCount;
		List<CategoryGroupNode> categories = context.getCategories2();
		
		// Linked formatting takes its formats from the category nodes, so it applies only when
		// there is at least one.
		boolean linked = renderer.isNumberFormatLinked() && categories.size() > 0;
		for (int i = 0; i < categoryCount; i++)
		{
			// Centre of slot i. For example, a 300 px wall with 3 categories gives step 100 and
			// centres 50, 150 and 250 from the bottom, or from the top when reversed; subtracting
			// half of rightMargin centres a box of that height.
			double centerOffset = (double) (i * step) + step / 2;
			float labelY = (float) (renderer.getAxis().isPlotOrderReversed()
					? bottom - wallHeight + centerOffset
					: bottom - centerOffset)
					- renderer.rightMargin / 2;

			if (renderer.getAxis().getTickLabelPosition() == 3)
			{
				continue;
			}

			// Only every getTickLabelSpacing-th category gets a label, and only when pendingItems
			// holds a value at that index.
			if (i % renderer.getTickLabelSpacing() == 0 && i < renderer.pendingItems.size())
			{
				TextBrush textColor = renderer.createTextBrush().copy();
				String labelText;
				if (linked)
				{
					// When linked, the node's getLabel text serves as the number format and its
					// isCollapsed flag as the percent flag; an index past the node list falls back
					// to an empty format and false.
					String format = i < categories.size() ? categories.get_Item(i).getLabel() : StringHelper.EMPTY;
					boolean isPercent = i < categories.size() ? categories.get_Item(i).isCollapsed() : false;
					labelText = ChartLabelLayout.formatValue(renderer.pendingItems.get_Item(i),
							format, isPercent);
					// The brush returned by applyNegativeRedColor is copied into textColor, which
					// the label is then drawn with.
					ChartLabelLayout.applyNegativeRedColor(renderer.pendingItems.get_Item(i),
							format,
							textColor.copy()).copyTo(textColor);
				}
				else
				{
					// Unlinked labels are formatted by the axis settings and colored by the axis
					// number format.
					labelText = AxisRenderHelper.formatLabel(renderer.pendingItems.get_Item(i), renderer);
					ChartLabelLayout.applyNegativeRedColor(renderer.pendingItems.get_Item(i),
							renderer.getAxis().getNumberFormat(), textColor.copy())
							.copyTo(textColor);
				}
				// The box is rounded to whole pixels before drawing.
				LabelDrawer.drawLabel(RectF.fromRect(Rect.round(
						new RectF(labelX, labelY, renderer.bottomMargin, renderer.rightMargin).copy()))
						.copy(), labelText, renderer.getRotation(), renderer.getLayoutBox(),
						textColor.copy(), 2, 2,
						context, z);
			}
		}

		// Passing coef gives a second row of depth ticks at the crossing line when it lies right
		// of the left edge.
		drawDepthTicks(coef, categoryCount, renderer);
		// multi-level category labels are not supported
		List<CategoryGroupNode>[] parentCategoriesList = context.getCategoryLevels();
		// Checked after all labels and ticks are drawn, so the exception follows the drawing.
		if (parentCategoriesList != null && parentCategoriesList.length > 0 && categories.size() > 0 && renderer.getAxis().getTickLabelPosition() != 3)
		{
			throw new NotImplementedException("Not implemented parent labels rendering of 3-D Bar Chart");
		}
	}

	/**
	 * Draws the value axis across the front wall: the axis line, one label per major step and,
	 * through drawTickMarks, the tick marks. Nothing is drawn when the X rotation is negative.
	 */
	static void drawValueLabels(AxisRenderer insertAxisRenderer)
	{
		ChartRenderContext2 context = insertAxisRenderer.getChartContext();
		IRotation3D rotation = context.getChart().getRotation3D();
		float depthRotationX = rotation.getRotationX();

		if (depthRotationX < 0)
		{
			return;
		}

		float depthPercent = (rotation.getDepthPercents() & 0xFFFF) / 100f;
		float depth = context.getFrontWall().computeSlotSpan() * depthPercent;
		float gapSpace = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth() & 0xFFFF) / 100f * depth;

		// Unlike the category side, z here ignores the Y rotation.
		float z = depth + gapSpace;

		// For chart type 73 the first series' type is used instead, so the percent-stacked check
		// below sees that type.
		int chartType = (context.getChart().getType() == 73) ? context.getChart().getChartData().
			getSeries().get_Item(0).getType() : context.getChart().getType();

		Span left = new Span(context.getFrontWall().getInnerLeft(),
				context.getFrontWall().getInnerBottom());
		Span right = new Span(context.getFrontWall().getInnerLeft()
				+ context.getFrontWall().getWidth(), context.getFrontWall().getInnerBottom());

		// The line sits on the top edge when the primary axis is reversed or its cross type is 1,
		// otherwise on the bottom edge; drawTickMarks places its ticks by the same rule.
		if (insertAxisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed() ||
			insertAxisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() == 1)
		{
			LinePath mainValueAxis = new LinePath();
			try
			{
				mainValueAxis.addLine(left.getX(),
						left.getY() - context.getFrontWall().getHeight(),
						right.getX(),
						left.getY() - context.getFrontWall().getHeight());
				insertAxisRenderer.drawAxisLineClipped(mainValueAxis, 0, z);
			}
			finally
			{
				mainValueAxis.dispose();
			}
		}
		else
		{
			LinePath mainValueAxis = new LinePath();
			try
			{
				mainValueAxis.addLine(left.getX(), left.getY(), right.getX(),
						left.getY());
				insertAxisRenderer.drawAxisLineClipped(mainValueAxis, 0, z);
			}
			finally
			{
				mainValueAxis.dispose();
			}
		}

        // Format of the first point of the first series, used when the number format is linked.
        String valueFormat = ((DataPointFormatter) ((SeriesRenderer) insertAxisRenderer.getChartContext().getAllSeries().get_Item(0)).getPoints().get_Item(0)).getValueFormat();
        // Labels go below the bottom edge by one major tick length, or above the top edge by that
        // length plus the text height, on the same side as the axis line.
        float topValueY = !insertAxisRenderer.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed() &&
            insertAxisRenderer.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1 ?
            left.getY() + AxisRenderHelper.getMajorTickLength(insertAxisRenderer.createTextBounds().getHeight()) :
            left.getY() - context.getFrontWall().getHeight() - AxisRenderHelper.getMajorTickLength(insertAxisRenderer.createTextBounds().getHeight())
                - insertAxisRenderer.getTextInfo().getHeight();

		List<Object> labelList = insertAxisRenderer.pendingItems;

		// On logarithmic axes the bounds and step are compared in log scale, the same scale as the
		// pending values.
		double maxScaleValue = insertAxisRenderer.getAxis().isLogarithmic() ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMaxValue()) : insertAxisRenderer.getMaxValue();
		double minScaleValue = insertAxisRenderer.getAxis().isLogarithmic() ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMinValue()) : insertAxisRenderer.getMinValue();
		double axisStep = insertAxisRenderer.getAxis().isLogarithmic() ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMajorUnit()) : insertAxisRenderer.getMajorUnit();
		for (int i = 0; i < insertAxisRenderer.pendingItems.size(); i++)
		{
			double labelValue = TypeHelper.unbox(
				insertAxisRenderer.pendingItems.get_Item(i), double.class).doubleValue();
			double labelRealValue = insertAxisRenderer.getAxis().isLogarithmic() ? insertAxisRenderer.fromLogScale(labelValue) : labelValue;
			// A label is skipped when its distance to a neighbour differs from the major step:
			// from index 2 on it is compared with the previous value, at indices 0 and 1 with the
			// next. For example, values 0, 20, 40, 50 with step 20 drop 50, whose gap to 40 is 10.
			// The comparison is exact.
			if (i-1 > 0 && MathUtil.abs(AxisUtils.subtract(labelValue, TypeHelper.unbox(
				labelList.get_Item(i - 1), double.class).doubleValue())) != axisStep ||
				i-1 <= 0 && i+1 < labelList.size() && MathUtil.abs(AxisUtils.subtract(labelValue, TypeHelper.unbox(
					labelList.get_Item(i + 1), double.class).doubleValue())) != axisStep)
			{
				continue;
			}

			// Scale fraction times wall width. For example, value 25 on 0..100 across 400 px gives
			// 100, measured from the left end, or back from the right end when the axis is
			// reversed.
			float x = (float) (((labelValue) - minScaleValue)
					/ (maxScaleValue - minScaleValue) * context.getFrontWall().getWidth());
			float labelX = !insertAxisRenderer.getAxis().isPlotOrderReversed() ? left.getX() + x : right.getX() - x;

			if (insertAxisRenderer.getAxis().getTickLabelPosition() != 3)
			{
				float width = insertAxisRenderer.leftMargin;
				// Percent-stacked values are divided by 100 and shown as 0% in a box twice as
				// wide, and valueFormat keeps 0% for later labels. Other linear axes apply the
				// value multiplier; log values already come back through fromLogScale.
				if (ChartTypeCharacterizer.isPercentStacked(chartType))
				{
					labelRealValue = labelRealValue / 100;
					width = 2 * insertAxisRenderer.leftMargin;
					valueFormat = "0%";
				}
				else if (!insertAxisRenderer.getAxis().isLogarithmic())
				{
					labelRealValue = labelRealValue * AxisRenderHelper.getValueMultiplier(insertAxisRenderer);
				}

				TextBrush textColor = insertAxisRenderer.createTextBrush().copy();

				String labelText;
				// Linked labels use the series' value format instead of the axis number format.
				if (insertAxisRenderer.isNumberFormatLinked())
				{
					labelText =
						ChartLabelLayout.formatValue(labelRealValue, valueFormat, false);
					ChartLabelLayout.applyNegativeRedColor(labelRealValue,
						valueFormat, textColor.copy()).copyTo(textColor);
				}
				else
				{
					labelText = AxisRenderHelper.formatLabel(labelRealValue, insertAxisRenderer);
					ChartLabelLayout.applyNegativeRedColor(labelRealValue, insertAxisRenderer.getAxis().getNumberFormat(), textColor.copy()).copyTo(textColor);
				}

				// The box is width wide and centred on labelX, topMargin high, and rounded to
				// whole pixels.
				LabelDrawer.drawLabel(RectF.fromRect(Rect.round(
						new RectF(labelX - width / 2, topValueY, width,
								insertAxisRenderer.topMargin).copy())).copy(), labelText, insertAxisRenderer
						.getRotation(), insertAxisRenderer.getLayoutBox(), textColor.copy(),
						1, 1, context, z);
			}
		}

		// Ticks are drawn after the labels, from the same axis settings.
		drawTickMarks(insertAxisRenderer);
	}

	/**
	 * Draws major and then minor ticks along the value axis line, each set walking from l toward r
	 * by its unit converted to pixels through scaleStep. Returns at once for an invisible axis.
	 */
	private static void drawTickMarks(AxisRenderer insertAxisRenderer)
	{
		if (!insertAxisRenderer.getAxis().isVisible())
		{
			return;
		}

		ChartRenderContext2 context = insertAxisRenderer.getChartContext();
		IRotation3D rotation = context.getChart().getRotation3D();

		float depthPercent = (rotation.getDepthPercents() & 0xFFFF) / 100f;
		float depth = context.getFrontWall().computeSlotSpan() * depthPercent;
		float gapSpace = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth() & 0xFFFF) / 100f * depth;

		float z = depth + gapSpace;

		// The ticks follow the axis line, which sits on the top edge for a reversed primary axis
		// or cross type 1.
		float axisY = (context.getPrimaryAxis().getAxis().isPlotOrderReversed()
				|| context.getPrimaryAxis().getAxis().getCrossType() == 1)
				? context.getFrontWall().getInnerBottom() - context.getFrontWall().getHeight()
				: context.getFrontWall().getInnerBottom();

		Span left = new Span(context.getFrontWall().getInnerLeft(), axisY);
		Span right = new Span(context.getFrontWall().getInnerLeft()
				+ context.getFrontWall().getWidth(), axisY);

		Span l = new Span();
		Span r = new Span();

		// l is where the walk starts: the left end normally, the right end when this axis is
		// reversed.
		if (!insertAxisRenderer.getAxis().isPlotOrderReversed())
		{
			left.copyTo(l);
			right.copyTo(r);
		}
		else
		{
			right.copyTo(l);
			left.copyTo(r);
		}

		// Pixels per value unit, which is negative when reversed, so currentX walks from l toward
		// r either way. For example, a 400 px width over 0..100 gives 4 px; a major unit of 20
		// then spaces ticks 80 px apart.
		// On logarithmic axes the bounds and units are converted to log scale, as for the labels.
		boolean logarithmic = insertAxisRenderer.getAxis().isLogarithmic();
		float scaleStep = (float) ((r.getX() - l.getX())
				/ ((logarithmic ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMaxValue()) : insertAxisRenderer.getMaxValue())
				- (logarithmic ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMinValue()) : insertAxisRenderer.getMinValue())));

		if (insertAxisRenderer.getAxis().getMajorTickMark() != 2)
		{
			// Draw major tick

			int majorTickMark = insertAxisRenderer.getAxis().getMajorTickMark();
			// Same codes as on the category axis: 0 both sides, 1 outer only, 3 inner only.
			boolean outerTicks = majorTickMark == 0 || majorTickMark == 1;
			boolean innerTicks = majorTickMark == 0 || majorTickMark == 3;

			float currentX = l.getX();
			float currentY = l.getY();

			float val = AxisRenderHelper.getMajorTickLength(insertAxisRenderer.createTextBounds().getHeight());

			// Same range test as for the category ticks, with the rounding check keeping the end
			// tick despite float drift.
			while ((l.getX() <= currentX && currentX <= r.getX())
					|| (l.getX() >= currentX && currentX >= r.getX())
					|| MathUtil.round(currentX) == MathUtil.round(l.getX())
					|| MathUtil.round(currentX) == MathUtil.round(r.getX()))
			{
				if (outerTicks)
				{
					LinePath tickOuterMajor = new LinePath();
					try
					{
						// Outer ticks rise by val from the axis line, toward smaller Y; inner
						// ticks drop by val.
						tickOuterMajor.addLine(currentX, currentY - val, currentX, currentY);
						insertAxisRenderer.drawAxisLineClipped(tickOuterMajor, 0, z);
					}
					finally
					{
						tickOuterMajor.dispose();
					}
				}
				if (innerTicks)
				{
					LinePath tickInnerMajor = new LinePath();
					try
					{
						tickInnerMajor.addLine(currentX, currentY, currentX, currentY + val);
						insertAxisRenderer.drawAxisLineClipped(tickInnerMajor, 0, z);
					}
					finally
					{
						tickInnerMajor.dispose();
					}
				}

				// With 4 px per unit and a major unit of 20, this adds 80 px per tick; reversed
				// axes add a negative amount.
				currentX += (float) (logarithmic ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMajorUnit())
						: insertAxisRenderer.getMajorUnit()) * scaleStep;
			}
		}

		if (insertAxisRenderer.getAxis().getMinorTickMark() != 2)
		{
			// Draw minor tick

			int minorTickMark = insertAxisRenderer.getAxis().getMinorTickMark();
			boolean outerTicks = minorTickMark == 0 || minorTickMark == 1;
			boolean innerTicks = minorTickMark == 0 || minorTickMark == 3;

			// Minor ticks also start at l, so they fall on every major position as well as between
			// them.
			float currentX = l.getX();
			float currentY = l.getY();

			float val = AxisRenderHelper.getMinorTickLength(insertAxisRenderer.createTextBounds().getHeight());

			while ((l.getX() <= currentX && currentX <= r.getX())
					|| (l.getX() >= currentX && currentX >= r.getX())
					|| MathUtil.round(currentX) == MathUtil.round(l.getX())
					|| MathUtil.round(currentX) == MathUtil.round(r.getX()))
			{
				if (outerTicks)
				{
					LinePath tickOuterMinor = new LinePath();
					try
					{
						tickOuterMinor.addLine(currentX, currentY - val, currentX, currentY);
						insertAxisRenderer.drawAxisLineClipped(tickOuterMinor, 0, z);
					}
					finally
					{
						tickOuterMinor.dispose();
					}
				}
				if (innerTicks)
				{
					LinePath tickInnerMinor = new LinePath();
					try
					{
						tickInnerMinor.addLine(currentX, currentY, currentX, currentY + val);
						insertAxisRenderer.drawAxisLineClipped(tickInnerMinor, 0, z);
					}
					finally
					{
						tickInnerMinor.dispose();
					}
				}

				// Advances by the minor unit, converted to log scale on logarithmic axes like the
				// major unit.
				currentX += (float) (logarithmic ? insertAxisRenderer.toLogScale(insertAxisRenderer.getMinorUnit())
						: insertAxisRenderer.getMinorUnit()) * scaleStep;
			}
		}
	}

}
