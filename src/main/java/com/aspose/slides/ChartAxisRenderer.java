/*
 * Draws chart axes on the front wall, using the chart's 3-D rotation and depth settings: category
 * labels and ticks along the wall's inner bottom edge, value labels and ticks along its left edge,
 * and series labels spread across the depth. The three package-level entry points read wall
 * geometry and the primary cross axis from ChartRenderContext2, and read axis settings and the
 * pending label items from AxisRenderer. They pass each label to LabelDrawer and each tick segment
 * to drawAxisLineClipped, together with a depth. The private tick helpers are called after the
 * labels are placed. Several layouts the code does not handle throw NotImplementedException
 * instead of drawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Rectangle;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.LinePath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Holds only static routines with no fields, so every input comes in through the parameters and
 * the two context objects.
 */
public class ChartAxisRenderer {

	/**
	 * Draws horizontal minor ticks at fixed x, walking from one end of the y1..y2 span to the
	 * other in steps of the minor unit scaled to pixels. A tick mark value of 2, or a hidden axis,
	 * draws nothing.
	 */
	private static void drawMinorTickMarks(float x, float y1, float y2,
			AxisRenderer axisRenderContext, float depth,
			GeometryMath labelBox) {
		if ((axisRenderContext.getAxis().getMinorTickMark() == 2)
				|| !axisRenderContext.getAxis().isVisible())
			return;
		ChartRenderContext2 renderContext = axisRenderContext
				.getChartContext();

		// Tick side selection: value 0 keeps both flags true (both sides); values 1 and 3 pick one
		// side depending on whether x lies left or right of the wall centre; any other value
		// clears both flags.
		boolean insideLHS = true;
		boolean outside = false;
		switch (axisRenderContext.getAxis().getMinorTickMark()) {
		case 0:
			outside = true;
			break;

		case 1:
			if (!(x > renderContext.getFrontWall().getCenterX())) {
				insideLHS = false;
				outside = true;
			}
			break;

		case 3:
			if (x > renderContext.getFrontWall().getCenterX()) {
				insideLHS = false;
				outside = true;
			}
			break;

		default:
			insideLHS = false;
		}

		// Pixel step is minorUnit as a fraction of the value range, times the span; e.g. minor
		// unit 5 over range 0..100 on a 200 px span gives 10 px.
		double diff = y2 - y1;
		float step = (float) (axisRenderContext.getMinorUnit()
				/ (axisRenderContext.getMaxValue() - axisRenderContext
						.getMinValue()) * diff);
		float current;
		// With normal plot order the walk starts at y2 and the negated step moves it toward y1;
		// reversed order starts at y1 and moves down.
		if (!axisRenderContext.getAxis().isPlotOrderReversed()) {
			step = -step;
			current = y2;
		} else {
			current = y1;
		}
		float offset = AxisMeasurer.getMinorTickLength(axisRenderContext
				.createTextBounds().getLabelSize());
		// A do-while, so the first tick at the starting end is drawn before the range test; the
		// loop stops once current passes either end.
		do {
			// The outside flag draws from x to the right by the tick length; insideLHS draws to
			// the left of x.
			if (outside) {
				LinePath lineP = new LinePath();
				try {
					lineP.addLine(x, current, x + offset, current);
					axisRenderContext.drawAxisLineClipped(lineP, 0.0F, depth);
				} finally {
					lineP.dispose();
				}

			}

			if (insideLHS) {
				LinePath lineP = new LinePath();
				try {
					lineP.addLine(x - offset, current, x, current);
					axisRenderContext.drawAxisLineClipped(lineP, 0.0F, depth);
				} finally {
					lineP.dispose();
				}

			}

			current += step;
		} while ((y1 <= current) && (current <= y2));
	}

	/**
	 * Draws one horizontal major tick at (x, y), choosing the side or sides with the same switch
	 * as the minor ticks, with the major tick length.
	 */
	private static void drawMajorTickMarks(float x, float y,
			AxisRenderer axisRenderContext, float depth) {
		if ((axisRenderContext.getAxis().getMajorTickMark() == 2)
				|| !axisRenderContext.getAxis().isVisible())
			return;
		ChartRenderContext2 renderContext = axisRenderContext
				.getChartContext();

		boolean insideLHS = true;
		boolean outside = false;
		switch (axisRenderContext.getAxis().getMajorTickMark()) {
		case 0:
			outside = true;
			break;

		case 1:
			if (!(x > renderContext.getFrontWall().getCenterX())) {
				insideLHS = false;
				outside = true;
			}
			break;

		case 3:
			if (x > renderContext.getFrontWall().getCenterX()) {
				insideLHS = false;
				outside = true;
			}
			break;

		default:
			insideLHS = false;
		}

		float offset = AxisMeasurer.getMajorTickLength(axisRenderContext
				.createTextBounds().getLabelSize());

		if (outside) {
			LinePath lineP = new LinePath();
			try {
				lineP.addLine(x, y, x + offset, y);
				axisRenderContext.drawAxisLineClipped(lineP, 0.0F, depth);
			} finally {
				lineP.dispose();
			}

		}

		if (insideLHS) {
			LinePath lineP = new LinePath();
			try {
				lineP.addLine(x - offset, y, x, y);
				axisRenderContext.drawAxisLineClipped(lineP, 0.0F, depth);
			} finally {
				lineP.dispose();
			}

		}
	}

