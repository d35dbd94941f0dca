/*
 * Converts the alignment point strings min, ctr and max to integer codes and back through one
 * shared lookup table; any string not in the table parses to 0.
 */
package com.aspose.slides.internal.odf;

public class AlignmentPoint
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "min", "ctr", "max" });

    public static int parseAlignmentPoint(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatAlignmentPoint(int value)
    {
        return lookup.nameAt(value);
    }

}
