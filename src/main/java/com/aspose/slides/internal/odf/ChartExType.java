/*
 * Converts extended chart type names such as boxWhisker, funnel, sunburst and waterfall to integer
 * codes and back through one lookup table of eight entries. A name missing from the table parses
 * to 0, and formatting returns the table's name for a code.
 */
package com.aspose.slides.internal.odf;

public class ChartExType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[]
        {
            "boxWhisker",
            "clusteredColumn",
            "funnel",
            "paretoLine",
            "regionMap",
            "sunburst",
            "treemap",
            "waterfall"
        });

    public static int parseChartExType(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatChartExType(int value)
    {
        return lookup.nameAt(value);
    }

}