	/**
	 * Draws vertical ticks along the inner bottom edge of the front wall, one major tick per
	 * display step of category cells. Once the walk passes the axis end, it draws minor ticks
	 * offset by half a display step.
	 */
	private static void drawDepthTickMarks(int index,
			int fullNumberOfAxisSteps, AxisRenderer axisRenderContext,
			float depth, GeometryMath labelBox) {
		ChartRenderContext2 renderContext = axisRenderContext
				.getChartContext();

		// Nothing is drawn when both major and minor tick marks are value 2 or the axis is hidden.
		if (((axisRenderContext.getAxis().getMajorTickMark() == 2) && 
			(axisRenderContext.getAxis().getMinorTickMark() == 2)) || 
			!axisRenderContext.getAxis().isVisible()) {
			return;
		}
		float rotateX = renderContext.getChart().getRotation3D()
				.getRotationX();

		float majorTickLength = AxisMeasurer
				.getMajorTickLength(axisRenderContext
						.createTextBounds().getLabelSize());
		float minorTickLength = AxisMeasurer
				.getMinorTickLength(axisRenderContext
						.createTextBounds().getLabelSize());

		// Between-categories layout, which is also forced when the chart has a data table, gives
		// one cell per category. Otherwise categories sit on the tick positions and there is one
		// interval fewer.
		boolean betweenCategories = axisRenderContext
				.isAxisBetweenCategories()
				|| axisRenderContext.getChartContext().getChart()
						.hasDataTable();
		Span.ZERO.roundedValue();

		// Axis kind 4 is rejected before any geometry is computed.
		if (axisRenderContext
				.getAxisKind() == 4)
			throw new NotImplementedException(
					"axisRenderContext.AxisType == ChartAxisType.Series");

		Span origin = new Span(renderContext.getFrontWall()
				.getInnerLeft(), renderContext.getFrontWall()
				.getInnerBottom());

		// E.g. 4 categories give 4 steps between categories or 3 on the ticks; a single on-tick
		// category is raised to 1 step so the division below has a non-zero divisor.
		int totalSteps = betweenCategories ? fullNumberOfAxisSteps
				: fullNumberOfAxisSteps - 1;
		if (!betweenCategories && totalSteps == 0)
			totalSteps = 1;
		// With a negative x rotation, a positive index is folded into origin's y and reset to 0,
		// so the outer loop runs only once.
		if ((rotateX < 0.0F) && (index > 0)) {
			origin.setY(origin.getY() - index);
			index = 0;
		}

		Span axisStart = new Span();
		Span axisEnd = new Span();
		boolean showBefore = false;
		boolean showAfter = false;

		// Reversed plot order swaps the ends, so cellStepX becomes negative and the walk runs
		// right to left along the same edge.
		if (!axisRenderContext.getAxis().isPlotOrderReversed()) {
			axisStart = new Span(renderContext.getFrontWall()
					.getInnerLeft(), renderContext
					.getFrontWall().getInnerBottom());
			axisEnd = new Span(
					renderContext.getFrontWall().getInnerLeft()
							+ renderContext.getFrontWall().getWidth(),
					renderContext.getFrontWall().getInnerBottom());
		} else {
			axisStart = new Span(
					renderContext.getFrontWall().getInnerLeft()
							+ renderContext.getFrontWall().getWidth(),
					renderContext.getFrontWall().getInnerBottom());
			axisEnd = new Span(renderContext.getFrontWall()
					.getInnerLeft(), renderContext
					.getFrontWall().getInnerBottom());
		}
		// E.g. a 300 px wide wall with 4 steps gives cellStepX 75; both ends share the same y, so
		// cellStepY is 0 here.
		float cellStepX = (axisEnd.getX() - axisStart.getX())
				/ totalSteps;
		float cellStepY = (axisEnd.getY() - axisStart.getY())
				/ totalSteps;

		// A zero-size step in both directions means a zero-width wall; returning here keeps the
		// walk below from making no progress.
		if ((cellStepX == 0.0F) && (cellStepY == 0.0F))
			return;

		depthLoop: while (index >= 0) {
			// Major tick sides: value 0 draws above and below; values 1 and 3 pick above or below,
			// swapping with the sign of the x rotation; any other value draws none.
			switch (axisRenderContext.getAxis().getMajorTickMark()) {
			case 0:
				showBefore = true;
				showAfter = true;
				break;

			case 1:
				if (rotateX >= 0.0F) {
					showBefore = true;
					showAfter = false;
				} else {
					showBefore = false;
					showAfter = true;
				}

				break;

			case 3:
				if (rotateX >= 0.0F) {
					showBefore = false;
					showAfter = true;
				} else {
					showBefore = true;
					showAfter = false;
				}

				break;

			default:
				showBefore = false;
				showAfter = false;
			}

			float posX = axisStart.getX();
			float posY = axisStart.getY();
			// Major ticks are drawn until the position leaves the axis; the minor ticks
			// follow, after which the walk either restarts once or ends.
			while (true)
			{
				// True only when posX lies outside the start..end range in either direction and
				// does not round to either end. Rounding keeps a position that drifts past an end
				// through float addition counted as on the axis.
				if ((!(axisStart.getX() <= posX) || !(posX <= axisEnd.getX())) && (!(axisStart.getX() >= posX) || !(posX >= axisEnd.getX()))
						&& (MathUtil.roundHalfEven(posX) != MathUtil
								.roundHalfEven(axisStart.getX()))
						&& (MathUtil.roundHalfEven(posX) != MathUtil
								.roundHalfEven(axisEnd.getX())))
				{
					boolean before = false;
					boolean after = false;
					// No default branch: tick mark values other than 0, 1 and 3 leave both minor
					// flags false, so the minor walk draws nothing but still runs to its exit.
					switch (axisRenderContext.getAxis().getMinorTickMark()) {
					case 0:
						before = true;
						after = true;
						break;

					case 1:
						if (rotateX >= 0.0F) {
							before = true;
							after = false;
						} else {
							before = false;
							after = true;
						}

						break;

					case 3:
						if (rotateX >= 0.0F) {
							before = false;
							after = true;
						} else {
							before = true;
							after = false;
						}

						break;
					}

					// Minor ticks start half a display step past the axis start, midway between
					// major positions; e.g. a display step of 1 and a 75 px cell puts the first at
					// start + 37.5.
					float msX = axisStart.getX() + axisRenderContext.getDisplayStep() * cellStepX / 2.0F;
					float msY = axisStart.getY() + axisRenderContext.getDisplayStep() * cellStepY / 2.0F;
					while (true) {
						if ((!(axisStart.getX() <= msX) || !(msX <= axisEnd.getX())) && (!(axisStart.getX() >= msX) || !(msX >= axisEnd.getX()))
								&& (MathUtil.roundHalfEven(msX) != MathUtil
										.roundHalfEven(axisStart.getX()))
								&& (MathUtil.roundHalfEven(msX) != MathUtil
										.roundHalfEven(axisEnd.getX()))) {
							// When the minor walk leaves the axis, a pending positive index is
							// folded into origin and the whole depth loop restarts; otherwise the
							// method ends here.
							if (index > 0) {
								origin.setY(origin.getY() - index);
								index = 0;
								continue depthLoop;
							}
							return;
						}
						if (before) {
							LinePath lineP = new LinePath();
							try {
								lineP.addLine(msX, msY - minorTickLength, msX, msY);
								axisRenderContext.drawAxisLineClipped(lineP, 0.0F, depth);
							} finally {
								lineP.dispose();
							}
						}

						if (after) {
							LinePath lineP = new LinePath();
							try {
								lineP.addLine(msX, msY, msX, msY + minorTickLength);
								axisRenderContext.drawAxisLineClipped(lineP, 0.0F, depth);
							} finally {
								lineP.dispose();
							}
						}

						// When major marks are value 2, a minor-length tick is also drawn one half
						// step further, at the spot a major tick would use. The position is then
						// restored before the regular advance.
						if (axisRenderContext.getAxis().getMajorTickMark() == 2) {
							float mmsX = msX + axisRenderContext.getDisplayStep() * cellStepX / 2.0F;
							float mmsY = msY + axisRenderContext.getDisplayStep() * cellStepY / 2.0F;
							// The y test passes whenever start and end share a y, which holds for
							// the bottom-edge ends built above.
							if ((axisStart.getY() <= mmsY && mmsY <= axisEnd.getY())
									|| (axisStart.getY() >= mmsY && mmsY >= axisEnd.getY())
									|| (MathUtil.roundHalfEven(mmsY) == MathUtil
											.roundHalfEven(axisStart.getY()))
									|| (MathUtil.roundHalfEven(mmsY) == MathUtil
											.roundHalfEven(axisEnd.getY())))
							{
								if (before) {
									LinePath lineP = new LinePath();
									try {
										lineP.addLine(mmsX, mmsY - minorTickLength,
												mmsX, mmsY);
										axisRenderContext.drawAxisLineClipped(lineP,
												0.0F, depth);
									} finally {
										lineP.dispose();
									}

								}

								if (after) {
									LinePath lineP = new LinePath();
									try {
										lineP.addLine(mmsX, mmsY, mmsX, mmsY
												+ minorTickLength);
										axisRenderContext.drawAxisLineClipped(lineP,
												0.0F, depth);
									} finally {
										lineP.dispose();
									}

								}
							}

							msX = mmsX - axisRenderContext.getDisplayStep() * cellStepX / 2.0F;
							msY = mmsY - axisRenderContext.getDisplayStep() * cellStepY / 2.0F;
						}

						msX += axisRenderContext.getDisplayStep() * cellStepX;
						msY += axisRenderContext.getDisplayStep() * cellStepY;
					}

				}

				if (showBefore) {
					LinePath lineP = new LinePath();
					try {
						lineP
								.addLine(posX, posY - majorTickLength, posX,
										posY);
						axisRenderContext.drawAxisLineClipped(lineP, 0.0F,
								depth);
					} finally {
						lineP.dispose();
					}

				}

				if (showAfter) {
					LinePath lineP = new LinePath();
					try {
						lineP.addLine(posX, posY, posX, posY
								+ majorTickLength);
						axisRenderContext.drawAxisLineClipped(lineP, 0.0F,
								depth);
					} finally {
						lineP.dispose();
					}

				}

				// Major positions advance by displayStep whole cells, so a display step of 2 skips
				// every other cell boundary.
				posX = axisRenderContext.getDisplayStep() * cellStepX + posX;
				posY += axisRenderContext.getDisplayStep() * cellStepY;
			}
		}
	}

