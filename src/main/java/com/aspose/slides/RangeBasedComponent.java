/*
 * Abstract chart layout node at level 3 that computes a lower and upper bound for error bars.
 * Subclasses supply the center, the standard deviation, the drawer whose format value sets the bar
 * size, the item set-up and the initialize step. The four expand methods each pick a different
 * rule for the bounds. refreshLayout applies format overrides around initialize, and attach must
 * run first because refreshLayout reads the owner.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public abstract class RangeBasedComponent extends LayoutNode2 {
    /**
     * Set only through the expand methods or the package-private setters; nothing keeps lowerBound
     * at or below upperBound.
     */
    private double lowerBound;
    private double upperBound;
    private OwnerNode owner;
    protected LayoutItemList primaryItems;
    protected LayoutItemList secondaryItems;
    protected LayoutItemList gridItems;

    RangeBasedComponent() {
        primaryItems = new LayoutItemList();
        secondaryItems = new LayoutItemList();
        gridItems = new LayoutItemList();
    }

    @Override
    public int getLevel() {
        return 3;
    }

    protected abstract double getStandardDeviation();

    protected abstract ErrorBarsDrawer getErrorBarsDrawer();

    final double getLowerBound() {
        return lowerBound;
    }

    /**
     * Uses a fixed amount around the field value: with a field of 10 and a format value of 2, the
     * bounds are 8 and 12.
     */
    protected final void expandAround(double fieldValue) {
        setLowerBound(fieldValue - getErrorBarsDrawer().getErrorBarsFormat().getValue());
        setUpperBound(fieldValue + getErrorBarsDrawer().getErrorBarsFormat().getValue());
    }

    /**
     * The owner is stored before initItems runs, so getOwner already returns it there.
     * primaryItems is then replaced by a new list before all three lists are bound.
     */
    protected final void attach(OwnerNode owner) {
        this.owner = owner;
        initItems();
        primaryItems = new LayoutItemList();
        bindItems(primaryItems);
        bindItems(secondaryItems);
        bindItems(gridItems);
    }

    @Override
    protected void updateItems(ChartBounds bounds) {
        // All three item lists receive the same bounds, in the order primary, secondary, grid.
        primaryItems.updateBounds(bounds);
        secondaryItems.updateBounds(bounds);
        gridItems.updateBounds(bounds);
    }

    final double getUpperBound() {
        return upperBound;
    }

    /**
     * fieldValue is not used. The bounds center on getCenter with a half-width of standard
     * deviation times the format value: center 5, deviation 2 and value 1.5 give 2 and 8.
     */
    protected final void expandByStep(double fieldValue) {
        double base = getCenter();
        double value = (double) (getStandardDeviation() * getErrorBarsDrawer().getErrorBarsFormat().getValue());
        setLowerBound(base - value);
        setUpperBound(base + value);
    }

    final OwnerNode getOwner() {
        return owner;
    }

    @Override
    protected void refreshLayout() {
        // Nothing is laid out when the owner is hidden or the current data point is empty; a null
        // owner (attach not called) would fail here.
        if (!getOwner().isVisible2() || getOwner().getChartContext().isEmptyPoint()) {
            return;
        }

        // The parent must be a SeriesLayoutNode, because the render context comes from its chart
        // group.
        ChartRenderContext context = TypeHelper.<SeriesLayoutNode>castTo(getParent(), SeriesLayoutNode.class).getChartGroup().getContext();
        GeometryMath geometryMath = new GeometryMath(
                getParent().getAbsoluteX(),
                getParent().getAbsoluteY(),
                getParent().getOffsetX(),
                getParent().getOffsetY());

        FormatOverrideApplier formatOverrideApplier = new FormatOverrideApplier(context);
        formatOverrideApplier.overrideFormat(geometryMath.getBounds());
        try {
            initialize();
        } finally {
            formatOverrideApplier.applyFormat();
        }
    }

    /**
     * The amount is a percentage of the field value itself: a field of 200 at 5 gives 190 and 210.
     * For a negative field the lower bound comes out above the upper one.
     */
    protected final void expandByPercent(double fieldValue) {
        setLowerBound(fieldValue - getErrorBarsDrawer().getErrorBarsFormat().getValue() * fieldValue / 100);
        setUpperBound(fieldValue + getErrorBarsDrawer().getErrorBarsFormat().getValue() * fieldValue / 100);
    }

    protected abstract void attachOwner(OwnerNode owner);

    @Override
    protected void resetItems(ChartBounds bounds) {
        // The bounds argument is not used; every child node is only marked dirty.
        for (LayoutNode2 node : toChildArray()) {
            node.markDirty();
        }
    }

    protected abstract void initItems();

    /**
     * The half-width is the standard deviation divided by the square root of the owner's data
     * point count: a deviation of 4 with 16 points gives plus or minus 1. With no points the
     * double division gives infinite bounds, or NaN when the deviation is also 0.
     */
    protected final void expandByItemCount(double fieldValue) {
        int size = TypeHelper.<SeriesLayoutNode>castTo(getOwner().getParent(), SeriesLayoutNode.class).dataPoints.size();

        double value = getStandardDeviation();
        setLowerBound(fieldValue - value / MathUtil.sqrt((double) size));
        setUpperBound(fieldValue + value / MathUtil.sqrt((double) size));
    }

    protected abstract void initialize();

    final void setLowerBound(double value) {
        lowerBound = value;
    }

    protected abstract double getCenter();

    final void setUpperBound(double value) {
        upperBound = value;
    }
}
