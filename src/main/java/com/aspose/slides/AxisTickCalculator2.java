/*
 * Works out an axis's labels, tick and gridline positions, and major and minor unit sizes, where
 * axis values are whole numbers stepped by a base unit scale of 0, 1 or 2. applyAutoScale sets the
 * min and max from category values and may switch to a coarser base scale. setMajorUnit,
 * setMinorUnit, advanceUnitState and syncAutoUnits then choose unit counts and scales.
 * layoutLabels2 creates one label per major step, measureLabels sizes them, and getTickValues and
 * getGridValues turn unit steps into positions along the plot length. The shared state is the axis
 * data from getAxisData() and the inherited labelItems list, so units must be settled before
 * labels or positions are built.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 *  Base axis element that builds tick labels and picks major and minor units by base unit scale.
*/
public abstract class AxisTickCalculator2 extends AxisElementBase {
	/**
	 * Automatic units start at 1 and are flagged automatic, so the later auto-unit code
	 * (syncAutoUnits, countTicks) finds them marked adjustable rather than fixed.
	 */
	protected AxisTickCalculator2(AxisRenderer tag) {
		super(tag);
		if (getAxisData().getAxis().isAutomaticMajorUnit()) {
			getAxisData().setMajorUnit(1);
			getAxisData().setAutoMajorUnit(true);
		}
		if (getAxisData().getAxis().isAutomaticMinorUnit()) {
			getAxisData().setMinorUnit(1);
			getAxisData().setAutoMinorUnit(true);
		}
	}

	/**
	 * Shortens a label until its measured height is at most half the area height, and returns at
	 * once if it already fits. Each pass drops one trailing character and measures a temporary
	 * label made of the shorter text plus an ellipsis. It stops at one character even if the label
	 * is still too tall. For "September", it tries "Septembe…", then "Septemb…", and so on, and
	 * the first one that fits becomes the label's text.
	 */
	private void truncateLabel(AxisLabelElement label, ChartBounds areaBounds) {
		String originalText = label.getDisplayText();
		SizeF labelSize = label.measureLabel(areaBounds).getSize();
		if (labelSize.getHeight() <= areaBounds.getHeight() / 2) {
			return;
		}

		while (labelSize.getHeight() > areaBounds.getHeight() / 2 && originalText.length() > 1) {
			originalText = StringHelper.substring(originalText, 0, originalText.length() - 1);
			AxisLabelElement newLabel = new AxisLabelElement(StringHelper.concat(originalText, '\u2026'), this);
			newLabel.setCustomFormat(true);

			// The temporary label is attached only while it is measured and is detached right
			// after, so it never stays among this axis's labels.
			attachLabel(newLabel);
			// labelSize is the only value the loop condition tests, and this is the only step in
			// the loop that passes it on, so the shorter text's height has to reach it here.
			newLabel.measureLabel(areaBounds).updateSize(labelSize);
			detachLabel(newLabel);
		}

		// The original label gets the same custom-format flag as the temporary labels, and it
		// takes the last shortened text.
		label.setCustomFormat(true);
		label.setSourceData(StringHelper.concat(originalText, '\u2026'));
	}

	/**
	 * Turns a cell value into a double. It returns NaN for null, for an empty or unparsable
	 * string, and when the last-resort Int16 conversion throws, in which case the exception goes
	 * to ExceptionHandler. Strings are parsed with the current culture's format provider. Double,
	 * Integer and Boolean go through Convert, and DateTime goes through AxisUtils.dateToDouble.
	 */
	static double toDouble(Object obj) {
		if (obj == null) {
			return Double.NaN;
		}

		if (TypeHelper.isInstanceOf(obj, String.class)) {
			String strValue = obj.toString();
			if ("".equals(strValue)) {
				return Double.NaN;
			}

			double n = 0;
			// The one-element array serves as the out parameter that receives the parsed number.
			double[] d = new double[] { n };
			boolean success = DoubleHelper.tryParseStyled(strValue, 111,
					CultureHelper.getFormatProvider(), d);
			n = d[0];
			if (success) {
				return n;
			} else {
				return Double.NaN;
			}
		} else if (TypeHelper.isInstanceOf(obj, Double.class)
				|| TypeHelper.isInstanceOf(obj, Integer.class) || TypeHelper.isInstanceOf(obj, Boolean.class)) {
			return Convert.toDouble(obj);
		} else if (TypeHelper.isInstanceOf(obj, DateTime.class)) {
			return AxisUtils.dateToDouble(
					TypeHelper.<DateTime>castTo(obj, DateTime.class).copy()
							.copy(), false);
		}

		try
		{
			return Convert.toInt16(obj);
		}
		catch (RuntimeException tempVar)
		{
			ExceptionHandler.handle(tempVar);
		}
		return Double.NaN;
	}

