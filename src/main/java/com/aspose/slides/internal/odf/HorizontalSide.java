/*
 * Converts the side strings l and r to integer codes and back through a lookup table; any string
 * not listed parses to 0.
 */
package com.aspose.slides.internal.odf;

public class HorizontalSide
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "l", "r" });

    public static int parseHorizontalSide(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatHorizontalSide(int value)
    {
        return lookup.nameAt(value);
    }

}
