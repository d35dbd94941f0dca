/*
 * Converts the plot area mode names inner and outer to and from integer codes through a static
 * EnumValueMap; parse returns 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlsupport.EnumValueMap;

public class PlotAreaModeEnum
{
    private static final EnumValueMap valueTable = new EnumValueMap(1, new String[]
    {
            "inner", "outer"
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
