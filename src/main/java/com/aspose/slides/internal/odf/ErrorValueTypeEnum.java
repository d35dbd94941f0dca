/*
 * Converts the error value type names cust, fixedVal, percentage, stdDev and stdErr to and from
 * integer codes; parse returns 0 for any name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlsupport.EnumValueMap;

public class ErrorValueTypeEnum
{
    private static final EnumValueMap valueTable = new EnumValueMap(1, new String[] {
            "cust",	"fixedVal",	"percentage", "stdDev", "stdErr"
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