	/**
	 * Draws the category axis line, its labels and its tick marks, then the multi-level category
	 * labels below them. Only a crossing offset of 0, between-categories placement and label
	 * rotations of 0, 90 or -90 are handled.
	 */
	static void drawCategoryAxis(int count, Rectangle availableBox,
			boolean isDataOnSeparateAxis, AxisRenderer axisRenderContext,
			ChartRenderContext2 renderContext) {
		IRotation3D rotation3D = renderContext.getChart().getRotation3D();
		float rotateX = rotation3D.getRotationX();
		// Depth values are read as unsigned 16-bit percentages; e.g. slot span 40 at 100 % gives
		// depth 40, and a 150 % gap depth adds 60, so fullDepth is 100.
		float depth = renderContext.getFrontWall().computeSlotSpan()
				* ((rotation3D.getDepthPercents() & 0xffff) / 100.0F);
		float gapDepth = (renderContext.getChart().getChartData()
				.getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth() & 0xffff)
				/ 100.0F * depth;

		WallRenderer wall = renderContext.getFrontWall();
		GeometryMath wallLabelsRectangle = new GeometryMath(wall
				.getInnerLeft(), wall.getInnerBottom(), wall.getWidth(),
				wall.getHeight());
		float fullDepth = depth + gapDepth;

		if (axisRenderContext.getAxis().getCategoryAxisType() == 1)
			throw new NotImplementedException(
					"CategoryAxisType.Date is not implemented");

		Span ptBottomLeft = new Span(renderContext.getFrontWall().getInnerLeft(),
				renderContext.getFrontWall().getInnerBottom());
		Span ptBottomRight = new Span(renderContext.getFrontWall().getInnerLeft()
				+ renderContext.getFrontWall().getWidth(), renderContext.getFrontWall().getInnerBottom());

		double maxValue = renderContext.getPrimaryCrossAxis()
				.getEffectiveMaxValue();
		double minValue = renderContext.getPrimaryCrossAxis()
				.getEffectiveMinValue();
		double crossAt = renderContext.getPrimaryCrossAxis()
				.getEffectiveCrossAt();
		boolean crossAtEqualsMin = renderContext
				.getPrimaryCrossAxis().getMinValue() == renderContext
				.getPrimaryCrossAxis().getCrossAt();
		// Pixel distance of the cross point from the minimum, or from the maximum when the cross
		// axis is reversed, as a fraction of the wall height. E.g. crossAt equal to minValue gives
		// 0; anything that converts to a non-zero integer is rejected below.
		int crossOffset = TypeHelper
				.toInt(((renderContext.getPrimaryCrossAxis().getAxis()
						.isPlotOrderReversed() ? maxValue - crossAt : crossAt
						- minValue) / (maxValue - minValue))
						* renderContext.getFrontWall().getHeight(), 14);

		if (crossOffset != 0) {
			throw new NotImplementedException(
					"Not implemeted rendering of Axis Category crossAt!=0");
		}

		// The axis line is drawn only when the chart is not tilted to a negative x rotation.
		if (rotateX >= 0.0F) {
			LinePath path = new LinePath();
			try {
				path.addLine(wall.getInnerLeft(), wall.getInnerBottom(),
						wall.getInnerLeft() + wall.getWidth(), wall
								.getInnerBottom());
				axisRenderContext.drawAxisLineClipped(path, 0.0F, fullDepth);
			} finally {
				path.dispose();
			}

		}

		// crossOffset is already known to be 0 here, so these subtractions leave both corner
		// points on the inner bottom edge.
		if (axisRenderContext.getAxis().getTickLabelPosition() == 2) {
			ptBottomLeft.setY(ptBottomLeft.getY() - crossOffset);
			ptBottomRight
					.setY(ptBottomRight.getY() - crossOffset);
		}

		List<CategoryGroupNode> nodes = renderContext.getCategories2();
		float offset = axisRenderContext.getAxisOffset();
		// Labels are pushed below the axis by both tick lengths unless tick label position is 3,
		// which hides labels and is skipped in the loop below.
		if (axisRenderContext.getAxis().getTickLabelPosition() != 3) {
			float labelSize = axisRenderContext.createTextBounds()
					.getLabelSize();

			offset += AxisMeasurer.getMajorTickLength(labelSize)
					+ AxisMeasurer.getMinorTickLength(labelSize);
		}

		boolean betweenCategories = axisRenderContext
				.isAxisBetweenCategories()
				|| renderContext.getChart().hasDataTable();
		int fullNumberOfAxisSteps = betweenCategories ? count
				: count - 1;
		if (!betweenCategories && fullNumberOfAxisSteps == 0) {
			fullNumberOfAxisSteps = 1;
		}

		Span origin = new Span(renderContext.getFrontWall().getInnerLeft(),
				renderContext.getFrontWall().getInnerBottom());
		// E.g. a 300 px wide wall with 4 categories between ticks gives 75 px cells; label n spans
		// n*75 to (n+1)*75.
		float cellStep = wallLabelsRectangle.getWidth()
				/ fullNumberOfAxisSteps;
		for (int n = 0; n < count; ++n) {
			// n fixes the on-screen slot while index picks the item, so reversed plot order lays
			// the items out right to left.
			int index = axisRenderContext.getAxis().isPlotOrderReversed() ? count - 1 - n : n;
			String label = StringUtil.EMPTY;
			com.aspose.slides.internal.fn.TextFormat labelColor = axisRenderContext.createTextBrush().getTextFormat();
			// Items past the end of pendingItems keep an empty label but still get a label box.
			if (index < axisRenderContext.pendingItems.size()) {
				label = AxisMeasurer.formatAxisLabel(axisRenderContext.pendingItems.get_Item(index), axisRenderContext);

				ChartLabelLayout.applyNegativeRedColor(axisRenderContext.pendingItems.get_Item(index), axisRenderContext.getAxis().getNumberFormat(), labelColor.getTextFormat()).applyTo(labelColor);

				// With a linked number format, the category node at the same index supplies the
				// format string and collapsed flag. Missing nodes fall back to an empty format and
				// false.
				if (axisRenderContext.isNumberFormatLinked()
						&& (nodes.size() > 0)) {
					String nodeFormat = (index < nodes.size()) ? nodes.get_Item(index).getLabel() : StringUtil.EMPTY;
					boolean nodeCollapsed = (index < nodes.size()) ? nodes.get_Item(index).isCollapsed()
							: false;
					label = ChartLabelLayout.formatValue(axisRenderContext.pendingItems.get_Item(index), nodeFormat, nodeCollapsed);
					ChartLabelLayout.applyNegativeRedColor(axisRenderContext.pendingItems.get_Item(index), nodeFormat, labelColor.getTextFormat()).applyTo(labelColor);
				}
			}

			// Formatting and colour are computed before this check, so hidden or spaced-out items
			// are skipped only afterwards; e.g. spacing 2 keeps indexes 0, 2, 4.
			if ((axisRenderContext.getAxis().getTickLabelPosition() == 3)
					|| (index % axisRenderContext.getTickLabelSpacing() != 0)) {
				continue;
			}
			GeometryMath labelBox = new GeometryMath(0.0F, 0.0F, 0.0F, 0.0F);

			if (betweenCategories) {
				if (rotateX >= 0.0F) {
					// When cellStep is negative the box's left edge is taken from slot n+1, so the
					// box still starts at its smaller x.
					labelBox.setLeft(origin.getX() + (cellStep < 0.0F ? (float) (n + 1) : n) * cellStep);
					labelBox.setTop(origin.getY() + offset);
					labelBox.setWidth(MathUtil.abs(cellStep));
					labelBox.setHeight(axisRenderContext.rightMargin);
				} else if ((rotateX < 0.0F)
						&& (!crossAtEqualsMin)
						&& (axisRenderContext.getAxis()
								.getTickLabelPosition() == 2)) {
					labelBox.setLeft((cellStep > 0.0F) ? origin.getX() + n * cellStep : (n + 1) * cellStep
							+ origin.getX());
					labelBox.setTop(origin.getY() - axisRenderContext.rightMargin - offset);
					labelBox.setWidth(MathUtil.abs(cellStep));
					labelBox.setHeight(axisRenderContext.rightMargin);
				}
			} else {
				throw new NotImplementedException(
						"Not Implemented rendering of Bar Axis Categories");
			}

			if ((axisRenderContext.getRotation() == 0)
					|| (axisRenderContext.getRotation() == 90)
					|| (axisRenderContext.getRotation() == -90)) {
				LabelDrawer.drawLabel(GeometryMath.fromRectangle(Rectangle.normalize(labelBox.copy())).copy(), label,
						axisRenderContext.getRotation(), axisRenderContext.getLayoutBox(),
						labelColor.getTextFormat(), 1, 2, renderContext, fullDepth);
			} else {
				throw new NotImplementedException(
						"Not Implemented rendering of rotated label");
			}
		}

		// crossOffset is 0 at this point, so the depth ticks get index 0 and the full category
		// count as their step count.
		drawDepthTickMarks(crossOffset, count, axisRenderContext, fullDepth,
				wallLabelsRectangle.copy());

		List<CategoryGroupNode>[] levels = renderContext.getCategoryLevels();
		// Holds a y coordinate, the bottom edge, despite its name; it feeds the top of the level
		// labels.
		float left = ptBottomLeft.getY();
		// Level labels need at least one level, at least one category node and visible tick
		// labels.
		if ((levels == null) || (levels.length <= 0) || (nodes.size() <= 0)
				|| (axisRenderContext.getAxis().getTickLabelPosition() == 3)) {
			return;
		}

		float catLabelLeft = !axisRenderContext.getAxis()
				.isPlotOrderReversed() ? ptBottomLeft.getX() : ptBottomRight
				.getX();

		// Level labels start below all level rows: one offset per level plus one, past the bottom
		// edge and the top margin.
		float catLabelTop = (levels.length + 1) * offset + left
				+ axisRenderContext.topMargin;
		if (ptBottomLeft.getY() == ptBottomRight.getY()) {
			AxisMeasurer.drawCategoryLevels(levels, catLabelLeft,
					catLabelTop, offset, false, cellStep, 1, left,
					availableBox.copy(), isDataOnSeparateAxis,
					axisRenderContext);
		}
	}

