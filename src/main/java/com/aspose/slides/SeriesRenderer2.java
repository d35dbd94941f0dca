/*
 * Chooses one axis layout from the kind of the chart's first series: kind 2 gives
 * AxisLabelsLayout, kind 4 gives StackedAxisLayout, and any other kind gives DefaultAxisLayout.
 * render and renderPoints forward to that layout.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;

public class SeriesRenderer2 {
    private AxisLayoutBase renderer;

    public SeriesRenderer2(AxisGroup axes, ChartLayouter layouter) {
        // Reads item 0, so the chart data must hold at least one series.
        switch (ChartTypeCharacterizer.getKind(layouter.getChartContext().getChart().getChartData().getSeries().get_Item(0).getType()))
        {
        case 2:
            renderer = new AxisLabelsLayout(axes, layouter);
            break;
        case 4:
            renderer = new StackedAxisLayout(axes, layouter);
            break;
        default:
            renderer = new DefaultAxisLayout(axes, layouter);
            break;
        }
    }

    public final void render(LayoutSlot slot) {
        renderer.applyLayout(slot);
    }

    final void renderPoints(Span[] series, SizeF2[] point) {
        renderer.adjustElements(series, point);
    }
}
