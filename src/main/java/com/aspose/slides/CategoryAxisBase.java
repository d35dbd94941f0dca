/*
 * Builds the label list for a category chart axis from the chart's categories, or from numbers
 * 1..N when there are none, and derives tick, gridline, label-size and crossing positions from
 * that list. buildCategoryAxis fills the inherited labelItems and must run before the measuring,
 * tick and grid methods, which all read that list. Most loops advance by the tick label spacing,
 * so only labels that can be shown are measured or counted. getScale writes its clamped result
 * back into the axis data, so later reads of the cross point see the clamped value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public abstract class CategoryAxisBase extends AxisElementBase {
    /**
     * Only ever set to true in this class, and buildCategoryAxis does not reset it.
     */
    private boolean hasEmptyLabel;
    /**
     * Exposed to subclasses through getCategoryGroups; nothing in this class adds to it.
     */
    private List<List<AxisLabelElement>> categoryGroups = new List<List<AxisLabelElement>>();

    protected CategoryAxisBase(AxisRenderer axis) {
        super(axis);
    }

    private void setHasEmptyLabel(boolean value) {
        hasEmptyLabel = value;
    }

    /**
     * Takes the widest label among those at each spacing step, so with spacing 2 and five labels
     * it measures indices 0, 2 and 4. It returns 0 when there are no labels.
     */
    final float getMaxItemValue(SizeF2 size) {
        float boundWidth = 0;
        for (int i = 0; i < this.labelItems.size(); i += getAxisData().getTickLabelSpacing()) {
            float tmp = this.labelItems.get_Item(i).measureTextBlock(size).getWidth();
            if (tmp > boundWidth) {
                boundWidth = tmp;
            }
        }

        return boundWidth;
    }

    /**
     * Labels are measured against the whole chart size, and each width is then compared with the
     * given size. It returns false at the first label that is too wide and true for an empty list.
     */
    protected final boolean allValuesWithin(SizeF2 size) {
        SizeF2 chartSize = new SizeF2(getAxisData().getChartContext().getChartWidth(), getAxisData().getChartContext().getChartHeight());
        for (int i = 0; i < this.labelItems.size(); i += getAxisData().getTickLabelSpacing()) {
            if (this.labelItems.get_Item(i).measureTextBlock(chartSize).getWidth() > size.getWidth()) {
                return false;
            }
        }

        return true;
    }

    protected abstract SizeF2 computeBounds(SizeF2 size);

    protected final List<List<AxisLabelElement>> getCategoryGroups() {
        return categoryGroups;
    }

    public void buildCategoryAxis(SizeF2 maxSize) {
        this.labelItems.clear();
        int maxCategories = 0;
        List.Enumerator<SeriesRenderer> enumerator = this.seriesList.iterator();
        try {
            while (enumerator.hasNext()) {
                SeriesRenderer renderer = enumerator.next();
                // For series whose type group is 5, the plot-area layout supplies an axis range,
                // and the floored end value can raise the category count, so an end of 7.6 gives
                // 7.
                if (ChartTypeCharacterizer.getTypeGroup(renderer.getSeries().getType())
                        == 5) {
                    double[] xi = new double[]{0.0};
                    double[] xis = new double[]{0.0};
                    TypeHelper.
                            as(getParentElement().getParentElement(), ChartLayouter.class).getPlotAreaLayout().computeAxisRange(this, xi, xis);
                    double xs = xi[0];
                    double xe = xis[0];
                    if (xe > maxCategories) {
                        maxCategories = TypeHelper.castToInt(MathUtil.floor(xe), 14);
                    }
                }
            }
        } finally {
            if (TypeHelper.isAssignable(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        // The count is the larger of the range-derived value and the largest point count over all
        // series, so every point gets a label.
        maxCategories = MathUtil.max(ChartRenderContext2.getMaxPointsCount(this.seriesList), maxCategories);
        IChartCategoryCollection categories;
        // Secondary categories are used only when the axis is secondary and the chart data asks
        // for them.
        if (getAxisData().getAxis().isSecondaryAxis() &&
                getAxisRenderer().getRenderContext().getChart().getChartData().getUseSecondaryCategories())
        {
            categories = getAxisData().getChartContext().getChart().getChartData().getSecondaryCategories();
        }
        else
        {
            categories = getAxisData().getChartContext().getChart().getChartData().getCategories();
        }

        int categoryCount = categories.size();
        if (categoryCount > 0) {
            for (int i = 0; i < maxCategories; i++) {
                if (i < categoryCount) {
                    ChartCategory category = (ChartCategory) categories.get_Item(i);
                    AxisLabelElement labelItem = addLabel(category.getDisplayValue());

                    Object data = labelItem.getSourceData();
                    // Replacing null with an empty string means the multi-level step below always
                    // finds non-null source data.
                    if (data == null) {
                        labelItem.setSourceData(StringUtil.Empty);
                    }

                    if (getHasEmptyLabel() == false && StringUtil.isNullOrEmpty(labelItem.getDisplayText())) {
                        setHasEmptyLabel(true);
                    }

                    // Each non-null outer level value is put on a new line after the current
                    // display text, so "Jan" with a level value "North" becomes "Jan\nNorth".
                    if (categories.getGroupingLevelCount() > 1 && getAxisData().getAxis().getLabelOptions().isMultiLevel()) {
                        for (int level = 1; level < categories.getGroupingLevelCount(); level++) {
                            if (category.getLevelValue(level) != null) {
                                Object levelData = category.getLevelValue(level);
                                if (labelItem.getSourceData() != null) {
                                    levelData = StringUtil.format("{0}\n{1}", labelItem.getDisplayText(), levelData);
                                }

                                labelItem.setSourceData(levelData);
                            }
                        }
                    }
                } else {
                    // fewer categories than points: add an empty label
                    addLabel(StringUtil.Empty);
                    setHasEmptyLabel(true);
                }
            }
        } else {
            // create default categories
            if (getAxisData().getAxis().isAutomaticMaxValue() == false) {
                maxCategories = TypeHelper.castToInt(getAxisData().getAxis().getMaxValue(), 14);
            }

            for (int i2 = 1; i2 <= maxCategories; i2++) {
                addLabel(i2);
            }
        }
    }

    @Override
    public List<Float> getTickValues() {
        List<Float> values = new List<Float>();

        // When the axis sits between categories there is one more boundary than labels.
        int count = getAxisData().isAxisBetweenCategories() ? this.labelItems.size() + 1 : this.labelItems.size();
        int[] modulo = new int[1];

        modulo[0] = 0;
        // Performs a ceiling division by the display step: 8 boundaries with step 3 gives 2
        // remainder 2, so 3.
        count = MathUtil.divRem(count, getAxisData().getDisplayStep(), modulo);
        if (modulo[0] > 0) {
            count++;
        }

        // Dividing by count - 1 places the first tick at 0 and the last at the full length.
        float categoryWidth = (this.usesCategoryLayout() ? getPlotAreaLength() : getAxisLength()) / (count - 1);
        int ticks = 1;
        // A manual tick mark spacing of 2 emits only the indices 0, 2, 4 and so on.
        if (!getAxisData().getAxis().isAutomaticTickMarksSpacing()) {
            ticks = (int) getAxisData().getAxis().getTickMarksSpacing();
        }

        for (int i = 0; i < count; i += ticks) {
            values.addItem(i * categoryWidth);
        }

        return values;
    }

    /**
     * Starts from the primary series' largest point count and adds one between categories or when
     * a data table is shown. Results of 1 or less become 2, so 5 points between categories give 6.
     */
    protected final double getCategoryStep() {
        int result = ChartRenderContext2.getMaxPointsCount(getAxisData().getChartContext().getPrimarySeries());
        if (getAxisData().isAxisBetweenCategories()
                || getAxisData().getChartContext().getChart().hasDataTable()) {
            result++;
        }

        return result <= 1 ? 2 : result;
    }

    public final boolean getHasEmptyLabel() {
        return hasEmptyLabel;
    }

    @Override
    public List<Float> getGridValues() {
        int count = getAxisData().isAxisBetweenCategories() ? this.labelItems.size() + 1 : this.labelItems.size();
        int[] modulo = new int[1];

        modulo[0] = 0;
        count = MathUtil.divRem(count, getAxisData().getDisplayStep(), modulo);
        if (modulo[0] > 0) {
            count++;
        }

        List<Float> values = new List<Float>();

        // Gridlines sit at the midpoints of the count - 1 intervals: a length of 300 with a count
        // of 4 gives 50, 150 and 250.
        float categoryWidth = (this.usesCategoryLayout() ? getPlotAreaLength() : getAxisLength()) / (count - 1);
        for (int i = 0; i < count - 1; i++) {
            values.addItem((i * categoryWidth) + (categoryWidth / 2));
        }

        return values;
    }

    /**
     * Counts only labels at spacing steps whose display text is not null or empty.
     */
    protected final int countNonEmptyLabels() {
        int result = 0;
        for (int i = 0; i < labelItems.size(); i += getAxisData().getTickLabelSpacing()) {
            String data = labelItems.get_Item(i).getDisplayText();
            if (!StringUtil.isNullOrEmpty(data)) {
                result++;
            }
        }

        return result;
    }

    @Override
    public float getLength() {
        return convertValue(getScale());
    }

    protected final int countTicks() {
        int[] modulo = new int[1];

        modulo[0] = 0;
        // Performs a ceiling division: 10 labels with spacing 3 gives 3 remainder 1, so 4.
        int categoryCount = MathUtil.divRem(labelItems.size(), getAxisData().getTickLabelSpacing(), modulo);
        return modulo[0] > 0 ? categoryCount + 1 : categoryCount;
    }

    @Override
    protected SizeF computeLabelPoint(SizeF2 maxSize) {
        float boundWidth = 0;
        float boundHeight = 0;
        // Gives a zero size when the axis is hidden or its tick label position equals 3.
        if (!getAxisData().getAxis().isVisible()
                || (getAxisData().getAxis().getTickLabelPosition()
                == 3)) {
            return new SizeF(0, 0);
        }

        // Width and height maxima are tracked separately, so they may come from different labels.
        for (int i = 0; i < this.labelItems.size(); i += getAxisData().getTickLabelSpacing()) {
            SizeF tmpSize = this.labelItems.get_Item(i).measureLabel(maxSize).getSize();
            if (tmpSize.getWidth() > boundWidth) {
                boundWidth = tmpSize.getWidth();
            }

            if (tmpSize.getHeight() > boundHeight) {
                boundHeight = tmpSize.getHeight();
            }
        }

        return new SizeF(boundWidth, boundHeight);
    }

    @Override
    public double getScale() {
        double result = getAxisData().getCrossAt();
        // Cross type 1 replaces the stored cross point with the category step.
        switch (getAxisData().getAxis().getCrossType()) {
            case 1:
                result = getCategoryStep();
                break;

            default:
                break;
        }

        // Clamps the result to the range 1 to categoryStep: with a step of 6, a value of 9 becomes
        // 6 and 0 becomes 1.
        if (result > getCategoryStep()) {
            result = getCategoryStep();
        } else if (result < 1) {  // range starting from 1, not 0
            result = 1;
        }

        getAxisData().setCrossAt((float) result);
        return result;
    }

    protected final void resetGroupItems() {
        // A spacing of 1 leaves every label visible, so there is nothing to hide.
        if (getAxisData().getTickLabelSpacing() == 1) {
            return;
        }

        // Keeps the first label of each spacing group and hides the rest: spacing 3 over 7 labels
        // leaves indices 0, 3 and 6 visible.
        for (int i = 0; i < labelItems.size(); i += getAxisData().getTickLabelSpacing()) {
            int j = i + 1;
            int newCount = i + getAxisData().getTickLabelSpacing();
            // Clamping the group end keeps the last, shorter group inside the list.
            if (newCount > labelItems.size()) {
                newCount = labelItems.size();
            }

            for (; j < newCount; j++) {
                labelItems.get_Item(j).setVisible(false);
                markLabelHidden(labelItems.get_Item(j));
            }
        }
    }
}