	/**
	 * Draws the vertical value axis line, a label and major tick for each spaced item in
	 * pendingItems, and then minor ticks over the full wall height.
	 */
	static void drawValueAxisLabels(AxisRenderer axisRenderContext,
			ChartRenderContext2 renderContext) {
		IRotation3D rotation3D = renderContext.getChart().getRotation3D();

		int rotateY = rotation3D.getRotationY() & 65535;

		float depth = renderContext.getFrontWall().computeSlotSpan()
				* ((rotation3D.getDepthPercents() & 0xffff) / 100.0F);
		float gapDepth = (renderContext.getChart().getChartData()
				.getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth() & 0xffff)
				/ 100.0F * depth;
		// Labels and ticks use the full depth only when the unsigned y rotation is 180 or less;
		// above that they use depth 0, while the axis line below always uses depth plus gap.
		float fullDepth = rotateY <= 180 ? depth + gapDepth : 0.0F;

		WallRenderer wall = renderContext.getFrontWall();
		GeometryMath wallLabelsRectangle = new GeometryMath(wall
				.getInnerLeft(), wall.getInnerBottom(), wall.getWidth(),
				wall.getHeight());
		LinePath path = new LinePath();
		try {
			Span yBottom = new Span(wallLabelsRectangle.getLeft(),
					wallLabelsRectangle.getTop()
							- wallLabelsRectangle.getHeight());
			Span yTop = new Span(wallLabelsRectangle.getLeft(),
					wallLabelsRectangle.getTop());

			// The axis line runs vertically from the wall's top minus its height up to its top.
			path.setVerticalRange(yBottom.roundedValue(), yTop
					.roundedValue());
			axisRenderContext.drawAxisLineClipped(path, 0.0F, depth
					+ gapDepth);
		} finally {
			path.dispose();
		}

		Span origin = new Span(wallLabelsRectangle.getLeft(),
				wallLabelsRectangle.getTop());

		// The default label format comes from the first point of the first series, so at least one
		// series with one point must exist.
		SeriesRenderData polledSeries = (SeriesRenderData) renderContext.getAllSeries().get_Item(
				0);
		String labelFormat = ((PointRenderData) polledSeries.getPoints().get_Item(0))
				.getValueFormat();
		float markLength = AxisMeasurer
				.getMajorTickLength(axisRenderContext.createTextBounds()
						.getLabelSize());
		float labelLeft;
		boolean right;
		// An axis right of the wall centre puts labels to its right after the tick; otherwise they
		// end one tick length to its left, leftMargin wide. The flag picks the matching alignment.
		if (origin.getX() > renderContext.getFrontWall().getCenterX()) {
			labelLeft = origin.getX() + markLength;
			right = true;
		} else {
			labelLeft = origin.getX() - axisRenderContext.leftMargin - markLength;
			right = false;
		}
		List<Object> labels = axisRenderContext.pendingItems;

		// For logarithmic axes the bounds and major unit are converted to log scale, since the
		// pending items are already in that scale and are mapped back only for label text.
		double max = axisRenderContext.getAxis().isLogarithmic() ? axisRenderContext.toLogScale(axisRenderContext.getMaxValue()) : axisRenderContext.getMaxValue();
		double min = axisRenderContext.getAxis().isLogarithmic() ? axisRenderContext.toLogScale(axisRenderContext.getMinValue()) : axisRenderContext.getMinValue();
		double mu = axisRenderContext.getAxis().isLogarithmic() ? axisRenderContext.toLogScale(axisRenderContext.getMajorUnit()) : axisRenderContext.getMajorUnit();
		for (int n = 0; n < axisRenderContext.pendingItems.size(); ++n) {
			double l0 = TypeHelper.convert(
					axisRenderContext.pendingItems.get_Item(n),
					double.class).doubleValue();

			double labelValue = axisRenderContext.getAxis().isLogarithmic() ? axisRenderContext.fromLogScale(l0) : l0;
			// Only values spaced one major unit from a neighbour get a label and tick.
			int previous = n - 1;
			// From n = 2 on, each item is compared with its predecessor; items 0 and 1 are
			// compared with their successor. E.g. items 0, 10, 20, 25 with major unit 10 keep the
			// first three and skip 25.
			if (previous > 0) {
				if (MathUtil.abs(AxisUtils.difference(l0,
						TypeHelper.convert(labels.get_Item(previous), double.class).doubleValue())) != mu) {
					continue;
				}
			} else {
				int next = n + 1;
				if ((next < labels.size())
						&& (MathUtil.abs(AxisUtils.difference(l0,
								TypeHelper.convert(labels.get_Item(next), double.class).doubleValue())) != mu)) {
					continue;
				}
			}

			// E.g. min 0, max 100, value 25 on a 200 px tall wall gives 50 px, then measured up
			// from the bottom, or down from the top when reversed.
			float vPosY = (float) ((l0 - min) / (max - min) * renderContext
					.getFrontWall().getHeight());

			if (!axisRenderContext.getAxis().isPlotOrderReversed()) {
				vPosY = origin.getY() - vPosY;
			} else {
				vPosY = origin.getY() - renderContext.getFrontWall().getHeight()
						+ vPosY;
			}

			if (axisRenderContext.getAxis().getTickLabelPosition() != 3) {
				String label;
				// For chart type 73 the first series' type decides. Bar-family charts divide the
				// value by 100 and switch to a "0%" format, and that format stays in labelFormat
				// for the following items.
				if (ChartTypeCharacterizer.isBarFamily(renderContext.getChart().getType() != 73
						? renderContext.getChart().getType()
						: renderContext.getChart().getChartData().getSeries().get_Item(0).getType())) {
					labelValue /= 100.0D;
					labelFormat = "0%";
				}

				// The axis value scale is applied only to linear axes.
				if (!axisRenderContext.getAxis().isLogarithmic()) {
					labelValue *= AxisMeasurer.getValueScale(axisRenderContext);
				}

				com.aspose.slides.internal.fn.TextFormat labelFont = axisRenderContext.createTextBrush().getTextFormat();
				if (axisRenderContext.isNumberFormatLinked()) {
					label = ChartLabelLayout.formatValue(labelValue, labelFormat, false);
					ChartLabelLayout.applyNegativeRedColor(labelValue, labelFormat, labelFont.getTextFormat()).applyTo(labelFont);
				} else {
					label = AxisMeasurer.formatAxisLabel(labelValue, axisRenderContext);
					ChartLabelLayout.applyNegativeRedColor(labelValue, axisRenderContext.getAxis().getNumberFormat(), labelFont.getTextFormat()).applyTo(labelFont);
				}

				// The label box is topMargin tall and centred vertically on the tick position.
				float top = vPosY - axisRenderContext.topMargin / 2.0F;
				GeometryMath labelRectangle = new GeometryMath(labelLeft, top, 
					axisRenderContext.leftMargin, axisRenderContext.topMargin);

				LabelDrawer.drawLabel(GeometryMath.fromRectangle(Rectangle.normalize(
					labelRectangle.copy())).copy(), label, axisRenderContext.getRotation(), axisRenderContext.getLayoutBox(),
					labelFont.getTextFormat(), right ? 0 : 1, 2, renderContext, 
					fullDepth);
			}

			// Each item that passes the spacing test gets a major tick, even when tick labels are
			// hidden.
			drawMajorTickMarks(origin.getX(), vPosY, axisRenderContext,
					fullDepth);
		}

		drawMinorTickMarks(origin.getX(), origin.getY()
				- wall.getHeight(), origin.getY(), axisRenderContext,
				fullDepth, wallLabelsRectangle.copy());
	}

