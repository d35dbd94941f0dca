/*
 * Converts the chart data field strings val, x, y, size, catVal and colorVal to integer codes and
 * back through one lookup table; unknown strings parse to 0.
 */
package com.aspose.slides.internal.odf;

public class ChartDataField
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "val", "x", "y", "size", "catVal", "colorVal" });

    public static int parseChartDataField(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatChartDataField(int value)
    {
        return lookup.nameAt(value);
    }

}
