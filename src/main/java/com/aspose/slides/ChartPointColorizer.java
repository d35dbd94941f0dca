/*
 * Works out the fill and outline of a chart element from the chart's style. applyFills computes a
 * style-dependent series fill and passes it, together with an empty default fill, to
 * ChartColorUtil for both the fill and the outline. The series fill is non-empty only when the
 * plot context is a plot area. The bounds passed along come from fillStart when the chart layout
 * is defined, otherwise from the constantFill rectangle.
 */
package com.aspose.slides;

public class ChartPointColorizer
{
    ChartPointColorizer(Format format, CategoryHelper chartModel, Object asChartAreaRenderingVisitor)
    {
        setFormat(format);
        this.chartModel = chartModel;
        plotContext = asChartAreaRenderingVisitor;

    }

    /**
     * Its bounds are used by applyFills when the chart has no defined layout.
     */
    com.aspose.slides.internal.drawing.Rectangle constantFill = new com.aspose.slides.internal.drawing.Rectangle();
    private final CategoryHelper chartModel;
    private Object plotContext;

    private Format format;

    private void setFormat(Format value)
    {
        format = value;
    }

    /**
     * Its bounds are used by applyFills when the chart has a defined layout.
     */
    com.aspose.slides.internal.drawing.GeometryMath fillStart = new com.aspose.slides.internal.drawing.GeometryMath();
    com.aspose.slides.internal.drawing.GeometryMath fillEnd = new com.aspose.slides.internal.drawing.GeometryMath();
    com.aspose.slides.internal.drawing.GeometryMath fillMiddle = new com.aspose.slides.internal.drawing.GeometryMath();

    // Only plot areas get a style-dependent fill; the lightening amount depends on the chart style number.
    private com.aspose.slides.internal.drawing.DrawingColor computeSeriesFill()
    {
        // The style number plus one picks a band. Up to 32 gives no fill, 33 to 34 gives theme
        // color 0 lightened by 0.5, and 35 to 40 gives theme color (styleChoice − 34) lightened by
        // 0.2. Anything above 40 gives theme color 0 lightened by 0.95. For example, style 36
        // gives styleChoice 37 and theme color 3.
        int styleChoice = chartModel.getChart().getStyle() + 1;

        if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(plotContext, ChartPlotArea.class) || com.aspose.slides.internal.runtime.Operators.isInstanceOf(plotContext, IChartPlotArea.class))
        {
            if (styleChoice <= 32)
            {
                return com.aspose.slides.internal.drawing.DrawingColor.EMPTY.copy();
            }
            if (styleChoice <= 34)
            {
                com.aspose.slides.internal.drawing.DrawingColor baseColorBrush = chartModel.getChart().getThemeColor((byte)0).copy();
                // lighten works on a copy, and its result is applied back onto baseColorBrush.
                // That color is then returned with alpha 255.
                ChartColorUtil.lighten(baseColorBrush.copy(), 0.5).applyTo(baseColorBrush);
                return com.aspose.slides.internal.drawing.DrawingColor.fromArgb(255, baseColorBrush.copy());
            }
            if (styleChoice <= 40)
            {
                com.aspose.slides.internal.drawing.DrawingColor baseColorBrush = chartModel.getChart().getThemeColor((byte)(styleChoice - 34)).copy();
                ChartColorUtil.lighten(baseColorBrush.copy(), 0.2).applyTo(baseColorBrush);
                return com.aspose.slides.internal.drawing.DrawingColor.fromArgb(255, baseColorBrush.copy());
            }
            com.aspose.slides.internal.drawing.DrawingColor baseColorBrush = chartModel.getChart().getThemeColor((byte)0).copy();
            ChartColorUtil.lighten(baseColorBrush.copy(), 0.95).applyTo(baseColorBrush);
            return com.aspose.slides.internal.drawing.DrawingColor.fromArgb(255, baseColorBrush.copy());
        }
        else
        {
            return com.aspose.slides.internal.drawing.DrawingColor.EMPTY.copy();
        }
    }

    private Format getFormat()
    {
        return format;
    }

    private com.aspose.slides.internal.drawing.DrawingColor getDefaultFill()
    {
        return com.aspose.slides.internal.drawing.DrawingColor.EMPTY;
    }

    void applyFills()
    {
        // Every call below gets fresh copies of both fills, so the fill and outline steps start
        // from the same values.
        com.aspose.slides.internal.drawing.DrawingColor defaultFill = getDefaultFill().copy();
        com.aspose.slides.internal.drawing.DrawingColor seriesFill = computeSeriesFill().copy();
        // Both branches pass the same fills; only the source of the bounds differs.
        if (chartModel.getChart().isLayoutDefined())
        {
            ChartColorUtil.applyFill(defaultFill.copy(), seriesFill.copy(), chartModel, fillStart.getBounds(), getFormat());
            ChartColorUtil.applyOutline(defaultFill.copy(), seriesFill.copy(), chartModel, fillStart.getBounds(), getFormat());
        }
        else
        {
            ChartColorUtil.applyFill(defaultFill.copy(), seriesFill.copy(), chartModel, com.aspose.slides.internal.drawing.GeometryMath.fromRectangle(constantFill).getBounds(), getFormat());
            ChartColorUtil.applyOutline(defaultFill.copy(), seriesFill.copy(), chartModel, com.aspose.slides.internal.drawing.GeometryMath.fromRectangle(constantFill).getBounds(), getFormat());
        }
    }
}
