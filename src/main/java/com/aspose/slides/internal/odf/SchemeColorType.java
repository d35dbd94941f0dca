/*
 * Converts scheme color names to integer codes and back through one static EnumTable. The names
 * cover the dark, light, accent, hyperlink, background and text slots. parse returns 0 for any
 * string the table does not contain, and format looks the name up by code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumTable;

public class SchemeColorType
{
    /**
     * The list order fixes each name's code, so reordering it changes what every later name maps
     * to.
     */
    private static final EnumTable table = new EnumTable
        (
            1,
            new String[]
                {
                    "dark1",
                    "light1",
                    "dark2",
                    "light2",
                    "accent1",
                    "accent2",
                    "accent3",
                    "accent4",
                    "accent5",
                    "accent6",
                    "hyperlink",
                    "followedHyperlink",
                    "none",
                    "background1",
                    "text1",
                    "background2",
                    "text2"
                }
        );

    public static int parse(String str)
    {
        return table.contains(str) ? table.getValue(str) : 0;
    }

    public static String format(int value)
    {
        return table.getName(value);
    }
}