	/**
	 * Places one label per pending item across the chart's depth at the right edge of the front
	 * wall, or left of the wall when the unsigned y rotation exceeds 180.
	 */
	static void drawSeriesAxisLabels(AxisRenderer axisRenderContext,
			ChartRenderContext2 renderContext, int userFormatCode) {
		double maxValue = renderContext.getPrimaryCrossAxis()
				.getEffectiveMaxValue();
		double minValue = renderContext.getPrimaryCrossAxis()
				.getEffectiveMinValue();
		double crossAt = renderContext.getPrimaryCrossAxis()
				.getEffectiveCrossAt();
		// Same cross-point pixel offset as for the category axis; here it only shifts labels when
		// tick label position is 2.
		int crossOffset = TypeHelper
				.toInt(((renderContext.getPrimaryCrossAxis().getAxis()
						.isPlotOrderReversed() ? maxValue - crossAt : crossAt
						- minValue) / (maxValue - minValue))
						* renderContext.getFrontWall().getHeight(), 14);

		IRotation3D rotation3D = renderContext.getChart().getRotation3D();
		float rotateY = rotation3D.getRotationY() & 65535;

		float vPosX = renderContext.getFrontWall().getInnerLeft()
				+ renderContext.getFrontWall().getWidth();
		float vPosY = renderContext.getFrontWall().getInnerBottom();
		float labelOffset = axisRenderContext.getAxisOffset();

		if (rotateY > 180.0F)
			vPosX = renderContext.getFrontWall().getInnerLeft()
					- axisRenderContext.leftMargin - labelOffset;
		if (axisRenderContext.getAxis().getTickLabelPosition() == 2) {
			vPosY -= crossOffset;
		}
		float depthPercents = (rotation3D.getDepthPercents() & 0xffff) / 100.0F;
		float gapDepth = (0xffff & renderContext.getChart().getChartData()
				.getSeries().get_Item(0).getParentSeriesGroup()
				.getGapDepth())
				/ 100.0F;
		// Dividing by 1 + gap and then adding gap*depth makes fullDepth equal barSpan times
		// depthPercents; e.g. bar span 50, 100 % and 150 % gap give depth 20 and fullDepth 50.
		float depth = renderContext.getFrontWall().getBarSpan() * depthPercents
				/ (1.0F + gapDepth);
		float fullDepth = depth + gapDepth * depth;
		// E.g. fullDepth 50 over 5 items gives 10 per slot; item n sits at its slot centre (n = 2
		// gives 25), or at the slot's far edge when rotated past 180 (30).
		float slotSize = fullDepth / axisRenderContext.pendingItems.size();
		for (int n = 0; n < axisRenderContext.pendingItems.size(); ++n) {
			float posX = slotSize / 2.0F + n * slotSize;
			if (rotateY > 180.0F) {
				posX = (n + 1) * slotSize;
			}
			// With normal plot order the items are taken last first; reversed order takes them in
			// list order.
			int i = !axisRenderContext.getAxis().isPlotOrderReversed() ? axisRenderContext.pendingItems.size() - 1 - n
					: n;
			String label = AxisMeasurer.formatAxisLabel(axisRenderContext.pendingItems.get_Item(i),
					axisRenderContext);
			// posX is passed as the label's depth, so every label shares the same box but is
			// placed at a different depth.
			if ((axisRenderContext.getAxis().getTickLabelPosition() != 3)
					&& (i % axisRenderContext.getTickLabelSpacing() == 0))
				LabelDrawer.drawLabel(GeometryMath.fromRectangle(
						Rectangle.normalize(new GeometryMath(vPosX, vPosY, axisRenderContext.leftMargin,
								axisRenderContext.topMargin).copy())).copy(),
						label, axisRenderContext.getRotation(), axisRenderContext.getLayoutBox(),
						axisRenderContext.createTextBrush().getTextFormat(), 1, 2,
						renderContext, posX);
		}
	}
}
