/*
 * Holds a chart-data extension collection beside the layout inherited from ChartLayoutBase, read
 * and written through one accessor pair.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class ChartDataOptions extends ChartLayoutBase {
    private ExtensionCollection chartData;

    ChartDataOptions() {
    }

    public ExtensionCollection getChartData() {
        return this.chartData;
    }

    public void setChartData(ExtensionCollection value) {
        this.chartData = value;
    }
}
