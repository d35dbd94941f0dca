/*
 * Converts the tick mark strings in, out, cross and none to integer codes and back through a
 * lookup table; unlisted strings parse to 0.
 */
package com.aspose.slides.internal.odf;

public class TickMarkType
{
    private static final com.aspose.slides.internal.markup.StringIndexTable lookup = new com.aspose.slides.internal.markup.StringIndexTable(1,
        new String[] { "in", "out", "cross", "none" });

    public static int parseTickMarkType(String value)
    {
        return lookup.contains(value) ? lookup.indexOf(value) : 0;
    }

    public static String formatTickMarkType(int value)
    {
        return lookup.nameAt(value);
    }

}
