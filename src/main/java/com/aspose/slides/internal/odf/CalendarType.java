/*
 * Converts calendar type names to integer codes and back through one static EnumTable. parse
 * checks that the table contains the string and returns 0 for any name it lacks, while format
 * looks a name up by its code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumTable;

public class CalendarType
{
    private static final EnumTable table = new EnumTable
        (
            1,
            new String[]
                {
                    "gregorian",
                    "hijri",
                    "hebrew",
                    "taiwan",
                    "japan",
                    "thai",
                    "korea",
                    "saka",
                    "gregorianXlitEnglish",
                    "gregorianXlitFrench"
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
