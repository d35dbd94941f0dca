/*
 * Lays out and draws the tick labels of a category axis, choosing a label spacing, a rotation and,
 * where needed, shortened label text so the labels fit the given bounds. doLayout drives each
 * pass: it resets state, may build one label group per series from the data points, and then calls
 * layoutLabels3. layoutLabels3 either tries the fixed angles 0, 45 and 90 through tryRotations and
 * layoutRotated, or runs chooseLayout, which raises the tick label spacing and recurses until the
 * labels fit. The measured size becomes the base size, and layoutLabels then records how far the
 * end labels spill past the bounds. The truncated flag is shared state: doLayout clears it, the
 * truncation paths set it, and doLayout reads it when sizing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

public class AxisLabelLayout2 extends CategoryAxisBase {
	/**
	 * When true, arrangeLabels adds each even-index label's own offset to its Y instead of
	 * mirroring it for label position 3.
	 */
	protected boolean staggered = false;
	/**
	 * Set when labels were shortened during this pass; doLayout then subtracts one "..." text
	 * height from the base size.
	 */
	private boolean truncated;
	/**
	 * Holds the offset Y captured in doLayout just before the base size is set.
	 */
	float totalSize = 0;

	AxisLabelLayout2(AxisRenderer axisData) {
		super(axisData);
	}

	/**
	 * Acts only with automatic spacing and when the axis gives less than one unit per non-empty
	 * label. It measures a one-character probe and raises the spacing by 10 until each shown label
	 * gets at least that width. Example: length 50, 200 labels, spacing 1 and probe width 6 give
	 * 0.25, 2.75, 5.25 and 7.75 per label, so the loop stops at spacing 31.
	 */
	private void fitLabelInterval(ChartBounds cb) {
		int i = countNonEmptyLabels();
		if (getAxisData().isAutoTickLabelSpacing()) {
			if (getLength() / i < 1)
			{
				AxisLabelElement dummy = addLabel("x");
				float txtLengthMax = dummy.measureLabel(cb).getWidth();
				while ((getLength() / ((double) i / getAxisData().getTickLabelSpacing())) < txtLengthMax) {
					getAxisData().setTickLabelSpacing(getAxisData().getTickLabelSpacing() + 10);
				}

				// The probe only supplies a width, so it is removed once measured.
				disposeLabel(dummy);
			}
		}
	}

	/**
	 * Picks 0, 45 or 90 degrees in that order of preference; 45 is allowed only when there are no
	 * category groups. If no angle fits, the spacing grows by one and the method calls itself
	 * again with the same bounds.
	 */
	private void tryRotations(ChartBounds cb) {
		ChartBounds fitted = computeBounds(new ChartBounds(cb.getWidth() + 1, cb.getHeight()));

		// Resets to 0 before the fit test so that allValuesWithin measures the labels unrotated.
		getAxisData().setRotation(0);

		boolean allValuesFitWithoutRotation = allValuesWithin(fitted);

		boolean fits45 = getCategoryGroups().size() == 0 && fitsAtAngle(fitted.getWidth(), 45);
		boolean fits90 = !getAxisData().isAutoTickLabelSpacing() || computeOffsetRatio() < fitted.getWidth();
		if (allValuesFitWithoutRotation) {
			getAxisData().setRotation(0);
		} else if (fits45) {
			getAxisData().setRotation(45);
		} else if (fits90) {
			getAxisData().setRotation(90);
		} else {
			getAxisData().setTickLabelSpacing(getAxisData().getTickLabelSpacing() + 1);
			tryRotations(cb);
		}

	}

	/**
	 * At rotation 0 this delegates to layoutWithin, using the original bounds and the widest label
	 * measured in a 1000 by 1000 box. Diagonal angles are measured in that large box, while
	 * multiples of 90 are measured in the per-slot bounds.
	 */
	private SizeF2 layoutRotated(ChartBounds cb) {
		ChartBounds tmp = cb;
		cb = computeBounds(cb);
		final float heightThreshold = 1000;
		final float widthThreshold = 1000;
		ChartBounds unlimited = new ChartBounds(widthThreshold, heightThreshold);

		SizeF2 size = new SizeF2();
		SizeF2 height = null;

		if (getAxisData().getRotation() == 0) {
			return layoutWithin(tmp, cb, getMaxItemValue(unlimited));
		}

		if (getAxisData().getRotation() % 90 != 0) {
			height = measureLabels(unlimited);
		} else {
			height = measureLabels(cb);
		}

		height.copyInto(size);

		// If labels had to be cut, the layout is measured again from the large box using the
		// shortened text.
		if (truncateOverflowingLabels(cb, size.getSize())) {
			return layoutRotated(new ChartBounds(widthThreshold, heightThreshold));
		}

		return size;
	}

	/**
	 * Compares the vertical reach of a run of length maxLen at the given angle with the offset
	 * ratio. Example: maxLen 40 at 45 degrees reaches about 28.3; with a ratio of 30 this passes
	 * for an auto-located plot area (28.3 is at least 27, which is 90 percent of 30) but fails for
	 * a manually located one.
	 */
	private boolean fitsAtAngle(float maxLen, int rotation) {
		rotation = MathUtil.abs(rotation);
		double spaceA = maxLen * MathUtil.sin((float) (rotation * (Math.PI / 180.0)));
		boolean autoCalculate = TypeHelper.tryCast(getAxisData().getChartContext().getChart().getPlotArea(),
				ChartPlotArea.class).isLocationAutocalculated();
		return autoCalculate ? spaceA >= computeOffsetRatio() * .9f
				: spaceA >= computeOffsetRatio();
	}

	/**
	 * Makes no change at rotation 0 or when the measured height fits; otherwise it shortens every
	 * label and marks the pass as truncated.
	 */
	private boolean truncateOverflowingLabels(ChartBounds cb, SizeF2 height) {
		if (getAxisData().getRotation() == 0 || height.getHeight() <= cb.getHeight()) {
			return false;
		}

		for (AxisLabelElement label : labelItems) {
			truncateLabel(label, cb);
		}

		truncated = true;
		return true;
	}

	/**
	 * Places multi-level category labels level by level. Each label spans index times slot width
	 * and is centred in that span. Example: slot 20 with spans 2 and 3 gives centres 20 and 70.
	 * With label position 3 the levels stack down from 0; otherwise they stack up from the offset
	 * Y.
	 */
	private void layoutSeriesPositions() {
		if (getCategoryGroups().size() == 0) {
			return;
		}

		float slotWidth = getSlotWidth();
		float layoutOffsetY = (getLabelPosition() == 3) ? 0 : getOffsetY();

		for (List<AxisLabelElement> group : getCategoryGroups()) {
			float maxLevelHeight = 0;
			for (int i = 0; i < group.size(); i++) {
				maxLevelHeight = MathUtil.max(group.get_Item(i).getOffsetY(), maxLevelHeight);
			}

			float slotOffset = 0;
			for (int i = 0; i < group.size(); i++) {
				AxisLabelElement label = group.get_Item(i);
				float slotOffsetEl = label.getIndex() * slotWidth;
				float centerY = slotOffset + slotOffsetEl / 2;

				slotOffset += slotOffsetEl;
				label.setRelativeX(centerY - label.getLength() / 2);
				label.setOffsetY((getLabelPosition() == 3)
						? layoutOffsetY
						: layoutOffsetY - maxLevelHeight);
			}

			layoutOffsetY = (getLabelPosition() == 3)
					? layoutOffsetY + maxLevelHeight + getBaseSpacing()
					: layoutOffsetY - maxLevelHeight - getBaseSpacing();
		}
	}

	private boolean showsDataTable() {
		return getAxisData().getChartContext().getChart().hasDataTable();
	}

	/**
	 * Builds one label group per series from its data points, each label keeping the index that
	 * AxisMeasurer assigns. Each label is measured at least as wide as the span it covers, and the
	 * group's tallest height feeds the base size. Returns early with no series data or a hidden
	 * axis, leaving the existing groups untouched.
	 */
	private void measureCategories(ChartBounds cb) {
		ChartBounds tmp = cb;
		if (getAxisData().getChartContext().getSeriesData() == null) {
			return;
		}

		if (getAxisData().getAxis().getFormat().isHidden()) {
			return;
		}

		getCategoryGroups().clear();

		for (int ser = 0; ser < getAxisData().getChartContext().getSeriesData().length; ser++) {
			List<AxisLabelElement> labels = new List<AxisLabelElement>();
			getCategoryGroups().addItem(labels);

			float heightAdjust = 0;
			for (int i = 0; i < getAxisData().getChartContext().getSeriesData()[ser].size(); i++) {
				AxisLabelElement label = new AxisLabelElement(
						((DataPoint) getAxisData().getChartContext().getSeriesData()[ser].get_Item(i)).getValue(),
						this);
				label.setScaleFactor(0);
				label.setIndex(
						AxisMeasurer.getLabelIndex((DataPoint) getAxisData().getChartContext().getSeriesData()[ser]
								.get_Item(i)));
				registerLabel(label);

				labels.addItem(label);

				SizeF2 size = label.measureLabel(new ChartBounds(
						MathUtil.max(label.measureTextBlock(tmp).getWidth(), getSlotWidth() * label.getIndex()),
						tmp.getHeight())).getSize();

				if (size.getHeight() > heightAdjust) {
					heightAdjust = size.getHeight();
				}

				label.setSize(new ChartBounds(size.getWidth(), size.getHeight()));
			}

			// Reversing keeps the group order in step with the reversed plot order.
			if (getAxisData().getAxis().isPlotOrderReversed()) {
				labels.reverse();
			}

			setBaseSize(getOffsetY() + heightAdjust + getBaseSpacing());
		}
	}

	@Override
	public SizeF2 getBounds() {
		return computeLayoutSize();
	}

	@Override
	protected void updateCrossing() {
		updateCrossMode();
	}

	@Override
	protected ChartBounds computeBounds(ChartBounds cb) {
		int count = countNonEmptyLabels();
		float requiredY = (float) cb.getWidth() / count;
		float height = -getBaseSpacing() + cb.getHeight();
		return new ChartBounds(requiredY, height);
	}

	@Override
	float convertValue(double value) {
		if (getAxisData().getAxis().isPlotOrderReversed()) {
			return (float) ((getCategoryCount() - value) / (getCategoryCount() - 1) * getLength());
		} else {
			return (float) ((value - 1) / (getCategoryCount() - 1.0) * getLength());
		}
	}

	/**
	 * Measures at the wider of the per-label width and the widest label only when the spacing is 1
	 * and the per-label width is below the original bounds; otherwise it measures within the
	 * original bounds. The result is returned as a copy.
	 */
	protected final SizeF2 layoutWithin(ChartBounds cb, ChartBounds cb_orig, float maxItemValue) {
		SizeF2 size = new SizeF2();
		SizeF2 s = null;

		float requiredY = (float) cb.getWidth() / labelItems.size();
		if (requiredY < cb_orig.getWidth() && getAxisData().getTickLabelSpacing() == 1) {
			s = (requiredY < maxItemValue) ? measureLabels(new ChartBounds(maxItemValue, cb_orig.getHeight()))
					: measureLabels(new ChartBounds(requiredY, cb_orig.getHeight()));
		} else {
			s = measureLabels(cb_orig);
		}
		s.copyInto(size);
		return size;
	}

	/**
	 * Measures a probe copy of the label in a chart-sized box and, if it is too tall, cuts the
	 * text down until it fits or one character is left. The final text becomes custom source data,
	 * with any trailing ellipsis characters removed.
	 */
	protected final void truncateLabel(AxisLabelElement label, ChartBounds cb) {
		ChartBounds unlimited = new ChartBounds(getAxisData().getChartContext().getChartWidth(),
				getAxisData().getChartContext().getChartHeight());
		String tx = label.getDisplayText();

		AxisLabelElement probe = new AxisLabelElement(tx, this);
		registerLabel(probe);

		SizeF2 size = probe.measureLabel(unlimited).getSize();
		positionLabel(probe);

		if (size.getHeight() > cb.getHeight()) {
			// cut at the last space or hyphen (or drop one character) until the label fits
			while (size.getHeight() > cb.getHeight() && tx.length() > 1) {

				// When the text contains a space or hyphen, the cut goes at the later of the first
				// space and the first hyphen; indexOf returns -1 for the one that is absent, so
				// the one present wins. Otherwise the last character is dropped. Example: "North
				// East-Region" becomes "North East", then "North", then "Nort".
				tx = StringExtensions.substring(tx, 0,
						StringExtensions.split(tx, ' ', '-').length > 1
								? (StringExtensions.indexOf(tx, ' ') > StringExtensions.indexOf(tx, '-'))
										? StringExtensions.indexOf(tx, ' ')
										: StringExtensions.indexOf(tx, '-')
								: tx.length() - 1);

				probe = new AxisLabelElement(StringExtensions.trimTrailing(tx, '\u2026'), this);

				registerLabel(probe);

				probe.measureLabel(unlimited).copyInto(size);

				positionLabel(probe);
			}

			label.setCustomFormat(true);
			label.setSourceData(StringExtensions.trimTrailing(tx, '\u2026'));
		}
	}

	@Override
	protected void doLayout(ChartBounds cb) {
		clearChildren();
		truncated = false;

		if (!isLabelVisible(cb)) {
			return;
		}

		setBaseSize(0);
		setBaseWidth(0);

		prepareLayout(cb);
		updateLabels();

		// A data table shown with axis kind 0 hides these labels.
		if (showsDataTable() && getAxisData().getAxisKind() == 0) {
			setVisible(false);
		}

		setBaseWidth(cb.getWidth());

		if (!ChartTypeCharacterizer.isCategoryType(seriesList.get_Item(0).getChartType().getType())) {
			measureCategories(cb);
		}

		SizeF2 sz = layoutLabels3(cb);
		sz = sz.getSize();
		finishLayout();
		totalSize = getOffsetY();
		// Example: offset 10, label height 40 and spacing 4 give 54; when truncated and the "..."
		// height is 12, the result is 42.
		setBaseSize(getOffsetY() + (truncated ? sz.getHeight() + getBaseSpacing() - measureText("...").getHeight()
				: sz.getHeight() + getBaseSpacing()));

		positionLabels(sz.getSize());

		layoutLabels(cb);
	}

	@Override
	protected void draw() {
		super.draw();

		GeometryMath r2 = new GeometryMath(getLayoutBox().getAbsoluteX(), getLayoutBox().getAbsoluteY(),
				getLayoutBox().getLength(), getLayoutBox().getOffsetY());

		FormatOverrideApplier formatSnapshot = new FormatOverrideApplier(getAxisData().getChartContext());
		formatSnapshot.overrideFormat(r2.getResult());

		try {
			if (getCategoryGroups().size() > 0) {
				float maxSize = 0;
				for (AxisLabelElement label : labelItems) {
					if (label.isVisible()) {
						maxSize = MathUtil.max(maxSize, label.getOffsetY());
					}
				}

				if (getAxisData().getAxis().getMajorTickMark() != 2) {
					// Draws one boundary line per slot edge, which is one more line than there are
					// labels, skipped when the major tick mark kind is 2.
					for (int i = 0; i <= labelItems.size(); i++) {
						if (getLabelPosition() == 3) {
							getAxisData().drawAxisLine(getAbsoluteX() + getSlotWidth() * i,
									getAbsoluteY() + getOffsetY(),
									getAbsoluteX() + getSlotWidth() * i,
									getAbsoluteY() + getOffsetY() - getBaseSpacing() - maxSize);
						} else {
							getAxisData().drawAxisLine(getAbsoluteX() + getSlotWidth() * i, getAbsoluteY(),
									getAbsoluteX() + getSlotWidth() * i,
									getAbsoluteY() + getBaseSpacing() + maxSize);
						}
					}
				}

				float xTrackingOffset = (getLabelPosition() == 3) ? 0 : getOffsetY();

				getAxisData().drawAxisLine(getAbsoluteX(), getAbsoluteY(), getAbsoluteX(),
						getAbsoluteY() + getOffsetY());

				// Draws each level's dividers at the cumulative span ends of its labels, stepping
				// the level offset as layoutSeriesPositions does.
				for (List<AxisLabelElement> group : getCategoryGroups()) {

					float maxLevelHeight = 0;
					for (int i = 0; i < group.size(); i++) {
						maxLevelHeight = MathUtil.max(group.get_Item(i).getOffsetY(), maxLevelHeight);
					}

					float slotOffset = 0;
					for (int i = 0; i < group.size(); i++) {
						AxisLabelElement label = group.get_Item(i);
						slotOffset += getSlotWidth() * label.getIndex();
						getAxisData().drawAxisLine(getAbsoluteX() + slotOffset,
								(getLabelPosition() == 3)
										? getAbsoluteY() + xTrackingOffset
										: getAbsoluteY() + getOffsetY() - xTrackingOffset,
								getAbsoluteX() + slotOffset,
								(getLabelPosition() == 3)
										? getAbsoluteY() + getOffsetY() - xTrackingOffset
										: getAbsoluteY() + xTrackingOffset);
					}

					xTrackingOffset = (getLabelPosition() == 3)
							? xTrackingOffset + maxLevelHeight + getBaseSpacing()
							: xTrackingOffset - maxLevelHeight - getBaseSpacing();
				}
			}
		} finally {
			formatSnapshot.applyFormat();
		}
	}

	@Override
	protected void arrangeLabels(ChartBounds cb) {
		int start = 0;
		if (getAxisData().getAxis().isPlotOrderReversed() || seriesList.get_Item(0).getChartType().getType() == 80) {
			start = getAxisData().getTickLabelSpacing() - 1;
			labelItems.reverse();
		} else {
			start = 0;
		}
		for (int i = start; i < labelItems.size(); i += getAxisData().getTickLabelSpacing()) {
			AxisLabelElement current = labelItems.get_Item(i);

			float xCenter = getAxisData().isAxisBetweenCategories()
					? getSlotWidth() * i + getSlotWidth() / 2
					: getSlotWidth() * i;
			if (getAxisData().getRotation() == 0 || getAxisData().getRotation() % 90 == 0) {
				int level = getAxisData().getAxis().getFormat().getAlignment();
				if (level == 2) {
					xCenter += getSlotWidth() / 2;
				}
				float labelWidth = (level == 1) ? getSlotWidth() : current.getLength();
				current.setRelativeX(xCenter - labelWidth / 2);
			} else {
				// Diagonal labels are anchored by the rotation offset on the side chosen by the
				// angle's sign and by whether the long axis is reversed.
				current.setRelativeX(((getAxisData().getRotation() < 0)
						? !getLongAxis().getAxisData().getAxis().isPlotOrderReversed()
						: getLongAxis().getAxisData().getAxis().isPlotOrderReversed())
								? xCenter - getRotationOffset()
								: xCenter - current.getLength() + getRotationOffset());

				int ali = getAxisData().getAxis().getFormat().getAlignment();
				if (ali == 1) {
					current.setRelativeX(current.getRelativeX() - getSlotWidth() / 2 + current.getLength() / 2);
				} else if (ali == 2) {
					current.setRelativeX(current.getRelativeX() + getSlotWidth() / 2 - current.getLength() / 2);
				}
			}

			float advanceBy = measureText("...").getHeight();
			float targetY = (current.isRotated() && getAxisData().getRotation() % 90 == 0)
					? getBaseSpacing() - advanceBy
					: getBaseSpacing();

			if (staggered) {
				if (i % 2 == 0) {
					targetY += current.getOffsetY();
				}
			} else {
				targetY = (getLabelPosition() == 3) ? (getOffsetY() - targetY - current.getOffsetY())
						: targetY;
			}
			current.setOffsetY(targetY);
		}

		layoutSeriesPositions();

		// Marks every child dirty so that the new positions are applied.
		for (LayoutElement child : toChildArray()) {
			child.markDirty();
		}
	}

	/**
	 * Between categories each label owns a full slot; on tick marks the end labels sit on the
	 * ends, so there is one slot fewer. Example: length 300 with 4 labels gives 75 or 100.
	 */
	final float getSlotWidth() {
		return getAxisData().isAxisBetweenCategories() ? (float) getLength() / (float) labelItems.size()
				: (float) getLength() / (float) (labelItems.size() - 1);
	}

	/**
	 * Returns a zero size when the axis is hidden or the tick label position is 3; otherwise it
	 * runs the interval fit before either layout path.
	 */
	protected SizeF2 layoutLabels3(ChartBounds cb) {
		if (!getAxisData().getAxis().isVisible() || getAxisData().getAxis().getTickLabelPosition() == 3) {
			return new SizeF2(0, 0);
		}

		boolean isCategoryChart = getAxisData().isRotatedLabels();

		fitLabelInterval(cb);

		if (isCategoryChart) {
			tryRotations(cb);
			return layoutRotated(cb);
		} else {
			return chooseLayout(cb);
		}
	}

	@Override
	protected void layoutLabels(ChartBounds cb) {
		leadingOverflow = 0;
		trailingOverflow = 0;

		if (!isVisible()) {
			return;
		}

		float slotWidth = getSlotWidth();
		LayoutElement firstItem = null;
		LayoutElement lastItem = null;
		float firstOffset = Float.NaN;
		float lastOffset = Float.NaN;

		for (int i = 0; i < labelItems.size(); i++) {
			if (labelItems.get_Item(i).isVisible()
					&& !StringExtensions.isBlank(labelItems.get_Item(i).getDisplayText())) {
				firstItem = labelItems.get_Item(i);
				firstOffset = getAxisData().isAxisBetweenCategories() ? slotWidth / 2 : 0;
				break;
			}
		}

		for (int i = labelItems.size() - 1; i >= 0; i--) {
			if (labelItems.get_Item(i).isVisible()
					&& !StringExtensions.isBlank(labelItems.get_Item(i).getDisplayText())) {
				lastItem = labelItems.get_Item(i);
				lastOffset = getAxisData().isAxisBetweenCategories() ? cb.getWidth() - slotWidth / 2 : cb.getWidth();
				break;
			}
		}

		if (firstItem != null && lastItem != null) {
			float startTracking;
			float endTracking;
			if (getAxisData().getRotation() == 0) {
				startTracking = firstOffset - firstItem.getLength() / 2;
				endTracking = lastOffset + lastItem.getLength() / 2;
			} else if (getAxisData().getRotation() % 90 == 0) {
				startTracking = 0;
				endTracking = 0;
			} else {
				float multiplier = getAxisData().getTextInfo().getTextSize();
				float rotationFactor = MathUtil.abs(getAxisData().getRotation() / 90f * multiplier);

				if (getAxisData().getRotation() > 0) {
					startTracking = firstOffset + getRotationOffset() - firstItem.getLength() + rotationFactor;
					endTracking = lastOffset + getRotationOffset() + rotationFactor;
				} else {
					startTracking = firstOffset + getRotationOffset() * -1 - rotationFactor;
					endTracking = lastOffset - getRotationOffset() + lastItem.getLength() - rotationFactor;
				}
			}

			if (startTracking < 0) {
				this.leadingOverflow = startTracking * -1;
			}

			if (endTracking > cb.getWidth()) {
				this.trailingOverflow = endTracking - cb.getWidth();
			}
		}
	}

	/**
	 * Each spacing change recurses with the original bounds, so the new spacing is judged against
	 * the same space. At rotation 0 with automatic spacing, a widest label of 90 on length 600
	 * fits 6 labels, so 20 labels need spacing 4.
	 */
	protected final SizeF2 chooseLayout(ChartBounds cb) {
		ChartBounds cb_orig = cb;
		cb = computeBounds(cb);
		ChartBounds tmp = cb;
		ChartBounds unlimited = new ChartBounds(getAxisData().getChartContext().getChartWidth(),
				getAxisData().getChartContext().getChartHeight());

		if (getAxisData().isRotatedFlag()) {
			SizeF2 testSize = measureLabels(unlimited).getSize();
			if (testSize.getHeight() > cb.getHeight() && testSize.getWidth() > cb.getWidth()) {
				float maxItemValue = getLength() / cb.getWidth();
				getAxisData().setTickLabelSpacing(
						TypeHelper.castToInt(MathUtil.ceiling((float) labelItems.size() / maxItemValue), 14));
				return chooseLayout(cb_orig);
			}
		} else if (getAxisData().getRotation() == 0) {
			if (getAxisData().getTickLabelSpacing() >= labelItems.size()) {
				return measureLabels(cb);
			}

			float maxItemValue = getMaxItemValue(unlimited);
			if (maxItemValue > cb.getWidth()) {
				if (getAxisData().isAutoTickLabelSpacing()) {
					double xUnitFit = MathUtil.floor(getLength() / maxItemValue);
					getAxisData().setTickLabelSpacing(
							TypeHelper.castToInt(MathUtil.ceiling(labelItems.size() / xUnitFit), 14));
					return chooseLayout(cb_orig);
				} else {
					return measureLabels(unlimited);
				}
			}

			return layoutWithin(cb_orig, cb, maxItemValue);
		} else {
			if (getAxisData().getRotation() % 90 != 0) {
				SizeF2 size = measureLabels(unlimited).getSize();
				if (getAxisData().getTickLabelSpacing() >= labelItems.size()) {
					return size;
				}

				if (getAxisData().isAutoTickLabelSpacing() && !fitsAtAngle(cb.getWidth(), getAxisData().getRotation())) {
					getAxisData().setTickLabelSpacing(getAxisData().getTickLabelSpacing() + 1);
					return chooseLayout(cb_orig);
				}

				return size;
			} else {
				if (getAxisData().getTickLabelSpacing() >= labelItems.size()) {
					return measureLabels(tmp);
				}

				SizeF2 size = measureLabels(tmp).getSize();

				if (size.getWidth() > tmp.getWidth()) {
					if (computeOffsetRatio() > tmp.getWidth()) {
						float xUnitFit = (float) getLength() / computeOffsetRatio();
						getAxisData().setTickLabelSpacing(
								TypeHelper.castToInt(MathUtil.ceiling((float) labelItems.size() / xUnitFit), 14));
						return chooseLayout(cb_orig);
					}
				} else {
					return size;
				}
			}
		}

		// Reached when the rotated-flag labels do not overflow in both directions, or when
		// right-angle labels are too wide while the offset ratio still fits one slot; rotated
		// labels that are too tall are then shortened.
		float lastHeight = measureLabels(unlimited).getHeight();
		if (getAxisData().getRotation() != 0 && lastHeight > cb.getHeight()) {
			for (AxisLabelElement label : labelItems) {
				truncateLabel(label, cb);
			}

			truncated = true;
			return measureLabels(unlimited);
		}
		return measureLabels(cb);
	}
}
