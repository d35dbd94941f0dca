/*
 * Creates one ChartPointLayout2 for each given series, registers it and adds it to the inherited
 * series list, then initializes every collected layout node. Finally it adds elements from the
 * first series.
 */
package com.aspose.slides;

public class ChartSeriesLayout3 extends ChartGroupBase {
    ChartSeriesLayout3(SeriesDrawInfo[] chartSeriesGroup, AxisElementBase parentCategoryAxis, AxisElementBase parentValueAxis) {
        super(parentCategoryAxis, parentValueAxis);

        for (SeriesDrawInfo series : chartSeriesGroup) {
            ChartPointLayout2 serieDraw = new ChartPointLayout2(this, series);
            this.series.addItem(serieDraw);
            register(serieDraw);
        }
        layoutSeries();
        // Reads index 0, so an empty series array throws ArrayIndexOutOfBoundsException.
        addElements(chartSeriesGroup[0].getSeries());
    }

    @Override
    protected void layoutSeries() {
        for (LayoutNode2 node : collectLayoutNodes()) {
            node.initialize();
        }
    }

}
