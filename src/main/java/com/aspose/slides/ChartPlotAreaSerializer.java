/*
 * Copies plot-area data between the ChartPlotArea model and the PlotArea element, one method per
 * direction. writePlotArea pushes shape properties, extension list, layout and content into the
 * element, then serializes the fill format. readPlotArea pulls them back and marks the area as
 * read.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PlotArea;
import com.aspose.slides.internal.ooxml.PlotAreaHolder;

public class ChartPlotAreaSerializer {
    public static void writePlotArea(IChartPlotArea plotArea, PlotAreaHolder areaHolder, ChartIdGenerator id) {
        PlotArea area = areaHolder.getChartElement().getPlotArea();
        ChartShape shape = ((ChartPlotArea) plotArea).getPlotAreaData();
        area.getSpPrSetter().set(shape.getSpPr());
        area.getExtLstSetter().set(shape.getExtLst());
        area.getRegion().getLayoutSetter().set(shape.getLayout());
        // The inner area is added before its content and fill format are written into it.
        area.getRegion().getAreaAdder().add();
        area.getRegion().getArea().getContentSetter().set(shape.getContent());
        ChartFormatUtil.writeFormat(plotArea.getFormat(), area.getRegion().getArea().getSpPrAdder(), id.getContext().getPartRegistry(), null, false);
    }

    public static void readPlotArea(IChartPlotArea plotArea, PlotArea area, PresentationResources packages) {
        ChartPlotArea chartPlotArea = (ChartPlotArea) plotArea;
        chartPlotArea.isRead = true;
        ChartShape shape = chartPlotArea.getPlotAreaData();
        shape.setExtLst(area.getExtLst());
        shape.setLayout(area.getRegion().getLayout());
        shape.setSpPr(area.getSpPr());
        // Content and format are read only when the element has an inner area; otherwise the shape
        // keeps its earlier content.
        if (area.getRegion().getArea() != null) {
            shape.setContent(area.getRegion().getArea().getContent());
            ChartFormatUtil.readFormat(plotArea.getFormat(), area.getRegion().getArea().getSpPr(), packages);
        }

    }
}
