/*
 * Converts the orientation names maxMin and minMax to and from integer codes through a static
 * EnumValueMap; parse returns 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlsupport.EnumValueMap;

public class OrientationEnum
{
    private static final EnumValueMap valueTable = new EnumValueMap(1, new String[]
    {
            "maxMin", "minMax"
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
