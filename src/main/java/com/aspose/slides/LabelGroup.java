/*
 * Wraps a single label layout item for a series as the only child: layout passes the bounds
 * straight to that child, and measuring marks every child dirty.
 */
package com.aspose.slides;

public class LabelGroup extends LayoutNode2 {
    private LabelLayoutItem childGroup;

    public LabelGroup(SeriesLabelSource series) {
        childGroup = new LabelLayoutItem(series);
        addChild(childGroup);
    }

    @Override
    protected void applyLayout(ChartBounds bounds) {
        childGroup.performLayout(bounds);
    }

    @Override
    protected void measureLayout(ChartBounds bounds) {
        for (LayoutNode2 offset : toChildArray()) {
            offset.markDirty();
        }
    }
}
