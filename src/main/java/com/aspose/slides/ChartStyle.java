/*
 * Holds the style state of one chart. A fixed set of ChartFormatting objects, one per chart
 * element kind plus one ChartColorFormatting, is created once in the constructor. Two replaceable
 * pieces sit beside them: a color style (styleData) and style parameters (styleParams). loadStyle
 * parses the color style from library XML, and applyStyle builds parameters for the chart type and
 * hands this object to ChartStyleApplier. buildColorFormat then turns the color style into a
 * ColorFormat for the series at a given position. It either cycles through base colors or shades
 * the first color as a gradient.
 */
package com.aspose.slides;

public class ChartStyle
{
    /**
     * Stays null until loadStyle or setStyleData sets it. buildColorFormat and both color helpers
     * dereference it, so it must be set before they run.
     */
    private com.aspose.slides.internal.odf.ColorStyle styleData;
    /**
     * Stays null until applyStyle or setStyleParams sets it. hasStyle needs both this and
     * styleData.
     */
    private com.aspose.slides.internal.odf.ChartStyleData styleParams;
    private final Chart chart;
    private final ChartFormatting titleStyle;
    private final ChartFormatting axisStyle;
    private final ChartFormatting gridlineStyle;
    private final ChartFormatting dataStyle;
    private final ChartFormatting tickLabelStyle;
    private final ChartColorFormatting colorStyle;
    private final ChartFormatting shadowStyle;
    private final ChartFormatting effectStyle;
    private final ChartFormatting legendStyle;
    private final ChartFormatting tickMarkStyle;
    private final ChartFormatting plotAreaStyle;
    private final ChartFormatting seriesStyle;
    private final ChartFormatting markerStyle;
    private final ChartFormatting errorBarStyle;
    private final ChartFormatting seriesBorderStyle;
    private final ChartFormatting fillStyle;
    private final ChartFormatting formatStyle;
    private final ChartFormatting borderStyle;
    private final ChartFormatting pictureStyle;
    private final ChartFormatting labelPositionStyle;
    private final ChartFormatting wallStyle;
    private final ChartFormatting lineStyle;
    private final ChartFormatting threeDStyle;
    private final ChartFormatting calloutStyle;
    private final ChartFormatting textStyle;
    private final ChartFormatting backgroundStyle;
    private final ChartFormatting floorStyle;
    private final ChartFormatting seriesLabelStyle;
    private final ChartFormatting dataLabelStyle;
    private final ChartFormatting trendlineStyle;

    /**
     * Creates a new instance of the {@link com.aspose.slides.ChartStyle} class.
     * @param chart Chart to which this formatting belongs.
     */
    public ChartStyle(Chart chart)
    {
        // Each formatting object gets this style as its owner. They are final, so the same
        // instances remain after any later change to styleData or styleParams.
        this.chart = chart;
        titleStyle = new ChartFormatting(this);
        axisStyle = new ChartFormatting(this);
        gridlineStyle = new ChartFormatting(this);
        dataStyle = new ChartFormatting(this);
        tickLabelStyle = new ChartFormatting(this);
        colorStyle = new ChartColorFormatting(this);
        shadowStyle = new ChartFormatting(this);
        effectStyle = new ChartFormatting(this);
        legendStyle = new ChartFormatting(this);
        tickMarkStyle = new ChartFormatting(this);
        plotAreaStyle = new ChartFormatting(this);
        seriesStyle = new ChartFormatting(this);
        markerStyle = new ChartFormatting(this);
        errorBarStyle = new ChartFormatting(this);
        seriesBorderStyle = new ChartFormatting(this);
        fillStyle = new ChartFormatting(this);
        formatStyle = new ChartFormatting(this);
        borderStyle = new ChartFormatting(this);
        pictureStyle = new ChartFormatting(this);
        labelPositionStyle = new ChartFormatting(this);
        wallStyle = new ChartFormatting(this);
        lineStyle = new ChartFormatting(this);
        threeDStyle = new ChartFormatting(this);
        calloutStyle = new ChartFormatting(this);
        textStyle = new ChartFormatting(this);
        backgroundStyle = new ChartFormatting(this);
        floorStyle = new ChartFormatting(this);
        seriesLabelStyle = new ChartFormatting(this);
        dataLabelStyle = new ChartFormatting(this);
        trendlineStyle = new ChartFormatting(this);
    }