	@Override
	protected void syncAxisSettings() {
		getAxisData().getAxis().setInternalMajorUnit(getAxisData().getMajorUnit());
		getAxisData().getAxis().setInternalMinorUnit(getAxisData().getMinorUnit());
		getAxisData().getAxis().setInternalMajorUnitScale(getAxisData().getMajorUnitScale());
		getAxisData().getAxis().setInternalMinorUnitScale(getAxisData().getMinorUnitScale());
	}

	/**
	 *  Builds the tick labels from the minimum up to the maximum value.
	*/
	public void layoutLabels2(ChartBounds areaBounds) {
		// Clearing first keeps repeated layouts from piling up labels. A hidden axis, or tick
		// label position 3, leaves the list empty.
		labelItems.clear();

		if (!getAxisData().getAxis().isVisible()
				|| getAxisData().getAxis().getTickLabelPosition() == 3) {
			return;
		}

		int labelVal = TypeHelper.toInt32(getAxisData().getMinValue(), 14);
		int maxVal = TypeHelper.toInt32(getAxisData().getMaxValue(), 14);
		// Because && binds tighter than ||, this reads as base scale 1, or else an automatic base
		// scale with major unit scale 1. In either case the start is moved back to day 1 of its
		// month.
		if (getAxisData().getAxis().getBaseUnitScale() == 1
				|| getAxisData().getAxis().isBaseUnitScaleAutomatic()
				&& getAxisData().getMajorUnitScale() == 1) {
			DateTime dateVal = AxisLabelElement.toDateTime(Convert.convertInt32(labelVal), false).copy();
			labelVal = TypeHelper.toInt32(
					new DateTime(dateVal.getYear(), dateVal.getMonth(),
							1).toOADate(), 14);
		}

		// The do-while adds at least one label even when min exceeds max. The loop stops once a
		// step passes max. If each step adds 5, then min 10 and max 20 give labels at 10, 15 and
		// 20, and 25 ends the loop.
		do {
			addLabel(labelVal);

			labelVal = TickMath.addUnits(getAxisData().getAxis()
					.getBaseUnitScale(), getAxisData().getMajorUnitScale(), TypeHelper
					.toInt32(getAxisData().getMajorUnit(), 14),
					labelVal, false);
		} while ((maxVal - labelVal) >= 0);
	}

