/*
 * Converts the overlap strings none, banner and overlapping to integer codes and back through a
 * lookup table; unknown strings parse to 0.
 */
package com.aspose.slides.internal.odf;

public class OverlapType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "none", "banner", "overlapping" });

    public static int parseOverlapType(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatOverlapType(int value)
    {
        return lookup.nameAt(value);
    }

}