    // Adds a color transform unless the rounded percentage is exactly 100.
    private static void applyTint(ColorFormat format, int ct, double k)
    {
        // Rounds k before the check. For example, 99.6 rounds to 100 and adds nothing, while 85
        // adds transform ct with value 0.85.
        int tint = com.aspose.slides.internal.runtime.Operators.castToInt32(com.aspose.slides.ms.System.MathUtil.round(k), 14);
        if (tint != 100)
            format.getColorTransform().add(ct, tint / 100.0f);
    }

    // Cycles through the base colors, moving to the next variation after each full pass.
    private void applyNormalColors(ColorFormat format, int index, int count)
    {
        // With no base colors, the integer division or remainder below throws ArithmeticException.
        com.aspose.slides.internal.odf.AnimationChildNode[] colors = styleData.getColors();
        com.aspose.slides.internal.odf.ColorStyleVariation[] variations = styleData.getVariations();
        // Example with 6 colors and 2 variations: index 7 gives variation 7/6%2 = 1 and color (7 −
        // 6)%6 = 1. Index 13 gives variation 2%2 = 0 and color 13%6 = 1. With no variations, the
        // variation is 0 and the color is index % colors.length.
        int variation = variations.length <= 0 ? 0 : index / colors.length % variations.length;
        ColorConverter2.applyColor(format, colors[(index - colors.length * variation) % colors.length]);
        if (variations.length > 0)
            ColorConverter2.applyTransforms(format, variations[variation].getTransforms());
    }

    private void applyGradientColors(ColorFormat format, int index, int count, boolean invert)
    {
        com.aspose.slides.internal.odf.AnimationChildNode[] colors = styleData.getColors();
        // Only the first color is used; with no colors the format is left unchanged.
        if (colors.length <= 0)
            return;
        ColorConverter2.applyColor(format, colors[0]);
        // middle marks the center position, and step spreads 70 percent across the first half.
        // Example with count 4: middle is 2.5 and step is 28. Positions 0 to 3 give n = 1 to 4 and
        // tints 58, 86, 86, 58. The first half uses 30 + step·n; the second half uses 100 −
        // step·(n − middle) with the other transform code.
        double middle = (double)count / 2.0 + 0.5;
        int step = com.aspose.slides.internal.runtime.Operators.castToInt32(70.0 / middle, 14);
        double n = index + 1;
        if (n <= middle)
            applyTint(format, !invert ? 1 : 0, step * n + 30.0);
        else
            applyTint(format, invert ? 1 : 0, 100.0 - step * (n - middle));
    }

    public final ChartFormatting getDataLabelStyle()
    {
        return dataLabelStyle;
    }

    public final ChartFormatting getPlotAreaStyle()
    {
        return plotAreaStyle;
    }

    public final ChartFormatting getAxisStyle()
    {
        return axisStyle;
    }

    public final ChartFormatting getGridlineStyle()
    {
        return gridlineStyle;
    }

    public final ChartFormatting getSeriesStyle()
    {
        return seriesStyle;
    }

    public final ChartFormatting getDataStyle()
    {
        return dataStyle;
    }

    public final ChartFormatting getMarkerStyle()
    {
        return markerStyle;
    }

    public final ChartFormatting getErrorBarStyle()
    {
        return errorBarStyle;
    }

    public final ChartFormatting getTrendlineStyle()
    {
        return trendlineStyle;
    }