	/**
	 * Returns the widest width and the tallest height among every getTickLabelSpacing()-th label,
	 * and the spacing must be at least 1 for the loop to advance.
	 */
	protected final SizeF measureLabels(ChartBounds areaBounds) {
		if (getAxisData().getAxis().isPlotOrderReversed()) {
			// Reversing before sampling makes the spacing count from the other end, and the second
			// reverse restores the order. With 5 labels, spacing 2 and reversed order, the labels
			// at original indices 4, 2 and 0 are sampled.
			labelItems.reverse();
		}

		float totalWidth = 0;
		float totalHeight = 0;
		for (int index = 0; index < labelItems.size(); index += getAxisData()
				.getTickLabelSpacing()) {
			SizeF labelSize = labelItems.get_Item(index).measureLabel(
					areaBounds).getSize();
			if (labelSize.getWidth() > totalWidth) {
				totalWidth = labelSize.getWidth();
			}

			if (labelSize.getHeight() > totalHeight) {
				totalHeight = labelSize.getHeight();
			}
		}

		if (getAxisData().getAxis().isPlotOrderReversed()) {
			labelItems.reverse();
		}

		// Only a ChartAxis with rotated labels taller than the whole area is truncated. When any
		// text changed, the sizes are measured again, so the result reflects the shortened text.
		if (TypeHelper.isInstanceOf(this, ChartAxis.class)
				&& getAxisData().getRotation() != 0
				&& totalHeight > areaBounds.getHeight()) {
			boolean truncated = false;
			List.Enumerator<AxisLabelElement> enumerator = labelItems.iterator();
			try {
				while (enumerator.hasNext()) {
					AxisLabelElement label = enumerator.next();
					String textBefore = label.getDisplayText();
					truncateLabel(label, areaBounds);
					if (!StringHelper.areEqual(textBefore, label.getDisplayText())) {
						truncated = true;
					}
				}
			} finally {
				// The enumerator is disposed in finally, so it is released even if truncation
				// throws.
				if (TypeHelper.isAssignable(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
			if (truncated) {
				// The recursion ends because a second pass shortens nothing further, or returns
				// early once each label fits.
				return measureLabels(areaBounds);
			}
		}

		return new SizeF(totalWidth, totalHeight);
	}

	protected final void applyAutoScale(ChartBounds areaBounds) {
		// Gathers numeric category values for min and max, and falls back to categories 1..N when
		// there are no groups or a non-subtotal value is rejected. It can then coarsen the base
		// unit scale from the average spacing between points.
		int chartCategoryCount = CategoryHelper
				.getCategoryCount(seriesList);
		List<CategoryGroupNode> groups;
		// Axis kind 0 reads the primary categories, and any other kind reads the secondary ones.
		if (getAxisData().getAxisKind() == 0) {
			groups = getAxisData().getChartContext().getPrimaryCategories();
		} else {
			groups = getAxisData().getChartContext().getSecondaryCategories();
		}

		boolean assignCategories = groups.size() == 0;
		List<Integer> categoryValues = new List<Integer>();
		for (int index = 0; index < groups.size(); index++) {
			CategoryGroupNode group = groups.get_Item(index);

			if (group.getValue() != null
					&& StringHelper.areEqual(group.getValue().toString(), "#N/A")) {
				// This removes "#N/A" groups from the chart context's own list, and index-- keeps
				// the next group from being skipped.
				groups.removeAt(index);
				index--;
				continue;
			}

			int categoryValue = AxisTickCalculator.parseCategoryValue(
					group.getValue(), false);
			// A negative parse result is skipped for subtotal groups. On any other group it
			// discards everything collected so far and switches to the 1..N fallback.
			if (categoryValue >= 0) {
				categoryValues.addItem(categoryValue);
			} else if (!group.isSubtotal()) {
				categoryValues.clear();
				groups.clear();
				assignCategories = true;
				break;
			}
		}

		if (assignCategories) {
			for (int categoryIndex = 1; categoryIndex <= chartCategoryCount; categoryIndex++) {
				groups.addItem(new CategoryGroupNode(null, categoryIndex));
				categoryValues.addItem(categoryIndex);
			}
		}

		List<Integer> ticks = new List<Integer>(categoryValues);
		ticks.sort();

		// Automatic max and min come from the last and first entries of the sorted copy. With
		// values 3, 1 and 7, min is 1 and max is 7.
		if (getAxisData().getAxis().isAutomaticMaxValue()) {
			getAxisData().setMaxValue(
					ticks.get_Item(ticks.size() - 1));
		}

		if (getAxisData().getAxis().isAutomaticMinValue()) {
			getAxisData().setMinValue(ticks.get_Item(0));
		}

		if (getAxisData().getAxis().isBaseUnitScaleAutomatic()) {
			ChartSeries firstSeries = seriesList.get_Item(0);
			DateTime min = TickMath.toDateTime(
					getAxisData().getMinValue(), false).copy();
			DateTime max = TickMath.toDateTime(
					getAxisData().getMaxValue(), false).copy();
			// The average is the day span divided by the number of gaps between the first series'
			// points. Min and max 730 days apart with 3 points give 365, so the base scale becomes
			// 2. An average of 30 up to 364 gives scale 1, and a smaller average leaves the scale
			// as it is.
			double avg = (float) DateTime.subtract(max, min).getTotalDays()
					/ (firstSeries.getPoints().size() - 1);
			if (avg >= 365) {
				getAxisData().getAxis().setBaseUnitScale(2);
			} else if (avg >= 30) {
				getAxisData().getAxis().setBaseUnitScale(1);
			}
		}
	}

	/**
	 * Counts the base units between min and max to give the divisor for pixel spacing. The
	 * between-categories or data-table case adds one slot, and otherwise a zero count becomes 1 so
	 * callers never divide by zero. Min and max 10 units apart give 11 in the first case and 10 in
	 * the second, and equal min and max give 1 in both.
	 */
	final int getLabelInterval(int activeBaseUnitScale) {
		int labelInterval = 1;
		if (getAxisData().getAxis().getAxisBetweenCategories()
				|| getAxisData().getChartContext().getChart()
				.hasDataTable()) {
			labelInterval = 1 + TickMath
					.countUnitsBetween(activeBaseUnitScale, TypeHelper.toInt32(
							getAxisData().getMaxValue(), 14), TypeHelper.toInt32(
							getAxisData().getMinValue(), 14), false);
		} else {
			int tempValue = TickMath.countUnitsBetween(activeBaseUnitScale, TypeHelper
					.toInt32(getAxisData().getMaxValue(), 14), TypeHelper.toInt32(
					getAxisData().getMinValue(), 14), false);
			if (tempValue != 0) {
				labelInterval = tempValue;
			}
		}
		return labelInterval;
	}

	protected abstract ChartBounds adjustBounds(ChartBounds areaBounds, int spacing);

	/**
	 * Moves the major unit one step along a fixed sequence, with switchTable[0] holding the stage,
	 * which is written back to the caller. Starting at stage 0 with unit 1, successive calls give
	 * 2 and 7, then unit 1 at scale 1 (stage 1), then 2 and 3, then unit 1 at scale 2 (stage 2),
	 * and after that 2, 3, 4 and so on. In stages 0 and 1, any unit other than 1 or 2 moves
	 * straight to the next stage.
	 */
	protected final void advanceUnitState(int[] switchTable) {
		switch (switchTable[0]) {
		case 0:
			if (getAxisData().getMajorUnit() != 1) {
				if (getAxisData().getMajorUnit() == 2) {
					getAxisData().setMajorUnit(7);
				} else {
					getAxisData().setMajorUnit(1);
					switchTable[0] = 1;
					getAxisData().setMajorUnitScale(1);
					getAxisData().setMinorUnitScale(1);
				}
			} else {
				getAxisData().setMajorUnit(2);
			}
			break;
		case 1:
			if (getAxisData().getMajorUnit() != 1) {
				if (getAxisData().getMajorUnit() == 2) {
					getAxisData().setMajorUnit(3);
				} else {
					getAxisData().setMajorUnit(1);
					switchTable[0] = 2;
					getAxisData().setMajorUnitScale(2);
					getAxisData().setMinorUnitScale(2);
				}
			} else {
				getAxisData().setMajorUnit(2);
			}
			break;
		case 2:
			getAxisData()
					.setMajorUnit(getAxisData().getMajorUnit() + 1);
			break;
		}

		getAxisData().setAutoMajorUnit(true);
	}

	@Override
	public List<Float> getTickValues() {
		List<Float> ticks = new List<Float>();

		int labelInterval = getLabelInterval(getAxisData().getAxis()
				.getBaseUnitScale());
		// Pixels per base unit: the plot length divided by getLabelInterval's slot count.
		double pixelsPerTick = (double) getPlotLength()
				/ labelInterval;

		float currentPosition = 0;
		float shift = usesCategoryLayout() ? getCategoryPlotLength() : getPlotLength();
		if (getAxisData().getAxis().isPlotOrderReversed()) {
			currentPosition = shift;
		}

		// In reverse order, shift starts at twice the length, so the first subtraction of
		// currentPosition lands the first tick at the far end. With a length of 300, shift starts
		// at 600 and the first tick is at 300. In forward order the first tick is at
		// getStartPosition().
		shift = getAxisData().getAxis().isPlotOrderReversed() ? shift + currentPosition
				: getStartPosition();

		for (int i = 0; i < labelItems.size(); i++) {
			AxisLabelElement labelItem = labelItems.get_Item(i);
			// Gives 1 when the label's chain is visible and 0 otherwise, and this value is used as
			// the start for measuring one major step.
			int ticksPerLabel = Convert
					.toInt32(labelItem.isChainVisible());

			if (getAxisData().getAxis().isPlotOrderReversed()) {
				shift -= currentPosition;
			} else {
				shift += currentPosition;
			}

			// The width of one step is the number of base units covered by one major step from
			// ticksPerLabel, times pixelsPerTick. It becomes the offset applied before the next
			// label's tick.
			currentPosition = (float) (TickMath
					.countUnitsBetween(
							getAxisData().getAxis().getBaseUnitScale(),
							TickMath.addUnits(
									getAxisData().getAxis()
											.getBaseUnitScale(),
									getAxisData().getMajorUnitScale(), TypeHelper
											.toInt32(getAxisData()
													.getMajorUnit(), 14),
									ticksPerLabel, false), ticksPerLabel, false) * pixelsPerTick);

			ticks.addItem(shift);
		}

		return ticks;
	}

	/**
	 * Picks the major unit and its scale from labelSkipCount, and the choice depends on the base
	 * scale. It raises the result to the minor unit wherever the minor unit is on a comparable
	 * scale.
	 */
	protected final void setMajorUnit(int labelSkipCount) {
		if (getAxisData().getAxis().getBaseUnitScale() == 0) {
			// On base scale 0, the ranges are: up to 2 keeps the count, 3 to 7 uses 7, 8 to 30
			// uses 1 at scale 1, 31 to 360 uses ceil(count/30) at scale 1, and more than 360 uses
			// ceil(count/360) at scale 2.
			if (labelSkipCount <= 2) {
				if (getAxisData().getMinorUnitScale() <= getAxisData()
						.getAxis().getBaseUnitScale()) {
					getAxisData().setMajorUnitScale(
							getAxisData().getAxis()
									.getBaseUnitScale());
					getAxisData().setMajorUnit(labelSkipCount);
					if (getAxisData().getMajorUnit() < getAxisData()
							.getMinorUnit()) {
						getAxisData().setMajorUnit(
								getAxisData().getMinorUnit());
					}
				} else {
					getAxisData().setMajorUnitScale(
							getAxisData().getMinorUnitScale());
					getAxisData().setMajorUnit(getAxisData()
							.getMinorUnit());
				}
			} else if (labelSkipCount > 2 && labelSkipCount <= 7) {
				if (getAxisData().getMinorUnitScale() <= getAxisData()
						.getAxis().getBaseUnitScale()) {
					getAxisData().setMajorUnitScale(
							getAxisData().getAxis()
									.getBaseUnitScale());
					getAxisData().setMajorUnit(7);
					if (getAxisData().getMajorUnit() < getAxisData()
							.getMinorUnit()) {
						getAxisData().setMajorUnit(
								getAxisData().getMinorUnit());
					}
				} else {
					getAxisData().setMajorUnitScale(
							getAxisData().getMinorUnitScale());
					getAxisData().setMajorUnit(getAxisData()
							.getMinorUnit());
				}
			} else if (labelSkipCount > 7 && labelSkipCount <= 30) {
				if (getAxisData().getMinorUnitScale() == 2) {
					getAxisData().setMajorUnitScale(
							getAxisData().getMinorUnitScale());
					getAxisData().setMajorUnit(getAxisData()
							.getMinorUnit());
				} else // minor unit scale != 2
				{
					getAxisData().setMajorUnitScale(1);
					getAxisData().setMajorUnit(1);
					// The major unit was just set to 1, so this raises it to the minor unit
					// whenever the minor unit is above 1 on scale 1.
					if (getAxisData().getMajorUnit() < getAxisData()
							.getMinorUnit()
							&& getAxisData().getMinorUnitScale() == 1) {
						getAxisData().setMajorUnit(
								getAxisData().getMinorUnit());
					}
				}
			} else if (labelSkipCount > 30 && labelSkipCount <= 360) {
				if (getAxisData().getMinorUnitScale() == 2) {
					getAxisData().setMajorUnitScale(
							getAxisData().getMinorUnitScale());
					getAxisData().setMajorUnit(getAxisData()
							.getMinorUnit());
				} else // minor unit scale != 2
				{
					getAxisData().setMajorUnitScale(1);
					// Ceiling division: 45 gives 2 at scale 1, while 75 gives 3, which is over 2
					// and so becomes unit 1 at scale 2.
					int quotient = labelSkipCount / 30;
					int remainder = labelSkipCount % 30;
					if (remainder != 0) {
						quotient = quotient + 1;
					}
					getAxisData().setMajorUnit(quotient);
					if (getAxisData().getMajorUnit() > 2) {
						getAxisData().setMajorUnitScale(2);
						getAxisData().setMajorUnit(1);
					}
					if (getAxisData().getMajorUnit() < getAxisData()
							.getMinorUnit()
							&& getAxisData().getMinorUnitScale() == 1) {
						getAxisData().setMajorUnit(
								getAxisData().getMinorUnit());
					}
				}
			} else {
				int quotient = labelSkipCount / 360;
				int remainder = labelSkipCount % 360;
				if (remainder != 0) {
					quotient = quotient + 1;
				}
				getAxisData().setMajorUnit(quotient);
				getAxisData().setMajorUnitScale(2);
				if (getAxisData().getMajorUnit() < getAxisData()
						.getMinorUnit()
						&& getAxisData().getMinorUnitScale() == 2) {
					getAxisData().setMajorUnit(
							getAxisData().getMinorUnit());
				}
			}
		} else {
			if (getAxisData().getAxis().getBaseUnitScale() == 1) {
				if (labelSkipCount < 12) {
					if (getAxisData().getMinorUnitScale() == 1) {
						if (getAxisData().getMinorUnit() <= labelSkipCount) {
							getAxisData().setMajorUnit(labelSkipCount);
						} else {
							getAxisData().setMajorUnit(getAxisData()
									.getMinorUnit());
						}

						getAxisData().setMajorUnitScale(1);
					} else {
						getAxisData().setMajorUnit(
								getAxisData().getMinorUnit());
						getAxisData().setMajorUnitScale(2);
					}
				} else {
					// Ceiling division by 12: a count of 25 gives 3 at scale 2, unless a scale-2
					// minor unit is larger.
					int quotient = labelSkipCount / 12;
					int remainder = labelSkipCount % 12;
					if (remainder != 0) {
						quotient = quotient + 1;
					}

					if (getAxisData().getMinorUnitScale() == 1) {
						getAxisData().setMajorUnit(quotient);
					} else if (getAxisData().getMinorUnit() <= quotient) {
						getAxisData().setMajorUnit(quotient);
					} else {
						getAxisData().setMajorUnit(getAxisData()
								.getMinorUnit());
					}

					getAxisData().setMajorUnitScale(2);
				}
			} else {
				// For any other base scale the count is used as it is at scale 2, raised to the
				// minor unit if that is larger.
				if (getAxisData().getMinorUnit() <= labelSkipCount) {
					getAxisData().setMajorUnit(labelSkipCount);
				} else {
					getAxisData().setMajorUnit(getAxisData()
							.getMinorUnit());
				}

				getAxisData().setMajorUnitScale(2);
			}
		}

		getAxisData().setAutoMajorUnit(true);
	}

	/**
	 * Sets both units and both scales from unitOverride, with the minor unit mostly half the major
	 * unit and never below 1.
	 */
	protected final void setMinorUnit(int unitOverride) {
		if (getAxisData().getAxis().getBaseUnitScale() == 0) {
			if (unitOverride <= 2) {
				getAxisData().setMajorUnit(unitOverride);
				getAxisData().setMinorUnit(1);
				getAxisData().setMajorUnitScale(
						getAxisData().getAxis().getBaseUnitScale());
				getAxisData().setMinorUnitScale(
						getAxisData().getAxis().getBaseUnitScale());
			} else if (unitOverride > 2 && unitOverride <= 7) {
				getAxisData().setMajorUnit(7);
				getAxisData().setMinorUnit(1);
				getAxisData().setMajorUnitScale(
						getAxisData().getAxis().getBaseUnitScale());
				getAxisData().setMinorUnitScale(
						getAxisData().getAxis().getBaseUnitScale());
			} else if (unitOverride > 7 && unitOverride <= 14) {
				getAxisData().setMajorUnit(14);
				getAxisData().setMinorUnit(7);
				getAxisData().setMajorUnitScale(
						getAxisData().getAxis().getBaseUnitScale());
				getAxisData().setMinorUnitScale(
						getAxisData().getAxis().getBaseUnitScale());
			} else if (unitOverride > 14 && unitOverride <= 30) {
				getAxisData().setMajorUnit(1);
				getAxisData().setMinorUnit(1);
				getAxisData().setMajorUnitScale(1);
				getAxisData().setMinorUnitScale(1);
			} else if (unitOverride > 30 && unitOverride <= 360) {
				// Rounds half to even: 45/30 = 1.5 gives 2, and 75/30 = 2.5 also gives 2.
				getAxisData().setMajorUnit(MathUtil.roundHalfEven(unitOverride / 30.0F));
				// Half the major unit, or 1 when that comes to 0. A major unit of 1 gives a minor
				// unit of 1, and 4 or 5 give 2.
				getAxisData()
						.setMinorUnit(
								TypeHelper.toInt32(getAxisData()
										.getMajorUnit() / 2, 14) != 0 ? TypeHelper
										.toInt32(
												getAxisData()
														.getMajorUnit() / 2, 14)
										: 1);
				getAxisData().setMajorUnitScale(1);
				getAxisData().setMinorUnitScale(1);
			} else // > 360
			{
				// Ceiling division by 360: 361 and 720 give 2, and 721 gives 3.
				getAxisData().setMajorUnit(
						((unitOverride % 360) != 0) ? (unitOverride / 360) + 1
								: (unitOverride / 360));

				getAxisData()
						.setMinorUnit(
								TypeHelper.toInt32(getAxisData()
										.getMajorUnit() / 2, 14) != 0 ? TypeHelper
										.toInt32(
												getAxisData()
														.getMajorUnit() / 2, 14)
										: 1);

				getAxisData()
						.setMajorUnitScale(2);
				getAxisData()
						.setMinorUnitScale(2);
			}
		} else {
			if (getAxisData().getAxis().getBaseUnitScale() != 1) {
				getAxisData().setMajorUnit(unitOverride);
				getAxisData()
						.setMinorUnit(
								TypeHelper.toInt32(getAxisData()
										.getMajorUnit() / 2, 14) != 0 ? TypeHelper
										.toInt32(
												getAxisData()
														.getMajorUnit() / 2, 14)
										: 1);
				getAxisData()
						.setMajorUnitScale(2);
				getAxisData()
						.setMinorUnitScale(2);
			} else {
				getAxisData().setMajorUnit(unitOverride);
				getAxisData()
						.setMinorUnit(
								TypeHelper.toInt32(getAxisData()
										.getMajorUnit() / 2, 14) != 0 ? TypeHelper
										.toInt32(
												getAxisData()
														.getMajorUnit() / 2, 14)
										: 1);
				getAxisData().setMajorUnitScale(1);
				getAxisData().setMinorUnitScale(1);
			}
		}

		getAxisData().setAutoMajorUnit(true);
		getAxisData().setAutoMinorUnit(true);
	}

	@Override
	public List<Float> getGridValues() {
		List<Float> ticks = new List<Float>();
		int labelInterval = getLabelInterval(getAxisData().getAxis()
				.getBaseUnitScale());

		float shift = usesCategoryLayout() ? getCategoryPlotLength() : getPlotLength();
		// Unlike getTickValues, pixel spacing here divides the category length, when that is in
		// use, rather than the plot length.
		double pixelsPerTick = (double) shift / labelInterval;

		float currentPosition = 0;
		if (getAxisData().getAxis().isPlotOrderReversed()) {
			currentPosition = shift;
		}

		int companionTick = TypeHelper.toInt32(
				getAxisData().getMinValue(), 14);
		// referenceTick tracks the next major tick, and it starts one major step above min.
		int referenceTick = TickMath.addUnits(
				getAxisData().getAxis().getBaseUnitScale(),
				getAxisData().getMajorUnitScale(), TypeHelper.toInt32(
						getAxisData().getMajorUnit(), 14),
				TypeHelper.toInt32(
						getAxisData().getMinValue(), 14), false);

		while (true) {
			// a minor tick that falls on a major tick is not added
			boolean skipDuplicate = true;
			int minorTick = TickMath
					.addUnits(
							getAxisData().getAxis()
									.getBaseUnitScale(),
							getAxisData().getMinorUnitScale(),
							TypeHelper.toInt32(getAxisData()
									.getMinorUnit(), 14), companionTick, false);

			// A minor tick that equals the major tick is marked as a duplicate, and the major tick
			// moves on by one step.
			if (minorTick == referenceTick) {
				referenceTick = TickMath.addUnits(getAxisData()
						.getAxis().getBaseUnitScale(), getAxisData()
						.getMajorUnitScale(), TypeHelper.toInt32(
						getAxisData().getMajorUnit(), 14),
						referenceTick, false);
				skipDuplicate = false;
			}

			// The major tick also moves on when a minor step jumps past it, so it stays ahead of
			// the walk.
			if (minorTick >= referenceTick) {
				referenceTick = TickMath.addUnits(getAxisData()
						.getAxis().getBaseUnitScale(), getAxisData()
						.getMajorUnitScale(), TypeHelper.toInt32(
						getAxisData().getMajorUnit(), 14),
						referenceTick, false);
			}

			float step = (float) (TickMath.countUnitsBetween(
					getAxisData().getAxis().getBaseUnitScale(),
					minorTick,
					companionTick, false) * pixelsPerTick);

			if (getAxisData().getAxis().isPlotOrderReversed()) {
				currentPosition -= step;
			} else {
				currentPosition += step;
			}

			if (skipDuplicate && currentPosition >= 0
					&& currentPosition <= shift) {
				ticks.addItem(currentPosition);
			}

			// The next step is measured from the tick just placed. The loop only ends once a
			// position falls outside the axis length.
			if (currentPosition >= 0 && currentPosition <= shift) {
				companionTick = minorTick;
				continue;
			} else {
				break;
			}
		}

		return ticks;
	}

	/**
	 * Counts major ticks from min to max inclusive, with min counted as the first. With steps of 5
	 * from 10 to 20 the ticks are 10, 15 and 20, giving 3.
	 */
	protected final int countTicks() {
		int minValue = TypeHelper.toInt32(getAxisData().getMinValue(),
				14);

		int maxValue = TypeHelper.toInt32(getAxisData().getMaxValue(),
				14);

		int count = 1;
		// With an automatic major unit of 0 and a fixed minor unit, the count is instead the span
		// in minor-unit scale divided by the minor unit.
		if (getAxisData().isAutoMajorUnit() && !getAxisData().isAutoMinorUnit()
				&& getAxisData().getMajorUnit() == 0) {
			return AxisUtils
					.toInt((float) (TickMath
							.measureSpan(getAxisData().getMinorUnitScale(),
									maxValue, minValue, false) / getAxisData()
							.getMinorUnit()));
		}

		int nextTickValue = TickMath
				.addUnits(getAxisData().getAxis()
						.getBaseUnitScale(), getAxisData()
						.getMajorUnitScale(), TypeHelper.toInt32(
						getAxisData().getMajorUnit(), 14),
						minValue, false);

		while ((int)(maxValue - nextTickValue) >= 0) {
			count++;
			nextTickValue = TickMath.addUnits(getAxisData()
					.getAxis().getBaseUnitScale(), getAxisData()
					.getMajorUnitScale(), TypeHelper.toInt32(
					getAxisData().getMajorUnit(), 14),
					nextTickValue, false);
		}

		return count;
	}

	@Override
	public float getLength() {
		return toPosition(getScale());
	}

	/**
	 * Returns max, or one base unit beyond it in the between-categories or data-table case. This
	 * matches the extra slot getLabelInterval adds in the same case.
	 */
	protected final int getMaxTickCount() {
		int maxTickValue = TypeHelper.toInt32(
				getAxisData().getMaxValue(), 14);

		return getAxisData().isAxisBetweenCategories()
				|| getAxisData().getChartContext().getChart()
				.hasDataTable() ? TickMath.addUnits(getAxisData()
				.getAxis().getBaseUnitScale(), getAxisData()
				.getAxis().getBaseUnitScale(), 1, maxTickValue, false)
				: maxTickValue;
	}

	@Override
	protected SizeF computeLabelPoint(ChartBounds areaBounds) {
		AxisLabelElement labelPoint = addLabel(getAxisData()
				.getMaxValue());
		SizeF result = labelPoint.measureLabel(areaBounds).getSize();
		removeLabel(labelPoint);
		return result;
	}
	
	@Override
	public double getScale() {
		int scale = TypeHelper.toInt32(
				getAxisData().getMinValue(), 14);
		int crossValue = TickMath.toUnitValue(
				getAxisData().getAxis().getBaseUnitScale(), TypeHelper
						.toInt32(getAxisData().getCrossAt(), 13), false);

		if (getAxisData().getAxis().getCrossType() == 1) {
			crossValue = getMaxTickCount();
		}

		if (crossValue > getMaxTickCount()) {
			scale = getMaxTickCount();
		} else {
			if (crossValue >= scale) {
				scale = crossValue;
			}
		}

		getAxisData().setCrossAt(scale);
		return scale;
	}

	/**
	 * When both units are automatic, they reset to 1, with the major unit on the base scale and
	 * the minor unit on scale 0. When the major unit is fixed and the minor unit automatic, the
	 * minor unit becomes half the major unit on the same scale, so a major unit of 4 gives 2.
	 */
	public final void syncAutoUnits() {
		if (getAxisData().isAutoMajorUnit()
				&& getAxisData().isAutoMinorUnit()) {
			getAxisData().setMajorUnitScale(
					getAxisData().getAxis().getBaseUnitScale());
			getAxisData().setMinorUnitScale(0);
			getAxisData().setMajorUnit(1);
			getAxisData().setMinorUnit(1);
			getAxisData().setAutoMajorUnit(true);
			getAxisData().setAutoMinorUnit(true);
		}

		if (!getAxisData().isAutoMajorUnit()
				&& getAxisData().isAutoMinorUnit()) {
			getAxisData()
					.setMinorUnit(
							TypeHelper.toInt32(getAxisData().getMajorUnit() / 2, 14) != 0 ? TypeHelper
									.toInt32(getAxisData()
											.getMajorUnit() / 2, 14)
									: 1);

			getAxisData().setAutoMinorUnit(true);
			getAxisData().setMinorUnitScale(
					getAxisData().getMajorUnitScale());
		}
	}
}
