/*
 * Bundles the formatting objects for one chart style: a Format, a ShapeStyle and a
 * ChartTextFormat, each built against the chart returned by the style's getChart(), plus four
 * StyleData slots created empty. All fields are final, so callers change formatting through the
 * returned objects and cannot replace them.
 */
package com.aspose.slides;

public class ChartFormatting
{
    private final ChartStyle chart;
    private final Format format;
    private final ShapeStyle shapeStyle;
    private final StyleData firstData;
    private final StyleData secondData;
    private final StyleData thirdData;
    private final StyleData fourthData;
    private final ChartTextFormat textFormat;
    
    public ChartFormatting(ChartStyle chart)
    {
        // The assertion states the non-null precondition; a null style fails at chart.getChart()
        // in any case.
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(chart != null);
        this.chart = chart;
        this.format = new Format(chart.getChart());
        this.shapeStyle = new ShapeStyle(chart.getChart());
        this.firstData = new StyleData();
        this.secondData = new StyleData();
        this.thirdData = new StyleData();
        this.fourthData = new StyleData();
        this.textFormat = new ChartTextFormat(chart.getChart());
    }
    
    public final StyleData getFourthData()
    {
        return this.fourthData;
    }
    
    public final ChartStyle getChart()
    {
        return this.chart;
    }
    
    public final ShapeStyle getShapeStyle()
    {
        return this.shapeStyle;
    }
    
    public final ChartTextFormat getTextFormat()
    {
        return this.textFormat;
    }
    
    public final Format getFormat()
    {
        return this.format;
    }
    
    public final StyleData getFirstData()
    {
        return this.firstData;
    }
    
    public final StyleData getSecondData()
    {
        return this.secondData;
    }
    
    public final StyleData getThirdData()
    {
        return this.thirdData;
    }
}
