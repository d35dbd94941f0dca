/*
 * Converts the scatter style names none, line, lineMarker, marker, smooth and smoothMarker to and
 * from integer codes; parse returns 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlsupport.EnumValueMap;

public class ScatterStyleEnum
{
    private static final EnumValueMap valueTable = new EnumValueMap(1, new String[]
    {
            "none",	"line",	"lineMarker", "marker", "smooth", "smoothMarker"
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
