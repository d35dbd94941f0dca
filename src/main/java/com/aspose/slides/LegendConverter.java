/*
 * Moves legend settings between the chart model and a legend element: writeLegend copies the
 * format, text format, overlay, position and layout out, and readLegend reverses each step.
 * Positions map in pairs (model 0 and element 4, 3 and 2, 1 and 1, 2 and 3). The layout state's
 * entry count travels as the element's align value, so both the count and the layout survive a
 * read followed by a write.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.LegendElement;

public class LegendConverter {
    public static void writeLegend(IChart chart, LegendElement.LegendChildFactory legendWriterFactory, PartRegistry partRegistry) {
        // Without a legend the factory is never called and nothing is written.
        if (!chart.hasLegend()) {
            return;
        }
        LegendElement el = legendWriterFactory.create();
        LegendLayoutState state = ((Legend) chart.getLegend()).getLayoutState();
        ILegend legend = chart.getLegend();
        ChartFormatUtil.writeFormat(legend.getFormat(), el.getSpPrFactory(), partRegistry, null, false);
        TextFormatHelper.writeTextFormat(legend.getTextFormat(), el.getTxPrFactory(), partRegistry);
        // Align starts as the stored entry count; only position 4 replaces it.
        el.setAlign(state.getEntryCount());
        el.setOverlay(legend.getOverlay());

        // Legend position to element position; position 4 is written as 3 with alignment 1.
        int pos = legend.getPosition();
        switch (pos) {
            case 0:
                el.setPos(4);
                break;
            case 3:
                el.setPos(2);
                break;
            case 1:
                el.setPos(1);
                break;
            case 2:
                el.setPos(3);
                break;
            case 4:
                el.setPos(3);
                el.setAlign(1);
                break;
        }

        el.getExtLstSetter().set(state.getLayout());
    }

    public static void readLegend(IChart chart, LegendElement legend, PresentationResources resources) {

        // A missing element turns the legend off.
        if (legend == null) {
            chart.setLegend(false);
            return;
        }

        chart.setLegend(true);
        LegendLayoutState state = ((Legend) chart.getLegend()).getLayoutState();
        ILegend chartLegend = chart.getLegend();
        chartLegend.setOverlay(legend.isOverlay());

        switch (legend.getPos()) {

            case 4:
                chartLegend.setPosition(0);
                break;
            case 2:
                chartLegend.setPosition(3);
                break;
            case 1:
                chartLegend.setPosition(1);
                break;
            case 3:
                // Element position 3 is shared: align 1 restores model position 4, and any other
                // align gives 2.
                int position = 2;
                if (legend.getAlign() == 1) {
                    position = 4;
                }

                chartLegend.setPosition(position);
                break;
            default:
                // Other positions throw before the formats and the layout state are read.
                throw new NotImplementedException();
        }

        ChartFormatUtil.readFormat(chartLegend.getFormat(), legend.getSpPr(), resources);
        TextFormatHelper.readTextFormat(chartLegend.getTextFormat(), legend.getTxPr(), resources);
        state.setEntryCount(legend.getAlign());
        state.setLayout(legend.getExtLst());
    }
}
