/*
 * Moves chart data between a chart object and a parsed chartSpace element. writeChart fills a
 * chart from a chartSpace in a fixed order: element options and properties, frame, formatting and
 * theme, title and legend, then plot area, data, series and axes. writeChartSpace fills a
 * chartSpace from a chart for saving. It handles embedded or linked workbook data, frame,
 * formatting, title and legend, then plot area, series and axes. toMarkerCode maps a series layout
 * id to the code ChartPartParser uses to create a chart.
 */
package com.aspose.slides;

public class ChartXmlWriter
{
    static int toMarkerCode(com.aspose.slides.internal.odf.PlotArea plotArea, com.aspose.slides.internal.odf.SeriesElementDataParser serie)
    {
        // Layout ids 1 to 8 map one-to-one onto codes 74 to 81; for example, id 6 gives 75. Any
        // other id throws, and that exception leaves ChartPartParser.readChartPart.
        int c1;
        switch (serie.getLayoutId())
        {
            case 1:
                c1 = 78;
                break;
            case 2:
                c1 = 76;
                break;
            case 3:
                c1 = 80;
                break;
            case 4:
                c1 = 77;
                break;
            case 5:
                c1 = 81;
                break;
            case 6:
                c1 = 75;
                break;
            case 7:
                c1 = 74;
                break;
            case 8:
                c1 = 79;
                break;
            default: throw new com.aspose.slides.exceptions.Exception("Unknown series type");
        }
        return c1;
    }

    public static void writeChart(IChart chart, com.aspose.slides.internal.odf.GraphicFrame graphicFrame, com.aspose.slides.internal.odf.ChartSpaceElement chart14, ChartReadContext chartReadContext)
    {
        // A null element leaves the chart untouched.
        if (chart14 == null)
            return;

        writeChartProperties(chart, chart14);
        ChartFrameSerialization.read(chart, graphicFrame, chartReadContext.getContext());
        writeChartStyle(chart, chart14, chartReadContext.getContext());

        writeChartTexts(chart, chart14, chartReadContext);
        writeAxesAndData(chart, chart14, chartReadContext);
    }

    private static void writeChartProperties(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14)
    {
        // The cast requires the concrete Chart, because element options are read from it.
        // writeChartData makes the same cast.
        Chart c = (Chart)chart;
        ChartElementOptions options = c.getElementOptions();
        options.setDataLabels(chart14.getDataLabels());
        options.setDataTable(chart14.getDataTable());
        ChartPropertyReader.writeToChart(c, chart14.getChartProperties());
    }

    private static void writeChartData(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, PartRegistry context)
    {
        ChartElementOptions options = ((Chart)chart).getElementOptions();

        chart14.getDataLabelsElement().setValue(options.getDataLabels());
        chart14.getDataTableElement().setValue(options.getDataTable());

        ChartData chartData = (ChartData)chart.getChartData();
        // When the source type is 2, the workbook object's file format and extension are
        // consulted; otherwise only the data source's own format is.
        boolean hasOpenXmlWorkbook = chartData.getDataSource().getSourceType() == 2;
        com.aspose.slides.internal.opc.PackageRelationshipBase rlts;
        ChartDataWorkbook chartWorkbook = null;
        if (hasOpenXmlWorkbook)
            chartWorkbook = (ChartDataWorkbook)chartData.getDataSource().getWorkbook();
        // Format 1 selects an xlsm relationship, 4 an xlsb one, and anything else xlsx. Because ||
        // binds looser than &&, the data source's own format also counts when a workbook is
        // present.
        if (hasOpenXmlWorkbook && chartWorkbook.getFileFormat() == 1 || chartData.getDataSource().getFileFormat() == 1)
            rlts = new com.aspose.slides.internal.opc.XlsmRelationship();
        else if (hasOpenXmlWorkbook && chartWorkbook.getFileFormat() == 4 || chartData.getDataSource().getFileFormat() == 4)
            rlts = new com.aspose.slides.internal.opc.XlsbRelationship();
        else
            rlts = new com.aspose.slides.internal.opc.XlsxRelationship();

        com.aspose.slides.internal.opc.Relationship relationship;
        // Data source type 1 records an external link to the chart's workbook source URI and
        // embeds no part.
        if (options.getDataSourceType() == 1)
            relationship = context.getRelationships().addExternal(com.aspose.slides.internal.opc.OleObjectRelationshipBase.oleObjectType.getUri(), ((Chart)chart).getWorkbookSource().getUri(), (byte)1);
        else
        {
            String ext;
            if (hasOpenXmlWorkbook)
                ext = chartWorkbook.getFileExtension();
            else
            {
                // Follows the same 1, 4 and otherwise mapping as the relationship choice above.
                switch (chartData.getDataSource().getFileFormat())
                {
                    case 1:
                        ext = ".xlsm";
                        break;
                    case 4:
                        ext = ".xlsb";
                        break;
                    default:
                        ext = ".xlsx";
                        break;
                }
            }

            // The part name is a fixed embeddings prefix, then the next number from
            // context.nextNative(), then the extension. For example, 3 with .xlsx ends in
            // Worksheet3.xlsx.
            com.aspose.slides.internal.opc.PackagePart2 part = context.getContext().createPart(com.aspose.slides.ms.System.StringUtil.concat("/ppt/embeddings/Microsoft_Excel_Worksheet", com.aspose.slides.ms.System.Int32Helper.toString(context.nextNative()), ext), null, rlts);
            if (hasOpenXmlWorkbook)
                part.setData(((ChartData)chart.getChartData()).getWorkbookStream().toArray());
            else
                part.setData(chartData.getDataSource().getStream().toArray());
            relationship = context.getRelationships().addPart(part);
        }
        // Both branches end with one OLE element carrying the relationship id. It is added to the
        // chartSpace's external data with auto-update 0.
        com.aspose.slides.internal.odf.OleObjectElement ole = new com.aspose.slides.internal.odf.OleObjectElement();
        ole.setRelationId(relationship.getId());
        chart14.getExternalData().getItems().add(ole);
        ole.setAutoUpdate((byte)0);
    }

