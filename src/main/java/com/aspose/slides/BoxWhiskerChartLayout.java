/*
 * Builds a chart group for box-and-whisker series by creating one BoxWhiskerSeriesLayout per
 * series descriptor and registering it both in chartGroup and as a child.
 */
package com.aspose.slides;

public class BoxWhiskerChartLayout extends ChartGroupBase {
    BoxWhiskerChartLayout(ChartSeriesDescriptor[] column, AxisElementBase arg, AxisElementBase arg2) {
        super(arg, arg2);
        for (ChartSeriesDescriptor item : column) {
            com.aspose.slides.BoxWhiskerSeriesLayout bwl = new com.aspose.slides.BoxWhiskerSeriesLayout(this, item);
            chartGroup.addItem(bwl);
            addChild(bwl);
        }
    }
}
