/*
 * Lays out and draws horizontal 3D bar charts: for each category it works out where each series'
 * bar starts and how long it is along the value axis, paints it through drawBar3D and records a
 * label anchor for each drawn point. The three package-level entry points cover stacked values
 * from AxisUtils.computeDeltaBounds, clustered values measured from crossVal, and percent-stacked
 * values scaled by the category total, and each hands date category axes to a matching date
 * variant. Stacked layouts buffer a category's segments in PendingBar lists kept ordered by
 * insertSortedBar before drawing them. The collected LabelPlacement list is drawn by
 * applyBarLabels only after every category has been painted. drawBar3D picks flat faces
 * (drawBarFaces) or a curved surface (drawCylinderSurface) from the series' shape code, with taper
 * ratios for stacked types.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.SizeF;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.ShapePath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Every method is static and the class has no fields, so all state lives in the
 * ChartRenderContext2 and the DataPointFormatter objects passed in.
 */
public class BarSeriesRenderer
{
    /**
     * Buffers one stacked segment until its category is complete, so insertSortedBar can reorder
     * segments before drawing. The layout methods fill the constructor slots out of their names'
     * order: the left slot gets the category position, the top slot the segment's start on the
     * value axis, height its signed length, and value the upper bound that drawBar3D later
     * receives as crossVal.
     */
    public static class PendingBar
    {
        private DataPointFormatter point;
        private float left;
        private float top;
        private float height;
        private double value;

        public PendingBar(DataPointFormatter point, float left, float top, float height, double value)
        {
            this.point = point;
            this.left = left;
            this.top = top;
            this.height = height;
            this.value = value;
        }

        public final DataPointFormatter getPoint() {
            return point;
        }

        public final float getTop() {
            return top;
        }

        public final float getLeft() {
            return left;
        }

        public final float getHeight() {
            return height;
        }

        public final double getValue() {
            return value;
        }
    }

    /**
     * Finds the label anchor for a clustered bar. X comes from the bar's far end (top + height)
     * passed through ChartBarLayout.buildPrism. Y comes from a length-1 point at the same category
     * position, moved by half the bar width plus the depth share projected by the clamped X
     * rotation. Here left is the category position, top the value-axis start and height the signed
     * length.
     */
    private static Span buildCapShape(ChartRenderContext2 owner, float left, float width, float depth, float top, float height) {
        Span endPoint = new Span();
        // capT is the bar's far end on the value axis; for a negative length it lies before top,
        // which selects the other variant of each pair below.
        float capT = height + top;
        float frontWallCenter = owner.getFrontWall().getCenterX();

        // The value passed after left is twice the distance between the end and the front wall's
        // centre X, so an end 15 units short of the centre passes 30. Ends at or before the centre
        // use variant 0 or 3 and ends beyond it 1 or 2, each pair split by whether the bar runs
        // backwards (top > capT).
        Span prism = (capT <= frontWallCenter) ? ChartBarLayout.buildPrism(owner, left, 2 * (frontWallCenter - capT), depth, (top > capT) ? 0 : 3) : ChartBarLayout.buildPrism(owner, left, 2 * (capT - frontWallCenter), depth, (top > capT) ? 1 : 2);

        prism.copyTo(endPoint);

        // Only the Y of this fixed-length point is used.
        Span unitPoint = ChartBarLayout.buildPrism(owner, left, 1.0f, depth, 0).copy();

        // Example: width 20, depth 10 and a clamped X rotation of 30 degrees give sin 0.5, so the
        // reference Y is reduced by (20 + 5) / 2 = 12.5.
        return new Span(endPoint.getX(), (unitPoint.getY() - (width + depth * (float) MathUtil.sin(owner.getClampedRotationX() * Math.PI / 180)) / 2));
    }

