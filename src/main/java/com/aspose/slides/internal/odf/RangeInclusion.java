/*
 * Converts the strings inclusive and exclusive to integer codes and back through a lookup table.
 * Any other string parses to 0, and formatting uses nameAt.
 */
package com.aspose.slides.internal.odf;

public class RangeInclusion
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "inclusive", "exclusive" });

    public static int parseRangeInclusion(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatRangeInclusion(int value)
    {
        return lookup.nameAt(value);
    }

}
