/*
 * Reads a chart part from a package into a chart, or writes one out. Reading scans the part's XML
 * for chartSpace elements and parses each one. It then reuses or creates a chart for that element
 * and copies the parsed data into it through ChartXmlWriter.writeChart. Writing builds a fresh
 * chartSpace element from a chart with ChartXmlWriter.writeChartSpace and serializes it under that
 * name. Each pass over the inherited reader or writer is bracketed by beginRead/endRead or
 * beginWrite/endWrite.
 */
package com.aspose.slides;

public class ChartPartParser extends BaseSerializer 
{
    public ChartPartParser(com.aspose.slides.internal.opc.PackagePart2 package2, PartRegistry context) 
    {
        super(package2, context);
    }

    public ChartPartParser(com.aspose.slides.internal.opc.PackagePart2 package2, PresentationResources context) 
    {
        super(package2, context);
    }

    private IChart getOrCreateChart(ShapeCollection shapes, IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14)
    {
        // Exactly one of shapes and chart must be non-null. A given chart is reused as is; given
        // shapes, a new chart is created in that collection.
        if ((shapes != null && chart != null) || (shapes == null && chart == null))
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong use of ChartPartParser.ReadPart() - ", "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
        IChart tempChart = chart;
        if (tempChart == null)
        {
            // A chartSpace whose first series group has no series yields null. Otherwise the chart
            // kind comes from the first series through toMarkerCode, which throws on an unknown
            // layout id.
            if (chart14.getChart().getPlotArea().getSeriesGroup().getSeries().length == 0)
                tempChart = null;
            else
                tempChart = shapes.createChart(ChartXmlWriter.toMarkerCode(chart14.getChart().getPlotArea(), chart14.getChart().getPlotArea().getSeriesGroup().getSeries()[0]));
        }
        return tempChart;
    }

    final IChart readChartPart(IShapeCollection shapes, IChart chart, com.aspose.slides.internal.odf.GraphicFrame graphicFrame, OleSerializationContext context)
    {
        ChartReadContext chartReadContext = new ChartReadContext(context);
        beginRead();
        IChart currentChart = null;
        // Each chartSpace found overwrites currentChart, so the returned chart reflects only the
        // last one. It is null when none is found or the last one has no series.
        while (getReader().read())
        {
            if (getReader().getNodeType() == 1 && "chartSpace".equals(getReader().getLocalName()))
            {
                com.aspose.slides.internal.odf.ChartSpaceElement chart14 = new com.aspose.slides.internal.odf.ChartSpaceElement(getReader());
                currentChart = getOrCreateChart((ShapeCollection)shapes, chart, chart14);
                if(currentChart!=null)
                ChartXmlWriter.writeChart(currentChart, graphicFrame, chart14, chartReadContext);
            }
        }
        endRead();
        return currentChart;
    }

    final void writeChartPart(IChart chart, com.aspose.slides.internal.odf.GraphicFrame graphicFrame, OleSerializationContext8 context)
    {
        ChartIdGenerator controlsGenerator = new ChartIdGenerator(context);
        beginWrite();
        com.aspose.slides.internal.odf.ChartSpaceElement chart14 = new com.aspose.slides.internal.odf.ChartSpaceElement();
        ChartXmlWriter.writeChartSpace(chart, chart14, graphicFrame, controlsGenerator);
        chart14.write(null, getWriter(), "chartSpace");
        endWrite();
    }
}