    /**
     * Stacked layout for non-date category axes. Per category it asks AxisUtils.computeDeltaBounds
     * for each series' segment bounds, turns them into a start and a length measured from xBase,
     * and buffers the segments so they are drawn in far-end order. The wall height is split into
     * catCount slots, and the gap width is read from the first series' group, so the chart needs
     * at least one series.
     */
    static void layoutSeriesBars(double crossVal, int catCount, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        AxisRenderer catAxis = owner.getPrimaryAxis();
        AxisRenderer valAxis = owner.getPrimaryCrossAxis();
        // xBase is the X of value zero. Example: min -50, max 150, inner left 10 and width 200
        // give 10 + 200 - 150 / 200 * 200 = 60 on a normal axis, a quarter of the way in. With the
        // value axis reversed, zero sits 150 / 200 of the width from the left, at 160.
        float xBase = valAxis.getAxis().isPlotOrderReversed() ? (owner.getFrontWall().getInnerLeft() + (float) MathUtil.abs(valAxis.getMaxValue() / (float) (valAxis.getMaxValue() - valAxis.getMinValue())) * owner.getFrontWall().getWidth()) : (owner.getFrontWall().getInnerLeft() + owner.getFrontWall().getWidth() - (float) valAxis.getMaxValue() / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth());

        // date category axis
        if (owner.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutDateBars(xBase, crossVal, owner);
            return;
        }

        List<LabelPlacement> labelSlots = new List<LabelPlacement>();

        // Height of one category slot. Every series of a category shares it because the segments
        // stack in one bar.
        float estimateBarHeight = owner.getFrontWall().getHeight() / catCount;

        // One bar per slot (series count 1), since stacked segments share a bar.
        float barWidth = owner.getFrontWall().computeBarWidth(true, catCount, 1);
        float barDepth = owner.getFrontWall().computeSlotSpan();
        // Gap width of the first series' group, after TypeHelper.clampToScale, taken as a
        // percentage of barWidth. A clamped gap of 150 with barWidth 20 gives 30, and half of that
        // offsets each bar from its slot boundary.
        float gapW = TypeHelper.clampToScale(owner.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * barWidth / 100.0f;
        int catIdx, serIdx;

        for (catIdx = 0; catIdx < catCount; ++catIdx)
        {
            // A fresh list per category, so insertSortedBar only compares segments of the same
            // bar.
            List<PendingBar> pending = new List<PendingBar>();

            for (serIdx = 0; serIdx < allSeries.size(); ++serIdx)
            {
                ChartSeries series = allSeries.get_Item(serIdx);
                int si = series.getIndex();
                // Category position measured up from the inner bottom: innerBottom 400, slot 50
                // and gapW 30 put category 2 at 400 - (100 + 15) = 285.
                float yTop = owner.getFrontWall().getInnerBottom() - (catIdx * estimateBarHeight + gapW / 2);

                // A reversed category axis reads points from the end, so with 4 categories slot 0
                // shows point 3.
                int ptIdx = !(catAxis.getAxis().isPlotOrderReversed()) ? catIdx : (catCount - 1 - catIdx);
                DataPointFormatter pt = series.getPoints().get_Item(ptIdx);

                // Null or empty points get neither a segment nor a label slot.
                if (pt == null || pt.isEmptyPoint())
                    continue;

                // One-element arrays act as in/out parameters. Min starts as the point's value and
                // max at 0, and both results are read back after the call. The boolean result
                // decides whether anything is drawn.
                double[] refMinVal = {pt.getEffectiveValue()};
                double[] refMaxVal = {0.0};

                boolean avail = AxisUtils.computeDeltaBounds(refMinVal, refMaxVal, allSeries, serIdx, ptIdx, valAxis.getMaxValue(), valAxis.getMinValue());

                double minVal = refMinVal[0];
                double maxVal = refMaxVal[0];

                if (avail)
                {
                    // The bounds become wall units via the value range. Going by the arithmetic
                    // below, l is the segment length and r - l its start offset from xBase, so l =
                    // 30 and r = 80 give a segment from xBase + 50 to xBase + 80.
                    float l = (float) minVal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float r = (float) maxVal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float left;
                    float width;

                    // A reversed value axis mirrors the segment about xBase and stores a negative
                    // length, so it runs from left towards lower X.
                    if (valAxis.getAxis().isPlotOrderReversed())
                    {
                        left = xBase - (r - l);
                        width = -l;
                    } else
                    {
                        left = xBase + (r - l);
                        // Only this branch trims a segment that would start left of the inner wall
                        // edge: the start is pinned to innerLeft and the length shortened by the
                        // cut. Example: xBase 60, r - l = -70 and innerLeft 10 give a raw start of
                        // -10, so the start becomes 10 and the length l - 20.
                        if (left < owner.getFrontWall().getInnerLeft())
                        {
                            left = owner.getFrontWall().getInnerLeft();
                            width = l - (owner.getFrontWall().getInnerLeft() - (xBase + (r - l)));
                        } else
                            width = l;
                    }

                    // minVal decides the segment's place among segments that end at the same X.
                    // maxVal travels along as drawBar3D's crossVal for the taper ratios.
                    insertSortedBar(minVal, new PendingBar(pt, yTop, left, width, maxVal), pending, valAxis);

                    // Label slots follow the series loop order, not the drawing order of pending.
                    Span tmpSpan = createSegmentShape(owner, yTop, barWidth, barDepth, left, width).copy();
                    labelSlots.addItem(new LabelPlacement(si, ptIdx, tmpSpan.copy()));
                }
            }

            // Drawing in list order paints segments with a nearer far end first, so segments
            // reaching further along the value axis are painted over them.
            for (int i = 0; i < pending.size(); i++)
            {
                PendingBar entry = pending.get_Item(i);
                drawBar3D(entry.getPoint(), entry.getLeft(), barWidth, barDepth, entry.getTop(), entry.getHeight(), entry.getValue(), owner);
            }

            pending.clear();
        }

        // Labels are drawn once, after the bars of every category, so no bar drawn by this method
        // covers them.
        applyBarLabels(labelSlots, owner);
    }

    /**
     * Inserts newEntry into pending, which is kept in ascending order of far end (getTop() +
     * getHeight(), the start plus the signed length). Example: ends [10, 30] and a new end 20 give
     * [10, 20, 30], while a new end 40 falls through to the last index and is appended. On a tie
     * the new entry goes just before or just after the first equal entry.
     */
    private static void insertSortedBar(double minVal, PendingBar newEntry, List<PendingBar> pending, AxisRenderer valAxis)
    {
        float newR = newEntry.getTop() + newEntry.getHeight();
        // An empty list needs this early add, because the loop below only appends once it reaches
        // the last existing entry.
        if (pending.size() == 0)
        {
            pending.addItem(newEntry);
            return;
        }

        for (int i = 0; i < pending.size(); ++i)
        {
            PendingBar entry = pending.get_Item(i);
            float entryR = entry.getTop() + entry.getHeight();

            if (newR < entryR)
            {
                pending.insertItem(i, newEntry);
                return;
            }

            // On a tie with a normal value axis, a minVal of zero or more places the new entry
            // after the equal one and a negative minVal before it; a reversed axis tests minVal >
            // 0 instead. Only the first equal entry is considered, so with several equal ends the
            // new one lands at most one place past the first.
            if (newR == entryR)
            {
                // equal ends are ordered by the sign of the value
                if (valAxis.getAxis().isPlotOrderReversed() ? !(minVal > 0) : !(minVal < 0))
                    ++i;
                pending.insertItem(i, newEntry);
                return;
            }

            // Reached only when newR exceeds every end checked so far.
            if (i == pending.size() - 1)
            {
                pending.addItem(newEntry);
                return;
            }
        }
    }

    /**
     * Clustered layout for non-date category axes. Each series gets its own bar, barWidth wide,
     * side by side inside the category slot, with a signed length measured from crossVal and
     * starting at xBase. Bars are drawn at once rather than buffered, and each label anchor comes
     * from buildCapShape at the bar's end.
     */
    static void layoutClusteredBars(float xBase, double crossVal, int catCount, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        int seriesCount = allSeries.size();
        AxisRenderer catAxis = owner.getPrimaryAxis();
        AxisRenderer valAxis = owner.getPrimaryCrossAxis();

        // date category axis
        if (owner.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutClusteredDateBars(xBase, crossVal, owner);
            return;
        }

        List<LabelPlacement> labelSlots = new List<LabelPlacement>();

        float catSize = owner.getFrontWall().getHeight() / catCount;
        // The slot is shared by seriesCount bars here, while the stacked layouts pass 1.
        float barWidth = owner.getFrontWall().computeBarWidth(true, catCount, seriesCount);
        float barDepth = owner.getFrontWall().computeSlotSpan();
        float gapW = TypeHelper.clampToScale(owner.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * barWidth / 100.0f;
        int catIdx, serIdx;

        // With a reversed category axis, the list from getAllSeries is reversed for the loop and
        // reversed again afterwards, which restores its order. Series therefore take their in-slot
        // positions in the opposite order.
        if (catAxis.getAxis().isPlotOrderReversed())
            allSeries.reverse();

        for (catIdx = 0; catIdx < catCount; ++catIdx)
        {
            for (serIdx = 0; serIdx < allSeries.size(); ++serIdx)
            {
                ChartSeries series = allSeries.get_Item(serIdx);
                int si = series.getIndex();
                // Each further series moves one barWidth on from the category start: catSize 60,
                // gapW 10 and barWidth 20 put series 1 of category 0 at innerBottom - (0 + 5 +
                // 20).
                float yLeft = owner.getFrontWall().getInnerBottom() - (catIdx * catSize + gapW / 2 + serIdx * barWidth);

                int ptIdx = !(catAxis.getAxis().isPlotOrderReversed()) ? catIdx : (catCount - 1 - catIdx);
                DataPointFormatter pt = series.getPoints().get_Item(ptIdx);

                if (pt == null || pt.isEmptyPoint())
                    continue;

                // Signed length in wall units: the clamped value minus crossVal, over the value
                // range, times the wall width. Value 80, crossVal 0, range 200 and width 400 give
                // 160, and values below crossVal give negative lengths.
                float x = (float) (valAxis.clampToRange(pt.getEffectiveValue()) - crossVal) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();

                // Negated so the bar grows towards lower X on a reversed value axis.
                if (valAxis.getAxis().isPlotOrderReversed())
                    x = -x;

                // NaN goes in as crossVal; drawBar3D reads that argument only in its stacked and
                // percent-stacked branches.
                drawBar3D(pt, yLeft, barWidth, barDepth, xBase, x, Double.NaN, owner);
                Span tmpSpan = buildCapShape(owner, yLeft, barWidth, barDepth, xBase, x).copy();
                labelSlots.addItem(new LabelPlacement(si, ptIdx, tmpSpan.copy()));
            }
        }

        // Second reversal, putting the series list back in its original order.
        if (catAxis.getAxis().isPlotOrderReversed())
            allSeries.reverse();

        applyBarLabels(labelSlots, owner);
    }

    /**
     * Clustered layout for a date category axis. Slots are laid out per base time unit between the
     * axis minimum and maximum. Each parsed category value lands in the slot given by its unit
     * distance from the minimum, so dates with no category leave empty slots.
     */
    private static void layoutClusteredDateBars(float xBase, double crossVal, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        WallRenderer frontWall = owner.getFrontWall();
        int seriesCount = allSeries.size();
        AxisRenderer catAxis = owner.getPrimaryAxis();
        AxisRenderer valAxis = owner.getPrimaryCrossAxis();
        List<LabelPlacement> labelSlots = new List<LabelPlacement>();
        // Axis bounds are rounded to ints before counting unit steps. The slot count is that step
        // count plus one, so both ends get a slot.
        int max = TypeHelper.roundToInt(catAxis.getMaxValue(), 14);
        int min = TypeHelper.roundToInt(catAxis.getMinValue(), 14);
        int unitType = catAxis.getAxis().getBaseUnitScale();
        int catCount = AxisMeasurer.countUnitSteps(unitType, max, min, false) + 1;
        float catSize = frontWall.getHeight() / catCount;
        float barWidth = owner.getFrontWall().computeBarWidth(true, catCount, seriesCount);
        float barDepth = owner.getFrontWall().computeSlotSpan();
        float gapW = TypeHelper.clampToScale(owner.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * barWidth / 100.0f;
        int catIdx, serIdx;

        List<Integer> categories = AxisTickCalculator.parseCategoryValues(owner.getCategories2(), false);
        int catSteps = categories.size();

        for (catIdx = 0; catIdx < catSteps; ++catIdx)
        {
            // num is the count of base units from the rounded axis minimum to this category's
            // value, i.e. its slot index.
            int num = AxisMeasurer.countUnitSteps(unitType, AxisMeasurer.toUnitIndex(unitType, categories.get_Item(catIdx).intValue(), false), TypeHelper.roundToInt(catAxis.getMinValue(), 14), false);
            float catBase = num * catSize + gapW / 2;
            // x starts at innerBottom - catBase + barWidth and drops by barWidth before each
            // series, even ones later skipped as empty. Series 0 therefore sits at innerBottom -
            // catBase, and each series keeps its own position.
            float x = owner.getFrontWall().getInnerBottom() - catBase + barWidth;

            for (serIdx = 0; serIdx < allSeries.size(); ++serIdx)
            {
                ChartSeries series = allSeries.get_Item(serIdx);
                int si = series.getIndex();
                x -= barWidth;

                int ptIdx = !(catAxis.getAxis().isPlotOrderReversed()) ? catIdx : (catSteps - 1 - catIdx);
                DataPointFormatter pt = series.getPoints().get_Item(ptIdx);

                if (pt == null || pt.isEmptyPoint())
                    continue;

                // Same signed length as in layoutClusteredBars: the clamped value minus crossVal,
                // scaled from the value range to the wall width.
                float width = (float) (valAxis.clampToRange(pt.getEffectiveValue()) - crossVal) / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();

                if (valAxis.getAxis().isPlotOrderReversed())
                    width = -width;

                drawBar3D(pt, x, barWidth, barDepth, xBase, width, Double.NaN, owner);
                Span tmpSpan = buildCapShape(owner, x, barWidth, barDepth, xBase, width).copy();
                labelSlots.addItem(new LabelPlacement(si, ptIdx, tmpSpan.copy()));
            }
        }

        applyBarLabels(labelSlots, owner);
    }

    /**
     * Scans the angle-keyed points, writing the point with the largest Y into minSpan[0] and the
     * one with the smallest Y into maxSpan[0], with their keys in minIdx[0] and maxIdx[0]. The
     * arrays act as out parameters filled by copyTo, so their first elements must already hold
     * Span objects. Strict comparisons keep the first key met in iteration order on ties.
     */
    private static void findExtremeAngles(Dictionary<Integer, Span> angles, Span[] minSpan, Span[] maxSpan, int[] minIdx, int[] maxIdx)
    {
        // Both results start at Span.ORIGIN, which the loop treats as unset; an empty dictionary
        // leaves them at ORIGIN with keys 0.
        Span.ORIGIN.copyTo(minSpan[0]);
        Span.ORIGIN.copyTo(maxSpan[0]);
        minIdx[0] = 0;
        maxIdx[0] = 0;

        Dictionary.Enumerator enumerator = angles.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                KeyValuePair<Integer, Span> item = (KeyValuePair<Integer, Span>) enumerator.next();

                // A stored value equal to ORIGIN is replaced by the next item whatever its Y, so a
                // point lying exactly at ORIGIN does not stay as the result.
                if (Span.isEqual(minSpan[0], Span.ORIGIN) || item.getValue().getY() > minSpan[0].getY())
                {
                    item.getValue().copyTo(minSpan[0]);
                    minIdx[0] = item.getKey();
                }

                if (Span.isEqual(maxSpan[0], Span.ORIGIN) || item.getValue().getY() < maxSpan[0].getY())
                {
                    item.getValue().copyTo(maxSpan[0]);
                    maxIdx[0] = item.getKey();
                }
            }
        }
        finally
        {
            // Disposed in finally, and only if the enumerator implements IDisposable, so it is
            // released even when the loop throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     * Draws one label per LabelPlacement, in list order, through ChartLabelLayout. Each label's
     * size comes from computeLabelBounds, given the front wall width rounded to an int, and its
     * box is placed at the slot's offset.
     */
    private static void applyBarLabels(List<LabelPlacement> labelSlots, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        int slotCount = labelSlots.size();

        for (int i = 0; i < slotCount; ++i)
        {
            LabelPlacement slot = labelSlots.get_Item(i);
            int serIdx = slot.getSeriesIndex();
            int ptIdx = slot.getPointIndex();
            Span offset = slot.getOffset().copy();

            SizeF size = ChartLabelLayout.computeLabelBounds(allSeries, serIdx, ptIdx, TypeHelper.roundToInt(owner.getFrontWall().getWidth(), 13), owner, owner.getPrimaryAxis()).getSize();
            ChartLabelLayout.drawLabel(allSeries, serIdx, ptIdx, new GeometryMath(offset.getX(), offset.getY(), size.getWidth(), size.getHeight()).normalize(), owner, owner.getPrimaryAxis());
        }
    }

    /**
     * Draws one bar or segment in the form given by the series' bar3DShape code. x is the category
     * position, xBase the start on the value axis and xTip the signed length. Codes 0 and 3 draw
     * with both ratios at 1, and codes 1 and 4 taper only stacked and percent-stacked types. Codes
     * 2 and 5 also give other types a ratio from computeRatio, and any other code draws nothing.
     */
    private static void drawBar3D(DataPointFormatter point, float x, float barWidth, float barDepth, float xBase, float xTip, double crossVal, ChartRenderContext2 owner) {
        ChartSeries ser = point.getSeries();
        int bar3DShape = ser.getSeries().getBar3DShape();
        // rise is the size ratio at the far end and run at the near end. Both stay 1 unless a
        // branch changes them, which gives an untapered shape.
        double rise = 0, run = 1;

        switch (bar3DShape)
        {
            case 0:
                drawBarFaces(point, owner, x, barWidth, barDepth, xBase, xTip, 1.0f, 1.0f);
                return;
            case 1:
                // Taper from the category's positive and negative totals given by
                // sumPositiveNegative, used for stacked and percent-stacked series alike.
                if (ChartTypeCharacterizer.isStackedType(ser.getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(ser.getSeries().getType()))
                {
                    double[] refPosSum = {0.0};
                    double[] refNegSum = {0.0};
                    ChartBarLayout.sumPositiveNegative(ser.getOwner().getSeriesList(), point.getIndex(), refPosSum, refNegSum);
                    double posSum = refPosSum[0];
                    double negSum = refNegSum[0];

                    // Ratios fall linearly from the stack total to zero. With posSum 100, crossVal
                    // 60 and a value of 20, rise = 40 / 100 = 0.4 at the segment end and run =
                    // (100 - 40) / 100 = 0.6 at its start. A zero total gives 1, avoiding a
                    // division by zero, and values of zero or below use the negative total.
                    if (point.getEffectiveValue() > 0)
                    {
                        rise = posSum == 0 ? 1 : (posSum - crossVal) / posSum;
                        run = posSum == 0 ? 1 : (posSum - (crossVal - point.getEffectiveValue())) / posSum;
                    }
                    else
                    {
                        rise = negSum == 0 ? 1 : (negSum - crossVal) / negSum;
                        run = negSum == 0 ? 1 : (negSum - (crossVal - point.getEffectiveValue())) / negSum;
                    }
                }

                drawCylinderSurface(point, owner, x, barWidth, barDepth, xBase, xTip, (float) rise, (float) run);
                return;
            case 2:
                // Stacked series take their totals from maxPositiveNegativeSums, which also
                // receives owner, while percent-stacked ones use sumPositiveNegative. The ratio
                // arithmetic is the same as above.
                if (ChartTypeCharacterizer.isStackedType(ser.getSeries().getType()))
                {
                    double[] refPosSum = {0.0};
                    double[] refNegSum = {0.0};
                    ChartBarLayout.maxPositiveNegativeSums(ser.getOwner().getSeriesList(), point.getIndex(), refPosSum, refNegSum, owner);
                    double posSum = refPosSum[0];
                    double negSum = refNegSum[0];

                    if (point.getEffectiveValue() > 0)
                    {
                        rise = posSum == 0 ? 1 : (posSum - crossVal) / posSum;
                        run = posSum == 0 ? 1 : (posSum - (crossVal - point.getEffectiveValue())) / posSum;
                    }
                    else
                    {
                        rise = negSum == 0 ? 1 : (negSum - crossVal) / negSum;
                        run = negSum == 0 ? 1 : (negSum - (crossVal - point.getEffectiveValue())) / negSum;
                    }
                }
                else if (!ChartTypeCharacterizer.isPercentStackedType(ser.getSeries().getType()))
                {
                    // Other types get only a far-end ratio from computeRatio, narrowed to float,
                    // and run stays 1.
                    rise = (float) ChartBarLayout.computeRatio(point, owner);
                }
                else
                {
                    double[] refPosSum = {0.0};
                    double[] refNegSum = {0.0};
                    ChartBarLayout.sumPositiveNegative(ser.getOwner().getSeriesList(), point.getIndex(), refPosSum, refNegSum);
                    double posSum = refPosSum[0];
                    double negSum = refNegSum[0];

                    if (point.getEffectiveValue() > 0)
                    {
                        rise = posSum == 0 ? 1 : (posSum - crossVal) / posSum;
                        run = posSum == 0 ? 1 : (posSum - (crossVal - point.getEffectiveValue())) / posSum;
                    }
                    else
                    {
                        rise = negSum == 0 ? 1 : (negSum - crossVal) / negSum;
                        run = negSum == 0 ? 1 : (negSum - (crossVal - point.getEffectiveValue())) / negSum;
                    }
                }

                drawCylinderSurface(point, owner, x, barWidth, barDepth, xBase, xTip, (float) rise, (float) run);
                return;
            case 3:
                drawCylinderSurface(point, owner, x, barWidth, barDepth, xBase, xTip, 1.0f, 1.0f);
                return;
            // Same ratio choices as code 2, but drawn with flat faces instead of a curved surface.
            case 5:
                if (ChartTypeCharacterizer.isStackedType(ser.getSeries().getType()))
                {
                    double[] refPosSum = {0.0};
                    double[] refNegSum = {0.0};
                    ChartBarLayout.maxPositiveNegativeSums(ser.getOwner().getSeriesList(), point.getIndex(), refPosSum, refNegSum, owner);
                    double posSum = refPosSum[0];
                    double negSum = refNegSum[0];

                    if (point.getEffectiveValue() > 0)
                    {
                        rise = posSum == 0 ? 1 : (posSum - crossVal) / posSum;
                        run = posSum == 0 ? 1 : (posSum - (crossVal - point.getEffectiveValue())) / posSum;
                    }
                    else
                    {
                        rise = negSum == 0 ? 1 : (negSum - crossVal) / negSum;
                        run = negSum == 0 ? 1 : (negSum - (crossVal - point.getEffectiveValue())) / negSum;
                    }
                }
                else if (!ChartTypeCharacterizer.isPercentStackedType(ser.getSeries().getType()))
                {
                    rise = (float) ChartBarLayout.computeRatio(point, owner);
                }
                else
                {
                    double[] refPosSum = {0.0};
                    double[] refNegSum = {0.0};
                    ChartBarLayout.sumPositiveNegative(ser.getOwner().getSeriesList(), point.getIndex(), refPosSum, refNegSum);
                    double posSum = refPosSum[0];
                    double negSum = refNegSum[0];

                    if (point.getEffectiveValue() > 0)
                    {
                        rise = posSum == 0 ? 1 : (posSum - crossVal) / posSum;
                        run = posSum == 0 ? 1 : (posSum - (crossVal - point.getEffectiveValue())) / posSum;
                    }
                    else
                    {
                        rise = negSum == 0 ? 1 : (negSum - crossVal) / negSum;
                        run = negSum == 0 ? 1 : (negSum - (crossVal - point.getEffectiveValue())) / negSum;
                    }
                }

                drawBarFaces(point, owner, x, barWidth, barDepth, xBase, xTip, (float) rise, (float) run);
                return;
            // Same ratio choice as code 1, drawn with flat faces.
            case 4:
                if (ChartTypeCharacterizer.isStackedType(ser.getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(ser.getSeries().getType()))
                {
                    double[] refPosSum = {0.0};
                    double[] refNegSum = {0.0};
                    ChartBarLayout.sumPositiveNegative(ser.getOwner().getSeriesList(), point.getIndex(), refPosSum, refNegSum);
                    double posSum = refPosSum[0];
                    double negSum = refNegSum[0];

                    if (point.getEffectiveValue() > 0)
                    {
                        rise = posSum == 0 ? 1 : (posSum - crossVal) / posSum;
                        run = posSum == 0 ? 1 : (posSum - (crossVal - point.getEffectiveValue())) / posSum;
                    }
                    else
                    {
                        rise = negSum == 0 ? 1 : (negSum - crossVal) / negSum;
                        run = negSum == 0 ? 1 : (negSum - (crossVal - point.getEffectiveValue())) / negSum;
                    }
                }

                drawBarFaces(point, owner, x, barWidth, barDepth, xBase, xTip, (float) rise, (float) run);
                return;
            default:
                return;
        }
    }

    /**
     * Draws a bar as flat faces between two cross-sections, both centred on side_left: the first
     * at cur_left sized by stepRatio, the second at cur_left + center sized by curRatio. tmpPoints
     * holds the near section at indices 0, 3, 4, 7 and the far one at 1, 2, 5, 6, where 4 to 7 are
     * 0 to 3 with Y reduced by the section width. center is the signed length, and its sign picks
     * which end face is drawn.
     */
    private static void drawBarFaces(DataPointFormatter point, ChartRenderContext2 owner, float side_left, float barWidth, float barDepth, float cur_left, float center, float curRatio, float stepRatio) {
        Span[] tmpPoints = (Span[]) ArrayBase.unboxing(ArrayBase.createInstance(TypeHelper.toType(Span.class), 8));
        float frontWallCenter = owner.getFrontWall().getCenterX();
        Span.ORIGIN.copy();
        // Moves the left edge by half the shrinkage so a smaller section stays centred: barWidth
        // 20 and a ratio of 0.6 give a width of 12 starting 4 units in.
        float left = side_left - (1 - stepRatio) * barWidth / 2;
        // j is the offset to each section's second point: 3 in the first pass and 1 in the second.
        int j = 3;
        int i = 0;
        float width = barWidth * stepRatio;
        float depth = barDepth * stepRatio;

        // first pass at cur_left, second pass at cur_left + center
        while (i < 2)
        {
            Span farCornerPartner;
            Span farCorner;

            // A section at or before the front wall's centre X uses variants 0 and 3 with twice
            // its distance to the centre; one beyond it uses variants 1 and 2.
            if (cur_left <= frontWallCenter)
            {
                float bottomY = 2 * (frontWallCenter - cur_left);
                ChartBarLayout.buildPrism(owner, left, bottomY, depth, 0).copyTo(tmpPoints[i]);
                // The partner point keeps the X and has its Y reduced by the section width.
                tmpPoints[i + 4].setX(tmpPoints[i].getX());
                tmpPoints[i + 4].setY(tmpPoints[i].getY() - width);
                Span corner = ChartBarLayout.buildPrism(owner, left, bottomY, depth, 3);
                corner.copyTo(tmpPoints[j + i]);
                tmpPoints[j + i + 4].setX(tmpPoints[j + i].getX());
                farCornerPartner = tmpPoints[j + i + 4];
                farCorner = tmpPoints[j + i];
            }
            else
            {
                float topY = 2 * (cur_left - frontWallCenter);
                ChartBarLayout.buildPrism(owner, left, topY, depth, 1).copyTo(tmpPoints[i]);
                tmpPoints[i + 4].setX(tmpPoints[i].getX());
                tmpPoints[i + 4].setY(tmpPoints[i].getY() - width);
                Span corner = ChartBarLayout.buildPrism(owner, left, topY, depth, 2);
                corner.copyTo(tmpPoints[j + i]);
                tmpPoints[j + i + 4].setX(tmpPoints[j + i].getX());
                farCornerPartner = tmpPoints[j + i + 4];
                farCorner = tmpPoints[j + i];
            }

            farCornerPartner.setY(farCorner.getY() - width);
            // Move to the far end and switch to curRatio for the second pass.
            cur_left += center;
            left = side_left - (1 - curRatio) * barWidth / 2;
            width = barWidth * curRatio;
            ++i;
            j = 1;
            depth = barDepth * curRatio;
        }

        // A zero length skips the long faces, and only the near end face below is drawn.
        if (center != 0)
        {
            // The long face through points 0, 1, 5, 4 gets the default fill and the one through 4
            // to 7 a 0.6666667 fill. Both are outlined after both fills.
            ShapePath shape = new ShapePath();
            shape.setPoints(new Span[]{tmpPoints[0], tmpPoints[1], tmpPoints[5], tmpPoints[4]});
            point.drawDefault(shape);

            ShapePath endShape = new ShapePath();
            endShape.setPoints(new Span[]{tmpPoints[4], tmpPoints[5], tmpPoints[6], tmpPoints[7]});
            point.drawFilled(endShape, 0.6666667f);

            point.drawShape(shape);
            point.drawShape(endShape);
        }

        ShapePath sideShape;
        // A positive length draws the far end face (points 1, 2, 6, 5), filled at 0.5 below.
        if (center > 0)
        {
            sideShape = new ShapePath();
            sideShape.setPoints(new Span[]{tmpPoints[1], tmpPoints[2], tmpPoints[6], tmpPoints[5]});
        }
        else
        {
            // A negative length fills the near end face at 0, outlines it and returns before the
            // 0.5 fill.
            if (center < 0)
            {
                ShapePath shape = new ShapePath();
                shape.setPoints(new Span[]{tmpPoints[0], tmpPoints[3], tmpPoints[7], tmpPoints[4]});
                point.drawFilled(shape, 0);
                point.drawShape(shape);
                return;
            }

            // Zero length: the near end face, with the 0.5 fill.
            sideShape = new ShapePath();
            sideShape.setPoints(new Span[]{tmpPoints[0], tmpPoints[3], tmpPoints[7], tmpPoints[4]});
        }

        point.drawFilled(sideShape, 0.5f);
        point.drawShape(sideShape);
    }

    /**
     * Percent-stacked layout for a date category axis. Slots follow base time units as in
     * layoutClusteredDateBars. Each segment's bounds from computePercentBounds are scaled to
     * percent of the category total, then buffered and drawn as in layoutStackedBars. Segments
     * starting left of the inner wall are not trimmed here.
     */
    private static void layoutStackedDateBars(float xBase, double crossVal, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        AxisRenderer catAxis = owner.getPrimaryAxis();
        AxisRenderer valAxis = owner.getPrimaryCrossAxis();
        List<LabelPlacement> labelSlots = new List<LabelPlacement>();
        int categories = TypeHelper.roundToInt(catAxis.getMaxValue(), 14);
        int categories2 = TypeHelper.roundToInt(catAxis.getMinValue(), 14);
        int unitType = catAxis.getAxis().getBaseUnitScale();
        // One slot per base unit from the rounded minimum to the rounded maximum, both included.
        int catCount = AxisMeasurer.countUnitSteps(unitType, categories, categories2, false) + 1;
        float catSize = owner.getFrontWall().getHeight() / catCount;
        float barWidth = owner.getFrontWall().computeBarWidth(true, catCount, 1);
        float barDepth = owner.getFrontWall().computeSlotSpan();
        float gapW = TypeHelper.clampToScale(owner.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * barWidth / 100.0f;

        List<Integer> categories1 = AxisTickCalculator.parseCategoryValues(owner.getCategories2(), false);
        int catSteps = categories1.size();
        int catIdx, serIdx;

        for (catIdx = 0; catIdx < catSteps; ++catIdx)
        {
            List<PendingBar> pending = new List<PendingBar>();
            int num = AxisMeasurer.countUnitSteps(unitType, AxisMeasurer.toUnitIndex(unitType, categories1.get_Item(catIdx).intValue(), false), TypeHelper.roundToInt(catAxis.getMinValue(), 14), false);
            // yTop is the distance above the inner bottom; yLeft turns it into the category
            // position used for drawing and labels.
            float yTop = num * catSize + gapW / 2;
            float yLeft = owner.getFrontWall().getInnerBottom() - yTop;

            for (serIdx = 0; serIdx < allSeries.size(); ++serIdx)
            {
                ChartSeries series = allSeries.get_Item(serIdx);
                int si = series.getIndex();
                int ptIdx = !(catAxis.getAxis().isPlotOrderReversed()) ? catIdx : (catSteps - 1 - catIdx);
                DataPointFormatter pt = series.getPoints().get_Item(ptIdx);

                if (pt == null || pt.isEmptyPoint())
                    continue;

                // The total of all series at this point is the 100 percent reference. A zero total
                // skips the point before any division by it.
                double percentageSum = AxisUtils.getSeriesSum(allSeries, ptIdx);

                if (percentageSum == 0)
                    continue;

                double effectiveValue = pt.getEffectiveValue();
                double[] refMinVal = {effectiveValue};
                double[] refMaxVal = {effectiveValue};

                // Both bounds start at the point's value, and the results are read back from the
                // arrays; false means nothing is drawn for this series.
                boolean avail = AxisUtils.computePercentBounds(refMinVal, refMaxVal, allSeries, serIdx, ptIdx, percentageSum, valAxis);

                double minVal = refMinVal[0];
                double maxVal = refMaxVal[0];

                if (avail)
                {
                    // Bounds become percents of the total, then wall units: minVal 25 with a total
                    // of 200 is 12.5 percent, which gives l = 50 with a range of 100 and a width
                    // of 400. As elsewhere, r - l is the start offset and l the length.
                    float l = (float) minVal * 100 / (float) percentageSum / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float r = (float) maxVal * 100 / (float) percentageSum / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float left;
                    float width;

                    if (valAxis.getAxis().isPlotOrderReversed())
                    {
                        left = xBase - (r - l);
                        width = -l;
                    } else
                    {
                        left = xBase + (r - l);
                        width = l;
                    }

                    insertSortedBar(minVal, new PendingBar(pt, yLeft, left, width, maxVal), pending, valAxis);
                    Span tmpSpan = createSegmentShape(owner, yLeft, barWidth, barDepth, left, width).copy();
                    labelSlots.addItem(new LabelPlacement(si, ptIdx, tmpSpan.copy()));
                }
            }

            // Painted in the far-end order kept by insertSortedBar.
            for (int i = 0; i < pending.size(); i++)
            {
                PendingBar entry = pending.get_Item(i);
                drawBar3D(entry.getPoint(), entry.getLeft(), barWidth, barDepth, entry.getTop(), entry.getHeight(),
                    entry.getValue(), owner);
            }

            pending.clear();
        }

        applyBarLabels(labelSlots, owner);
    }

    /**
     * Label anchor for a stacked segment. It is the point ChartBarLayout.buildPrism gives for the
     * segment's midpoint on the value axis, at the left edge of a bar of the given width centred
     * on center. Midpoints at or before the front wall's centre X use variant 0, others variant 1.
     */
    private static Span createSegmentShape(ChartRenderContext2 owner, float center, float width, float depth, float val_left, float len)
    {
        float frontWallCenter = owner.getFrontWall().getCenterX();
        Span tmpRect;

        // Example: val_left 100 and len 60 put the midpoint at 130. With the centre at 300 that is
        // before it, so 2 * (300 - 130) = 340 is passed with variant 0.
        if (val_left + len / 2 <= frontWallCenter)
        {
            tmpRect = ChartBarLayout.buildPrism(owner, center - width / 2, 2 * (frontWallCenter - (val_left + len / 2)), depth,
                    0);
        } else
        {
            tmpRect = ChartBarLayout.buildPrism(owner, center - width / 2, 2 * ((val_left + len / 2) - frontWallCenter), depth,
                    1);
        }

        return tmpRect;
    }

    /**
     * Percent-stacked layout for non-date category axes. Segment bounds come from
     * AxisUtils.computePercentBounds and are scaled to percent of the category total, then placed
     * from valCrossZero. Segments are buffered per category and drawn in far-end order, with
     * labels last. Points whose category total is zero are skipped.
     */
    static void layoutStackedBars(double crossVal, int catCount, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        AxisRenderer catAxis = owner.getPrimaryAxis();
        AxisRenderer valAxis = owner.getPrimaryCrossAxis();
        // Both branches of the first conditional give innerLeft; the offset uses the axis minimum
        // on a normal axis and the maximum on a reversed one. Example: min -20, max 80, width 500
        // and innerLeft 10 give 10 + 0.2 * 500 = 110, or 10 + 0.8 * 500 = 410 when reversed.
        float valCrossZero = (valAxis.getAxis().isPlotOrderReversed() ? owner.getFrontWall().getInnerLeft()
            : owner.getFrontWall().getInnerLeft())
                            + (float) MathUtil.abs(
                                    (valAxis.getAxis().isPlotOrderReversed() ? valAxis.getMaxValue() : valAxis.getMinValue())
                                        / (float) (valAxis.getMaxValue() - valAxis.getMinValue()))
                                        * owner.getFrontWall().getWidth();

        // date category axis
        if (owner.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutStackedDateBars(valCrossZero, crossVal, owner);
            return;
        }

        List<LabelPlacement> labelSlots = new List<LabelPlacement>();

        float catSize = owner.getFrontWall().getHeight() / catCount;
        float barWidth = owner.getFrontWall().computeBarWidth(true, catCount, 1);
        float barDepth = owner.getFrontWall().computeSlotSpan();
        float gapW = TypeHelper.clampToScale(owner.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * barWidth / 100.0f;

        int catIdx, serIdx;
        for (catIdx = 0; catIdx < catCount; ++catIdx)
        {
            List<PendingBar> pending = new List<PendingBar>();
            for (serIdx = 0; serIdx < allSeries.size(); ++serIdx)
            {
                ChartSeries series = allSeries.get_Item(serIdx);
                int si = series.getIndex();
                // Same category position as in layoutSeriesBars.
                float yTop = owner.getFrontWall().getInnerBottom() - (catIdx * catSize + gapW / 2);
                int ptIdx = !(catAxis.getAxis().isPlotOrderReversed()) ? catIdx : (catCount - 1 - catIdx);
                DataPointFormatter pt = series.getPoints().get_Item(ptIdx);

                if (pt == null || pt.isEmptyPoint())
                    continue;

                // Zero totals skip the point before any division by the total.
                double percentageSum = AxisUtils.getSeriesSum(allSeries, ptIdx);
                if (percentageSum == 0)
                    continue;

                double effectiveValue = pt.getEffectiveValue();
                double[] refMinVal = {effectiveValue};
                double[] refMaxVal = {effectiveValue};

                boolean avail = AxisUtils.computePercentBounds(refMinVal, refMaxVal, allSeries, serIdx, ptIdx, percentageSum, valAxis);
                double minVal = refMinVal[0];
                double maxVal = refMaxVal[0];

                if (avail)
                {
                    // Same percent scaling as in layoutStackedDateBars: r - l is the start offset
                    // from valCrossZero and l the length.
                    float l = (float) minVal * 100 / (float) percentageSum / (float) (valAxis.getMaxValue() -
                                                          valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float r = (float) maxVal * 100 / (float) percentageSum / (float) (valAxis.getMaxValue() -
                                                          valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float left;
                    float width;

                    // A reversed axis mirrors the segment about valCrossZero with a negative
                    // length. No trimming at the wall edge is done here.
                    if (valAxis.getAxis().isPlotOrderReversed())
                    {
                        width = -l;
                        left = valCrossZero - (r - l);
                    }
                    else
                    {
                        width = l;
                        left = valCrossZero + (r - l);
                    }

                    insertSortedBar(minVal, new PendingBar(pt, yTop, left, width, maxVal), pending, valAxis);
                    Span tmpSpan = createSegmentShape(owner, yTop, barWidth, barDepth, left, width).copy();
                    labelSlots.addItem(new LabelPlacement(si, ptIdx, tmpSpan.copy()));
                }
            }

            for (int i = 0; i < pending.size(); i++)
            {
                PendingBar entry = pending.get_Item(i);
                drawBar3D(entry.getPoint(), entry.getLeft(), barWidth, barDepth, entry.getTop(), entry.getHeight(),
                        entry.getValue(), owner);
            }

            pending.clear();
        }

        applyBarLabels(labelSlots, owner);
    }

    /**
     * Stacked layout for a date category axis. Slot positions follow base time units as in
     * layoutStackedDateBars, and segment bounds come from computeDeltaBounds as in
     * layoutSeriesBars, without its trimming at the inner left edge.
     */
    private static void layoutDateBars(float xBase, double crossVal, ChartRenderContext2 owner)
    {
        List<ChartSeries> allSeries = owner.getAllSeries();
        AxisRenderer catAxis = owner.getPrimaryAxis();
        AxisRenderer valAxis = owner.getPrimaryCrossAxis();
        List<LabelPlacement> labelSlots = new List<LabelPlacement>();
        int max = TypeHelper.roundToInt(catAxis.getMaxValue(), 14);
        int min = TypeHelper.roundToInt(catAxis.getMinValue(), 14);
        int unitType = catAxis.getAxis().getBaseUnitScale();

        // The slot count is the unit steps between the rounded axis bounds plus one.
        int catCount = AxisMeasurer.countUnitSteps(unitType, max, min, false) + 1;
        float catSize = owner.getFrontWall().getHeight() / catCount;
        float barWidth = owner.getFrontWall().computeBarWidth(true, catCount, 1);
        float barDepth = owner.getFrontWall().computeSlotSpan();
        float gapW = TypeHelper.clampToScale(owner.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) * barWidth / 100.0f;

        List<Integer> categories = AxisTickCalculator.parseCategoryValues(owner.getCategories2(), false);
        int catSteps = categories.size();

        for (int catIdx = 0; catIdx < catSteps; ++catIdx)
        {
            List<PendingBar> pending = new List<PendingBar>();
            int num = AxisMeasurer.countUnitSteps(unitType, AxisMeasurer.toUnitIndex(unitType, categories.get_Item(catIdx).intValue(), false), TypeHelper.roundToInt(catAxis.getMinValue(), 14), false);
            // Slot position from this category's unit distance to the rounded axis minimum, offset
            // by half the gap.
            float yTop = num * catSize + gapW / 2;
            float yLeft = owner.getFrontWall().getInnerBottom() - yTop;

            for (int serIdx = 0; serIdx < allSeries.size(); ++serIdx)
            {
                ChartSeries series = allSeries.get_Item(serIdx);
                int si = series.getIndex();
                int ptIdx = !(catAxis.getAxis().isPlotOrderReversed()) ? catIdx : (catSteps - 1 - catIdx);
                DataPointFormatter pt = series.getPoints().get_Item(ptIdx);

                if (pt == null || pt.isEmptyPoint())
                    continue;

                double[] refMinVal = {pt.getEffectiveValue()};
                double[] refMaxVal = {0.0};

                // Min starts as the point's value and max at 0; both results are read back from
                // the arrays after the call.
                boolean avail = AxisUtils.computeDeltaBounds(refMinVal, refMaxVal, allSeries, serIdx, ptIdx, valAxis.getMaxValue(), valAxis.getMinValue());
                double minVal = refMinVal[0];
                double maxVal = refMaxVal[0];

                if (avail)
                {
                    // Same conversion as in layoutSeriesBars: l is the length and r - l the start
                    // offset from xBase.
                    float l = (float) minVal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float r = (float) maxVal / (float) (valAxis.getMaxValue() - valAxis.getMinValue()) * owner.getFrontWall().getWidth();
                    float left;
                    float width;

                    if (valAxis.getAxis().isPlotOrderReversed())
                    {
                        width = -l;
                        left = xBase - (r - l);
                    }
                    else
                    {
                        width = l;
                        left = xBase + (r - l);
                    }

                    insertSortedBar(minVal, new PendingBar(pt, yLeft, left, width, maxVal), pending, valAxis);
                    Span tmpSpan = createSegmentShape(owner, yLeft, barWidth, barDepth, left, width).copy();
                    labelSlots.addItem(new LabelPlacement(si, ptIdx, tmpSpan.copy()));
                }
            }

            for (int i = 0; i < pending.size(); i++)
            {
                PendingBar entry = pending.get_Item(i);
                drawBar3D(entry.getPoint(), entry.getLeft(), barWidth, barDepth, entry.getTop(), entry.getHeight(),
                        entry.getValue(), owner);
            }

            pending.clear();
        }

        applyBarLabels(labelSlots, owner);
    }

    /**
     * Draws a curved bar between two elliptical outlines: the front one at cur_left with radius
     * and depth scaled by curFrontRatio, the back one at cur_left + center scaled by curBackRatio.
     * Each outline is a dictionary of points keyed by whole degrees 0 to 360. The side is filled
     * in shaded strips between the outlines, then an end outline and the edges through the
     * extremes from findExtremeAngles are drawn. center is the signed length, and its sign picks
     * which outline is filled.
     */
    private static void drawCylinderSurface(DataPointFormatter point, ChartRenderContext2 owner, float side_left, float barWidth, float barDepth, float cur_left, float center, float curBackRatio, float curFrontRatio)
    {
        float frontWallCenter = owner.getFrontWall().getCenterX();

        Dictionary<Integer, Span> arc_frontPoints = new Dictionary<Integer, Span>();
        Dictionary<Integer, Span> arc_backPoints = new Dictionary<Integer, Span>();

        // Both outlines are centred on side_left - barWidth / 2, and the sine terms below spread
        // points to either side of it.
        float leftLeftX = side_left - barWidth / 2;

        // Only a quarter turn is computed; each angle fills the four keys 180 - a, 180 + a, a and
        // 360 - a, so all 361 keys 0 to 360 get filled. containsKey drops repeats such as key 180
        // at angle 0 and keys 90 and 270 at angle 90.
        for (int angle = 0; angle <= 90; ++angle)
        {
            // degrees to radians
            double leftRadianAngle = angle * Math.PI / 180.0;

            // The cosine goes into the depth and the sine into the X offset, so angle 0 gives full
            // depth with no offset and angle 90 zero depth with the full radius.
            float zDelta = (float) (barDepth * curFrontRatio * MathUtil.cos(leftRadianAngle));
            double centerX = leftLeftX;
            double frontRadius = barWidth * curFrontRatio / 2;
            // barWidth 20 with a ratio of 1 gives radius 10; at 30 degrees sin is 0.5, so the two
            // points sit 5 to either side of centerX.
            float leftXAngle = (float) (centerX - MathUtil.sin(leftRadianAngle) * frontRadius);
            float rightXAngle = (float) (frontRadius * MathUtil.sin(leftRadianAngle) + centerX);

            // As in drawBarFaces, the side of the front wall's centre X picks variants 0 and 3 or
            // 1 and 2. Keys 180 - angle and 180 + angle take the first variant of the pair, and
            // keys angle and 360 - angle the second.
            if (cur_left <= frontWallCenter)
            {
                float bottomY = 2 * (frontWallCenter - cur_left);

                int leftIndex = 180 - angle;

                if (!arc_frontPoints.containsKey(leftIndex))
                    arc_frontPoints.addItem(leftIndex, ChartBarLayout.buildPrism(owner, leftXAngle, bottomY, zDelta, 0).copy());

                int frontLeftIndex = angle + 180;

                if (!arc_frontPoints.containsKey(frontLeftIndex))
                    arc_frontPoints.addItem(frontLeftIndex, ChartBarLayout.buildPrism(owner, rightXAngle, bottomY, zDelta, 0).copy());

                if (!arc_frontPoints.containsKey(angle))
                    arc_frontPoints.addItem(angle, ChartBarLayout.buildPrism(owner, leftXAngle, bottomY, zDelta, 3).copy());

                int frontRightIndex = 360 - angle;

                if (!arc_frontPoints.containsKey(frontRightIndex))
                    arc_frontPoints.addItem(frontRightIndex, ChartBarLayout.buildPrism(owner, rightXAngle, bottomY, zDelta, 3).copy());
            }
            else
            {
                float topY = 2 * (cur_left - frontWallCenter);

                int leftTopIndex = 180 - angle;

                if (!arc_frontPoints.containsKey(leftTopIndex))
                    arc_frontPoints.addItem(leftTopIndex, ChartBarLayout.buildPrism(owner, leftXAngle, topY, zDelta, 1).copy());

                int frontLeftTopIndex = angle + 180;

                if (!arc_frontPoints.containsKey(frontLeftTopIndex))
                    arc_frontPoints.addItem(frontLeftTopIndex, ChartBarLayout.buildPrism(owner, rightXAngle, topY, zDelta, 1).copy());

                if (!arc_frontPoints.containsKey(angle))
                    arc_frontPoints.addItem(angle, ChartBarLayout.buildPrism(owner, leftXAngle, topY, zDelta, 2).copy());

                int frontRightTopIndex = 360 - angle;

                if (!arc_frontPoints.containsKey(frontRightTopIndex))
                    arc_frontPoints.addItem(frontRightTopIndex, ChartBarLayout.buildPrism(owner, rightXAngle, topY, zDelta, 2).copy());
            }

            // The back outline repeats the same four keys at the far end, sized by curBackRatio.
            float backLeft = cur_left + center;

            float ellipseBackY = (float) (barDepth * curBackRatio * MathUtil.cos(leftRadianAngle));
            double backRadius = barWidth * curBackRatio / 2;
            leftXAngle = (float) (centerX - MathUtil.sin(leftRadianAngle) * backRadius);
            rightXAngle = (float) (centerX + backRadius * MathUtil.sin(leftRadianAngle));

            if (backLeft <= frontWallCenter)
            {
                float bottomY = 2 * (frontWallCenter - backLeft);

                int leftIndex = 180 - angle;

                if (!arc_backPoints.containsKey(leftIndex))
                    arc_backPoints.addItem(leftIndex, ChartBarLayout.buildPrism(owner, leftXAngle, bottomY, ellipseBackY, 0).copy());

                int frontLeftIndex = angle + 180;

                if (!arc_backPoints.containsKey(frontLeftIndex))
                    arc_backPoints.addItem(frontLeftIndex, ChartBarLayout.buildPrism(owner, rightXAngle, bottomY, ellipseBackY, 0).copy());

                if (!arc_backPoints.containsKey(angle))
                    arc_backPoints.addItem(angle, ChartBarLayout.buildPrism(owner, leftXAngle, bottomY, ellipseBackY, 3).copy());

                int frontRightIndex = 360 - angle;

                if (!arc_backPoints.containsKey(frontRightIndex))
                    arc_backPoints.addItem(frontRightIndex, ChartBarLayout.buildPrism(owner, rightXAngle, bottomY, ellipseBackY, 3).copy());
            }
            else
            {
                float topY = 2 * (backLeft - frontWallCenter);

                int leftTopIndex = 180 - angle;

                if (!arc_backPoints.containsKey(leftTopIndex))
                    arc_backPoints.addItem(leftTopIndex, ChartBarLayout.buildPrism(owner, leftXAngle, topY, ellipseBackY, 1).copy());

                int frontLeftTopIndex = angle + 180;

                if (!arc_backPoints.containsKey(frontLeftTopIndex))
                    arc_backPoints.addItem(frontLeftTopIndex, ChartBarLayout.buildPrism(owner, rightXAngle, topY, ellipseBackY, 1).copy());

                if (!arc_backPoints.containsKey(angle))
                    arc_backPoints.addItem(angle, ChartBarLayout.buildPrism(owner, leftXAngle, topY, ellipseBackY, 2).copy());

                int frontRightTopIndex = 360 - angle;

                if (!arc_backPoints.containsKey(frontRightTopIndex))
                    arc_backPoints.addItem(frontRightTopIndex, ChartBarLayout.buildPrism(owner, rightXAngle, topY, ellipseBackY, 2).copy());
            }
        }

        // Extremes of each outline. Their points bound the first and last strips and the
        // connecting edges, and the front keys go to buildArc.
        Span frontMinY_Point = new Span();
        Span frontMaxY_Point = new Span();
        Span[] refFrontMinY_Point = {frontMinY_Point};
        Span[] refFrontMaxY_Point = {frontMaxY_Point};
        int[] refFrontMinY_Angle = {0};
        int[] refFrontMaxY_Angle = {0};

        // The results are copied back into the local spans, which the strip loop reads as corner
        // points.
        findExtremeAngles(arc_frontPoints, refFrontMinY_Point, refFrontMaxY_Point, refFrontMinY_Angle, refFrontMaxY_Angle);

        refFrontMinY_Point[0].copyTo(frontMinY_Point);
        refFrontMaxY_Point[0].copyTo(frontMaxY_Point);

        int frontMinY_Angle = refFrontMinY_Angle[0];
        int frontMaxY_Angle = refFrontMaxY_Angle[0];

        Span backMinY_Point = new Span();
        Span backMaxY_Point = new Span();
        Span[] refBackMinY_Point = {backMinY_Point};
        Span[] refBackMaxY_Point = {backMaxY_Point};
        int[] refBackMinY_Angle = {0};
        int[] refBackMaxY_Angle = {0};

        findExtremeAngles(arc_backPoints, refBackMinY_Point, refBackMaxY_Point, refBackMinY_Angle, refBackMaxY_Angle);

        refBackMinY_Point[0].copyTo(backMinY_Point);
        refBackMaxY_Point[0].copyTo(backMaxY_Point);

        int backMinY_Angle = refBackMinY_Angle[0];
        int backMaxY_Angle = refBackMaxY_Angle[0];

        // Strips of the side surface are drawn only for a non-zero length. They sweep from 90 -
        // rotationX to 270 - rotationX degrees, using the clamped X rotation.
        if (center != 0)
        {
            int rotationX = owner.getClampedRotationX();
            float startDeg = 90;
            float rotation = rotationX;
            float arc;

            // shaded strips of the side surface
            for (float angle = startDeg - rotation; angle <= 270 - rotation; angle = angle + (arc - 11.75f) + 11.75f)
            {
                // Angles are rounded to whole degrees to index the outlines; the modulo folds
                // angles past a full turn back into 0 to 360.
                int startAngle = TypeHelper.roundToInt(angle % 360.0f, 13);
                Span leftFrontPoint = arc_frontPoints.get_Item(startAngle).copy();
                Span leftBackPoint = arc_backPoints.get_Item(startAngle).copy();
                float firstAngle = 90 - rotationX;
                // The first strip starts at the outline points with the smallest Y rather than at
                // a rounded key.
                if (angle == firstAngle)
                {
                    frontMaxY_Point.copyTo(leftFrontPoint);
                    backMaxY_Point.copyTo(leftBackPoint);
                }

                // offset is measured from 90 degrees, so the first strip's offset is -rotationX.
                float offset = angle - startDeg;
                // Strips are 11.75 degrees wide, doubled to 23.5 at the listed offsets; which
                // offsets apply depends on whether the rotation is at most 30.
                if (offset == 30.0f && rotationX <= 30 || offset == 75.0f || offset == 120.0f && rotationX > 30)
                    arc = 23.5f;
                else
                    arc = 11.75f;

                // The first strip takes the remainder of the rotation by 11.75 so that later
                // strips line up with 90 degrees. Rotation 20 gives a first strip of 8.25 degrees
                // from 70, then one from 78.25 to 90.
                if (angle == firstAngle)
                {
                    float rest = rotation % 11.75f;
                    if (rest != 0)
                        arc = rest;
                }

                float endDeg = angle + arc;
                int lastDeg = 270 - rotationX;
                float lastAngle = lastDeg;
                int endAngle;
                // A strip end past 270 - rotationX is clamped to that key.
                if (endDeg > lastAngle)
                    endAngle = lastDeg % 360;
                else
                    endAngle = TypeHelper.roundToInt(endDeg % 360.0f, 13);

                Span rightFrontPoint = arc_frontPoints.get_Item(endAngle).copy();
                Span rightBackPoint = arc_backPoints.get_Item(endAngle).copy();
                // When a strip reaches the end of the sweep, its far corners become the outline
                // points with the largest Y.
                if (endDeg >= lastAngle)
                {
                    frontMinY_Point.copyTo(rightFrontPoint);
                    backMinY_Point.copyTo(rightBackPoint);
                }

                ShapePath shape = new ShapePath();
                Span[] tmpPoints = (Span[]) ArrayBase.unboxing(ArrayBase.createInstance(TypeHelper.toType(Span.class), TypeHelper.roundToInt(arc, 13) + 1));

                int j = TypeHelper.roundToInt(angle, 13);
                int i = 0;
                for (; j <= TypeHelper.roundToInt(angle, 13) + TypeHelper.roundToInt(arc, 13); j++)
                {
                    arc_frontPoints.get_Item(j % 360).copyTo(tmpPoints[i]);
                    i++;
                }

                // Each strip is a four-edge outline: along the front, across to the back, back
                // along the back, and across to the front.
                shape.addEdge(leftFrontPoint.copy(), rightFrontPoint.copy());
                shape.addEdge(rightFrontPoint.copy(), rightBackPoint.copy());

                Span[] backTmpPoints = (Span[]) ArrayBase.unboxing(ArrayBase.createInstance(TypeHelper.toType(Span.class), TypeHelper.roundToInt(arc, 13) + 1));

                int k = TypeHelper.roundToInt(angle, 13) + TypeHelper.roundToInt(arc, 13);
                int m = 0;
                for (; k >= TypeHelper.roundToInt(angle, 13); k--)
                {
                    arc_backPoints.get_Item(k % 360).copyTo(backTmpPoints[m]);
                    m++;
                }

                shape.addEdge(rightBackPoint.copy(), leftBackPoint.copy());
                shape.addEdge(leftBackPoint.copy(), leftFrontPoint.copy());

                float shadeRatio;
                // The shade rises linearly by 0.5 per 180 degrees of offset up to a peak and falls
                // after it. For rotations 0 to 30 the peak is at offset 30 (0.9166667 + 30 / 180 *
                // 0.5, about 1.0); for other rotations it is at offset 120 (0.6666666 + 120 / 180
                // * 0.5, about 1.0).
                if (rotationX >= 0 && rotationX <= 30)
                {
                    float ratio = 0.5f;
                    if (offset <= 30)
                    {
                        float baseValue = 0.9166667f; // minimum shade value
                        shadeRatio = offset / 180.0f * ratio + baseValue;
                    }
                    else
                    {
                        float baseValue = 1.0833334f; // maximum shade value
                        shadeRatio = baseValue - offset / 180.0f * ratio;
                    }
                }
                else
                {
                    float ratio = 0.5f;
                    if (offset <= 120)
                    {
                        float baseValue = 0.6666666f; // minimum shade value
                        shadeRatio = offset / 180.0f * ratio + baseValue;
                    }
                    else
                    {
                        float baseValue = 1.3333334f; // maximum shade value
                        shadeRatio = baseValue - offset / 180.0f * ratio;
                    }
                }

                // A shade of exactly 1.0 is moved down by 0.011111111, to about 0.9889.
                if (shadeRatio == 1.0f)
                    shadeRatio -= 0.011111111f;
                point.drawFilled(shape, shadeRatio);
            }
        }

        // Sized by the dictionaries, which the quarter-turn loop fills with the 361 keys 0 to 360
        // that the copy loop reads.
        Span[] points = (Span[]) ArrayBase.unboxing(ArrayBase.createInstance(TypeHelper.toType(Span.class), arc_frontPoints.size()));
        Span[] backpoints = (Span[]) ArrayBase.unboxing(ArrayBase.createInstance(TypeHelper.toType(Span.class), arc_backPoints.size()));

        for (int i = 0; i <= 360; ++i)
        {
            arc_frontPoints.get_Item(i).copyTo(points[i]);
            arc_backPoints.get_Item(i).copyTo(backpoints[i]);
        }

        ShapePath frontShape = new ShapePath();
        frontShape.setPointArray(points);

        ShapePath backShape = new ShapePath();
        backShape.setPointArray(backpoints);

        // With a non-zero Y rotation, one end outline is filled: the back one at 0.7 for a
        // positive length, the front one at 0 for a negative length, and the front one at 0.7 for
        // zero length. ChartBarLayout.buildArc gets the front outline's extreme keys, with the
        // front points or, for negative lengths, the back points.
        if (owner.getClampedRotationY() != 0)
        {
            if (center > 0)
            {
                point.drawFilled(backShape, 0.7f);
                point.drawShape(backShape);
                ChartBarLayout.buildArc(point, frontMinY_Angle, frontMaxY_Angle, arc_frontPoints);
            }
            else if (center < 0)
            {
                point.drawFilled(frontShape, 0);
                point.drawShape(frontShape);
                ChartBarLayout.buildArc(point, frontMinY_Angle, frontMaxY_Angle, arc_backPoints);
            }
            else
            {
                point.drawFilled(frontShape, 0.7f);
                point.drawShape(frontShape);
            }
        }
        else
        {
            // Without Y rotation no outline is filled, and each end is drawn as a connector
            // between its smallest-Y and largest-Y points.
            point.drawConnector(new Span(frontMaxY_Point.getX(), frontMaxY_Point.getY()), new Span(frontMinY_Point.getX(), frontMinY_Point.getY()));
            point.drawConnector(new Span(backMaxY_Point.getX(), backMaxY_Point.getY()), new Span(backMinY_Point.getX(), backMinY_Point.getY()));
        }

        // connect the front and back outlines
        if (center != 0)
        {
            // Edges along the bar join the two outlines at their smallest-Y and largest-Y points.
            point.drawConnector(new Span(frontMaxY_Point.getX(), frontMaxY_Point.getY()), new Span(backMaxY_Point.getX(), backMaxY_Point.getY()));
            point.drawConnector(new Span(frontMinY_Point.getX(), frontMinY_Point.getY()), new Span(backMinY_Point.getX(), backMinY_Point.getY()));
        }
    }
}
