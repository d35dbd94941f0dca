/*
 * Builds a tree of category groups for one chart series and turns it into nested ring slices. The
 * root constructor cuts the categories into ranges at the highest level, and the private
 * constructor splits each range again wherever a level's value changes, down to leaves that each
 * read one data point. A node's value is the sum of its leaves. layoutChildren shares an angular
 * span among children by value and recurses, so each child's children split that child's span.
 * Slices and labels exist only after layoutChildren, so it must run before arrangeContent sizes
 * one ring per level and positionContent centres slices and places labels.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.geometry.PointValue;
import com.aspose.slides.internal.runtime.RuntimeHelper;
import com.aspose.slides.ms.System.Comparison;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringHelper;

public class CategoryNode extends LayoutNode2
{
    private LayoutNode2[] labels;
    /**
     * One slice per visible child, in sorted child order, filled by layoutChildren and read by
     * index alongside labels.
     */
    private List<DataPointLayout> dataPointLayouts;
    private List<CategoryNode> childNodes;
    /**
     * First category index of this node's range; a leaf reports the value of the data point at
     * this index.
     */
    private int startIndex;
    /**
     * Level whose values split this node's range, with children built at level - 1; -1 marks a
     * leaf.
     */
    private int level;
    private SeriesRenderer renderer;
    private boolean isLeaf;
    
    /**
     * Without categories, each data point becomes a leaf child. Otherwise each top-level range
     * runs from its start key to the next key, or to the category count for the last range, and
     * groups whose value is 0 or less are left out of the tree.
     */
    CategoryNode(final SeriesRenderer renderer) {
        this.dataPointLayouts = new List<DataPointLayout>();
        this.childNodes = new List<CategoryNode>();
        this.startIndex = 0;
        this.level = 0;
        this.renderer = renderer;
        final ChartCategoryCollection chartCategoryCollection = (ChartCategoryCollection)renderer.getSeries().getChart().getChartData().getCategories();
        if (chartCategoryCollection.size() == 0) {
            for (int i = 0; i < renderer.getSeries().getDataPoints().size(); ++i) {
                final int[] array = { i };
                final CategoryNode categoryNode = new CategoryNode(renderer, -1, array[0], array[0] + 1, array);
                i = array[0];
                this.childNodes.addItem(categoryNode);
                this.addChild(categoryNode);
            }
        }
        else {
            // Grouping type 2 takes the level count from the collection's grouping levels, other
            // types from the first category's level source; levels are zero-based, so the root
            // sits at count - 1.
            final int groupingType = ((ChartData)renderer.getSeries().getChart().getChartData()).getChartTypeInfo().getGroupingType();
            final int n = 2;
            int n2;
            if (groupingType != n) {
                n2 = ((ChartCategory)chartCategoryCollection.get_Item(0)).getLevelSource().getLevelCount() - 1;
            }
            else {
                n2 = chartCategoryCollection.getGroupingLevelCount() - 1;
            }
            this.level = n2;
            final List<KeyValuePair<Integer, String>> levelRanges = chartCategoryCollection.getLevelRanges(this.level);
            // The one-element array is a counter that every recursive build updates in place, and
            // counter keeps its value from one group to the next.
            final int[] array2 = { 0 };
            int counter = 0;
            int n3 = 0;
            while (n3 < levelRanges.size() - 1) {
                array2[0] = counter;
                // Keys 0, 3, 5 over 8 categories give the ranges [0,3) and [3,5) here and [5,8)
                // after the loop.
                final CategoryNode categoryNode2 = new CategoryNode(renderer, this.level - 1, levelRanges.get_Item(n3).getKey(), levelRanges.get_Item(n3 + 1).getKey(), array2);
                final CategoryNode node = categoryNode2;
                counter = array2[0];
                if (!(node.getValue() <= 0.0)) {
                    this.childNodes.addItem(categoryNode2);
                    final CategoryNode categoryNode3 = categoryNode2;
                    this.addChild(categoryNode3);
                }
                ++n3;
            }
            array2[0] = counter;
            final CategoryNode node2 = new CategoryNode(renderer, this.level - 1, levelRanges.get_Item(levelRanges.size() - 1).getKey(), chartCategoryCollection.size(), array2);
            counter = array2[0];
            if (node2.getValue() <= 0.0) {
                return;
            }
            this.childNodes.addItem(node2);
            this.addChild(node2);
        }
    }
    
    /**
     * Walks the categories from startIndex to endIndex and cuts a child range each time the value
     * at this level becomes a different non-empty value; null or empty values join the run before
     * them, and each cut increments the shared counter. Example: values A, A, B, empty, B over
     * [0,5) give the child [0,2) when B appears at 2, and [2,5) after the loop.
     */
    private CategoryNode(final SeriesRenderer renderer, final int level, int startIndex, final int endIndex, final int[] counter) {
        this.dataPointLayouts = new List<DataPointLayout>();
        this.childNodes = new List<CategoryNode>();
        this.startIndex = 0;
        this.level = 0;
        this.renderer = renderer;
        this.level = level;
        this.startIndex = startIndex;
        // A level-1 node is a leaf: it reads no categories and takes its value from the data point
        // at startIndex.
        if (level == -1) {
            this.isLeaf = true;
            return;
        }
        final ChartCategoryCollection chartCategoryCollection = (ChartCategoryCollection)renderer.getSeries().getChart().getChartData().getCategories();
        final ChartCategory chartCategory = (ChartCategory)chartCategoryCollection.get_Item(startIndex);
        Object levelValue = chartCategory.getLevelValue(level);
        for (int i = startIndex; i < endIndex; ++i) {
            final ChartCategory chartCategory2 = (ChartCategory)chartCategoryCollection.get_Item(i);
            Object levelValue2;
            if ((levelValue2 = chartCategory2.getLevelValue(level)) == null || (levelValue != null && StringHelper.equalsStrings(levelValue.toString(), levelValue2.toString())) || "".equals(levelValue2.toString())) {
                continue;
            }
            counter[0]++;
            final CategoryNode categoryNode = new CategoryNode(renderer, level - 1, startIndex, i, counter);
            this.childNodes.addItem(categoryNode);
            this.addChild(categoryNode);
            startIndex = i;
            levelValue = levelValue2;
        }
        // levelValue is only ever replaced by a non-empty value, so it is empty here only when no
        // child was cut, and such a node becomes a leaf instead of holding one empty group.
        if (levelValue != null && !"".equals(levelValue.toString())) {
            counter[0]++;
            final CategoryNode categoryNode2 = new CategoryNode(renderer, level - 1, startIndex, endIndex, counter);
            this.childNodes.addItem(categoryNode2);
            this.addChild(categoryNode2);
            return;
        }
        this.isLeaf = true;
    }
    
    // Checks whether the label is no wider than the chord of the data point's sector.
    private boolean isLabelFitting(final DataPointLayout dataPointLayout, final PointDataLabel pointDataLabel, final SizeF2 sizeF2) {
        final PointValue span = this.getCenter().getSpan();
        final PointValue span2 = GeometryUtils.pointOnCircle(dataPointLayout.getAngle(), dataPointLayout.getRadius(), span.getSpan()).getSpan();
        final PointValue span3 = GeometryUtils.pointOnCircle(dataPointLayout.getAngle() + dataPointLayout.getSweep(), dataPointLayout.getRadius(), span.getSpan()).getSpan();
        // Straight-line distance between the points pointOnCircle gives for the sector's start and
        // end angles; only the width of the first label size is compared with it.
        final double sqrt = MathHelper.sqrt(MathHelper.pow(MathHelper.absFloat(span2.getX() - span3.getX()), 2.0) + MathHelper.pow(MathHelper.absFloat(span2.getY() - span3.getY()), 2.0));
        return RuntimeHelper.toFixed(pointDataLabel.getLabelSizes()[0].getWidth(), 13) <= RuntimeHelper.toFixed(sqrt, 14);
    }
    
    /**
     * Offset by one so that a leaf at level -1 maps to index 0 among the levels of the data point
     * at startIndex.
     */
    final ChartDataPointLevel getDataPointLevel() {
        return (ChartDataPointLevel)this.renderer.getSeries().getDataPoints().get_Item(this.startIndex).getDataPointLevels().get_Item(this.level + 1);
    }
    
    final ChartRenderContext2 getRenderContext() {
        return this.renderer.getOwner();
    }
    
    /**
     * n is the start angle and n2 the sweep to share out. Visible children are laid end to end
     * from n, each with a sweep in proportion to its value, and each then lays out its own
     * children within that sweep. Example: n 0, n2 360 and values 30 and 10 give sweeps of 270 and
     * 90, starting at 0 and 270, with labels at the middle angles 135 and 315.
     */
    public final void layoutChildren(double n, double n2) {
        // The total includes hidden children, so the visible slices cover less than n2 whenever
        // any child is hidden.
        double n3 = 0.0;
        final List.Enumerator<CategoryNode> iterator = this.childNodes.iterator();
        try {
            while (iterator.hasNext()) {
                n3 += iterator.next().getValue();
            }
        }
        finally {
            if (RuntimeHelper.isInstanceOfType(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
        // Largest value first; on equal values the larger startIndex comes first, and the
        // comparator never returns 0.
        this.childNodes.sort(new Comparison<CategoryNode>() {
            @Override
            public int compare(final CategoryNode categoryNode, final CategoryNode categoryNode2) {
                if (categoryNode.getValue() == categoryNode2.getValue()) {
                    if (categoryNode.startIndex > categoryNode2.startIndex) {
                        return -1;
                    }
                    return 1;
                }
                else {
                    if (categoryNode.getValue() > categoryNode2.getValue()) {
                        return -1;
                    }
                    return 1;
                }
            }
        });
        // Indexed like dataPointLayouts. An entry stays null when the visible child's label is
        // off.
        this.labels = new LayoutNode2[this.childNodes.size()];
        for (int i = 0; i < this.childNodes.size(); ++i) {
            if (this.childNodes.get_Item(i).isVisible2()) {
                // Guards the division: with a total of 1, each share is the child's absolute
                // value.
                if (n3 == 0.0) {
                    n3 = 1.0;
                }
                final double abs = MathHelper.abs(this.childNodes.get_Item(i).getValue() / n3);
                final double n4 = abs * n2;
                final DataPointLayout dataPointLayout = new DataPointLayout(this.childNodes.get_Item(i), n, n4, abs, this.childNodes.get_Item(i).getValue());
                this.dataPointLayouts.addItem(dataPointLayout);
                this.addChild(dataPointLayout);
                this.childNodes.get_Item(i).layoutChildren(n, n4);
                if (this.childNodes.get_Item(i).getDataPointLevel().getLabel().isVisible()) {
                    final PointDataLabel pointDataLabel = new PointDataLabel(this.childNodes.get_Item(i).getDataPointLevel(), this.renderer.getOwner());
                    this.labels[this.dataPointLayouts.size() - 1] = pointDataLabel;
                    pointDataLabel.updateLabelOffset(n4 / 2.0 + n);
                    this.addChild(pointDataLabel);
                }
                n += n4;
            }
        }
    }
    
    /**
     * Splits half the width into max + 1 rings of thickness n, and this node's slices get a
     * centred square of side 2 × (n2 + n), where n2 grows as the level falls. Example: width 300
     * with two grouping levels gives n = 50, a square of side 200 for level 1 and a square of side
     * 300 for level 0.
     */
    @Override
    protected void arrangeContent(final SizeF2 sizeF2) {
        final int max = MathHelper.max(this.renderer.getOwner().getChart().getChartData().getCategories().getGroupingLevelCount(), 1);
        Debug.assertTrueWithMessage(sizeF2.getWidth() == sizeF2.getHeight(), "Must be square area");
        final float n = sizeF2.getWidth() / 2.0f / (max + 1);
        final float n2 = (max - this.level) * n;
        for (int i = 0; i < this.dataPointLayouts.size(); ++i) {
            final OffsetPoint centerAt = ((OffsetPoint)sizeF2).toSquare().centerAt((n2 + n) * 2.0f, (n2 + n) * 2.0f);
            final LayoutArea layoutArea = new LayoutArea(n2, centerAt.getWidth(), centerAt.getHeight(), centerAt.getOffsetX(), centerAt.getOffsetY());
            this.dataPointLayouts.get_Item(i).arrange(layoutArea);
            if (this.labels != null && this.labels[i] != null) {
                this.labels[i].arrange(new SizeF2(6.0f + n, sizeF2.getHeight()));
            }
        }
        // Each child gets the full area and works out its own ring from its level.
        final List.Enumerator<CategoryNode> iterator = this.childNodes.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().arrange(sizeF2);
            }
        }
        finally {
            if (RuntimeHelper.isInstanceOfType(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
    }
    
    /**
     * Centres each slice's square in the area, sets whether its label fits the sector's chord, and
     * moves the label so that the slice's anchor sits at the label's centre.
     */
    @Override
    protected void positionContent(final SizeF2 sizeF2) {
        for (int i = 0; i < this.dataPointLayouts.size(); ++i) {
            final float n = sizeF2.getWidth() - this.dataPointLayouts.get_Item(i).getOffsetX();
            final float n2 = sizeF2.getHeight() - this.dataPointLayouts.get_Item(i).getOffsetY();
            this.dataPointLayouts.get_Item(i).setRelativeX(n / 2.0f);
            this.dataPointLayouts.get_Item(i).setRelativeY(n2 / 2.0f);
            this.dataPointLayouts.get_Item(i).markDirty();
            if (this.labels != null && this.labels[i] != null) {
                final PointDataLabel pointDataLabel = (PointDataLabel)this.labels[i];
                pointDataLabel.setFitting(this.isLabelFitting(this.dataPointLayouts.get_Item(i), (PointDataLabel)this.labels[i], sizeF2));
                final PointValue span = GeometryUtils.translatePoint(this.dataPointLayouts.get_Item(i).getAnchor().getSpan(), -this.labels[i].getOffsetX() / 2.0f, -this.labels[i].getOffsetY() / 2.0f).getSpan();
                this.labels[i].setRelativeX(span.getX());
                this.labels[i].setRelativeY(span.getY());
                this.labels[i].markDirty();
            }
        }
        final List.Enumerator<CategoryNode> iterator = this.childNodes.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().markDirty();
            }
        }
        finally {
            if (RuntimeHelper.isInstanceOfType(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
    }
    
    /**
     * A non-leaf sums its children, hidden or not, and caches nothing. A leaf reads the data point
     * at startIndex: its size value for grouping type 2, otherwise its default value, with null
     * counted as 0.
     */
    final double getValue() {
        if (!this.isLeaf) {
            double n = 0.0;
            final List.Enumerator<CategoryNode> iterator = this.childNodes.iterator();
            try {
                while (iterator.hasNext()) {
                    n += iterator.next().getValue();
                }
            }
            finally {
                if (RuntimeHelper.isInstanceOfType(iterator, IDisposable.class)) {
                    iterator.dispose();
                }
            }
            return n;
        }
        final ChartDataPoint chartDataPoint = (ChartDataPoint)this.renderer.getSeries().getDataPoints().get_Item(this.startIndex);
        if (((ChartData)this.renderer.getOwner().getChart().getChartData()).getChartTypeInfo().getGroupingType() != 2) {
            if (chartDataPoint.getDefaultHolder().getValue() == null) {
                return 0.0;
            }
            return RuntimeHelper.castValue(chartDataPoint.getDefaultHolder().getValue(), double.class).doubleValue();
        }
        else {
            return chartDataPoint.getSizeValue().toDouble();
        }
    }
}
