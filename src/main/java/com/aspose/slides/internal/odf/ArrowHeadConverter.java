/*
 * Converts arrow-head style names to byte codes and back, using their position in one fixed list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameList;

public class ArrowHeadConverter
{
    private static final NameList arrowHeadNames = new NameList(new String[] { "none", "triangle", "stealth", "diamond", "oval", "arrow" });

    /**
     * The code is the position in the list, so "diamond" gives 3 and format(3) returns "diamond".
     */
    public static byte parse(String value)
    {
        return (byte) arrowHeadNames.indexOf(value);
    }

    public static String format(byte value)
    {
        return arrowHeadNames.getName(value);
    }
}
