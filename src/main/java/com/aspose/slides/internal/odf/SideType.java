/*
 * Converts the side strings l, t, r and b to integer codes and back through a lookup table;
 * unknown strings parse to 0.
 */
package com.aspose.slides.internal.odf;

public class SideType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "l", "t", "r", "b" });

    public static int parseSideType(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatSideType(int value)
    {
        return lookup.nameAt(value);
    }

}