    public final ColorFormat buildColorFormat(ParentContainer parent, int position, int total)
    {
        ColorFormat format = new ColorFormat(parent);
        // Method 0 cycles colors, 1 and 2 shade without inversion, and 3 and 4 shade with the
        // transform codes swapped. Any other method returns a format with no color applied.
        switch (styleData.getMethod())
        {
            case 0:
                applyNormalColors(format, position, total);
                break;
            case 1:
            case 2:
                applyGradientColors(format, position, total, false);
                break;
            case 3:
            case 4:
                applyGradientColors(format, position, total, true);
                break;
        }
        return format;
    }

    public final com.aspose.slides.internal.odf.ChartStyleData getStyleParams()
    {
        return styleParams;
    }

    final void applyStyle(int textOffset)
    {
        // Parameters are built for the chart's current type and textOffset. The applier then gets
        // this style and a new resource set for the chart's presentation.
        setStyleParams(new ChartStyleBuilder(this.chart.getType()).build(textOffset));
        PresentationResources found = new PresentationResources(this.chart.getPresentation(), InterruptionToken.getNone());
        ChartStyleApplier.apply(this, found);
    }

    public final void setStyleParams(com.aspose.slides.internal.odf.ChartStyleData value)
    {
        styleParams = value;
    }

    public final void setStyleData(com.aspose.slides.internal.odf.ColorStyle value)
    {
        styleData = value;
    }

    public final ChartFormatting getWallStyle()
    {
        return wallStyle;
    }

    public final ChartFormatting getTickLabelStyle()
    {
        return tickLabelStyle;
    }

    public final ChartFormatting getSeriesBorderStyle()
    {
        return seriesBorderStyle;
    }

    public final ChartFormatting getFillStyle()
    {
        return fillStyle;
    }

    public final boolean hasStyle()
    {
        // True only when both the parameters and the color style are set.
        return styleParams != null && styleData != null;
    }

    public final ChartFormatting getShadowStyle()
    {
        return shadowStyle;
    }

    public final com.aspose.slides.internal.odf.ColorStyle getStyleData()
    {
        return styleData;
    }

    final void loadStyle(int textOffset)
    {
        ColorStyleLibrary builder = new ColorStyleLibrary();
        // Always reads library entry 0. The reader is advanced once to its first node before
        // ColorStyle parses from it, and the finally block disposes it even if parsing throws.
        com.aspose.slides.ms.System.Xml.XmlReader reader = com.aspose.slides.ms.System.Xml.XmlReader.create(new com.aspose.slides.internal.io.StringReader(builder.getXml(0)));
        try
        {
            reader.read();
            setStyleData(new com.aspose.slides.internal.odf.ColorStyle(reader));
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }
    }

    public final ChartFormatting getLineStyle()
    {
        return lineStyle;
    }

    public final Chart getChart()
    {
        return chart;
    }

    public final ChartFormatting getEffectStyle()
    {
        return effectStyle;
    }

    public final ChartFormatting getThreeDStyle()
    {
        return threeDStyle;
    }

    public final ChartFormatting getTitleStyle()
    {
        return titleStyle;
    }

    public final ChartFormatting getCalloutStyle()
    {
        return calloutStyle;
    }

    public final ChartFormatting getTextStyle()
    {
        return textStyle;
    }

    public final ChartFormatting getFormatStyle()
    {
        return formatStyle;
    }

    public final ChartFormatting getBackgroundStyle()
    {
        return backgroundStyle;
    }

    public final ChartFormatting getBorderStyle()
    {
        return borderStyle;
    }

    public final ChartFormatting getFloorStyle()
    {
        return floorStyle;
    }

    public final ChartFormatting getLegendStyle()
    {
        return legendStyle;
    }

    public final ChartFormatting getPictureStyle()
    {
        return pictureStyle;
    }

    public final ChartFormatting getSeriesLabelStyle()
    {
        return seriesLabelStyle;
    }

    public final ChartColorFormatting getColorStyle()
    {
        return colorStyle;
    }

    public final ChartFormatting getTickMarkStyle()
    {
        return tickMarkStyle;
    }

    public final ChartFormatting getLabelPositionStyle()
    {
        return labelPositionStyle;
    }
}
