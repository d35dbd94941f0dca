/*
 * Builds one PointLabelLayout per series renderer, sharing the group's primary and secondary axes.
 * Each is registered as a child, and layoutSeries runs once all are added. updateChildren updates
 * every child node, and the group reports level 2.
 */
package com.aspose.slides;

/**
 Represents layout of a group of bar series.
 */
public class SeriesGroupLayout2 extends ChartGroupBase {
    SeriesGroupLayout2(SeriesRenderer[] renderers, AxisElementBase primaryAxis, AxisElementBase secondaryAxis) {
        super(primaryAxis, secondaryAxis);


        for (SeriesRenderer renderer : renderers) {
            PointLabelLayout barSeries = new PointLabelLayout(this, renderer);

            series.addItem(barSeries);
            registerElement(barSeries);
        }

        layoutSeries();
    }


    @Override
    protected void updateChildren() {
        LayoutNode2[] childNodes = toChildArray();
        for (LayoutNode2 child : childNodes)

        {
            child.update();
        }
    }


    @Override
    public int getLevel() {
        return 2;
    }


}
