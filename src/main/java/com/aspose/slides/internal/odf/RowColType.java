/*
 * Converts the strings col and row to integer codes and back through a lookup table; any string
 * not listed parses to 0.
 */
package com.aspose.slides.internal.odf;

public class RowColType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "col", "row" });

    public static int parseRowCol(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatRowCol(int value)
    {
        return lookup.nameAt(value);
    }

}