    private static void writeChartStyle(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, OleSerializationContext context)
    {
        PresentationResources registry = context.getResources();
        // Shape properties, text properties and the theme are all resolved against the context's
        // resources.
        com.aspose.slides.ChartFormatReader.read(chart, chart14.getShapeProperties(), registry);
        com.aspose.slides.ChartTextFormatSerialization.read(chart.getTextFormat(), chart14.getTextProperties(), registry);
        com.aspose.slides.ChartThemeSerialization.read(chart.getThemeManager(), registry);
    }

    private static void writeChartTexts(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, ChartReadContext chartReadContext)
    {
        com.aspose.slides.internal.odf.ChartElement chartElement = chart14.getChart();
        com.aspose.slides.ChartTitleSerialization.read(chart.getChartTitle(), chartElement.getTitle(), chartReadContext.getContext().getResources());
        com.aspose.slides.LegendSerialization.readLegend(chart, chartElement.getLegend(), chartReadContext.getContext().getResources());
    }

    private static void writeTitleAndLegend(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, ChartIdGenerator context)
    {
        com.aspose.slides.internal.odf.ChartElement chartElement = chart14.getChart();
        // Title and legend holders are filled only when the chart reports having them.
        if (chart.hasTitle())
            com.aspose.slides.ChartTitleSerialization.write(chart.getChartTitle(), chartElement.getTitleHolder(), context.getContext().getRegistry());
        if (chart.hasLegend())
            com.aspose.slides.LegendSerialization.writeLegend(chart, chartElement.getLegendHolder(), context.getContext().getRegistry());
    }

    public static void writeChartSpace(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, com.aspose.slides.internal.odf.GraphicFrame graphicFrame, ChartIdGenerator context)
    {
        writeChartData(chart, chart14, context.getContext().getRegistry());
        com.aspose.slides.ChartFrameSerialization.write(chart, graphicFrame, context.getContext());
        writeChartFormatting(chart, chart14, context);

        writeTitleAndLegend(chart, chart14, context);
        writePlotAndAxes(chart, chart14, context);
    }

    private static void writePlotAndAxes(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, ChartIdGenerator context)
    {
        // The plot area is written first, then series, then axes into the chartSpace's plot area
        // element.
        com.aspose.slides.PlotAreaSerialization.writePlotArea(chart.getPlotArea(), chart14, context);
        com.aspose.slides.ChartSeriesSerialization.processSeries(chart, chart14, context);
        com.aspose.slides.AxesSerialization.writeAxes(chart, chart14.getChart().getPlotArea(), context.getContext().getRegistry());
    }

    private static void writeAxesAndData(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, ChartReadContext chartReadContext)
    {
        com.aspose.slides.internal.odf.PlotArea plotElement = chart14.getChart().getPlotArea();
        // The plot area is read before data, series and axes. Series are populated into the
        // chart's data and axes are read last, both with the full read context.
        com.aspose.slides.PlotAreaSerialization.readPlotArea(chart.getPlotArea(), plotElement, chartReadContext.getContext().getResources());
        com.aspose.slides.ChartSpaceDataReader.read(chart, chartReadContext.getContext().getResources(), chart14);
        com.aspose.slides.ChartSeriesSerialization.populateSeries(chart.getChartData(), chart14, chartReadContext);
        com.aspose.slides.AxesSerialization.readAxes(chart.getAxes(), plotElement, chartReadContext);
    }

    private static void writeChartFormatting(IChart chart, com.aspose.slides.internal.odf.ChartSpaceElement chart14, ChartIdGenerator context)
    {
        PartRegistry registry = context.getContext().getRegistry();
        // A shape properties element is created only when at least one of these is defined: a fill
        // type other than -1, line formatting, effects, or 3-D formatting. Otherwise none is
        // added.
        if (chart.getFillFormat().getFillType() != -1 || !chart.getLineFormat().isFormatNotDefined() || !chart.getEffectFormat().isNoEffects() || ThreeDFormatPPTXSerialization.isDefined(chart.getThreeDFormat(), true))
        {
            com.aspose.slides.internal.odf.ShapeProperties shapeProperties = chart14.getShapePropertiesHolder().getOrCreate();
            com.aspose.slides.FillFormatSerialization.write(chart.getFillFormat(), shapeProperties.getFill(), registry);
            LineFormatPPTXSerialization.write(chart.getLineFormat(), shapeProperties.getLine());
            EffectFormatPPTXSerialization.write(chart.getEffectFormat(), shapeProperties.getEffects(), registry);
            ThreeDFormatPPTXSerialization.write(chart.getThreeDFormat(), shapeProperties.getScene3D(), shapeProperties.getShape3D(), null);
        }
        // Text properties and the theme are written whether or not shape properties were.
        com.aspose.slides.ChartTextFormatSerialization.write(chart.getTextFormat(), chart14.getTextPropertiesHolder(), registry);
        com.aspose.slides.ChartThemeSerialization.write(chart.getThemeManager(), registry.getRelationships(), registry);
    }
}
