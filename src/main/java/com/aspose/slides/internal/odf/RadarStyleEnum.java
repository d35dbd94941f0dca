/*
 * Converts the radar style names standard, marker and filled to and from integer codes through a
 * static EnumValueMap; parse returns 0 for unknown strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlsupport.EnumValueMap;

public class RadarStyleEnum
{
    private static final EnumValueMap valueTable = new EnumValueMap(1, new String[]
    {
            "standard", "marker", "filled"
    });

    public static int parse(String str)
    {
        return valueTable.contains(str) ? valueTable.indexOf(str) : 0;
    }

    public static String format(int val)
    {
        return valueTable.getName(val);
    }
}
