/*
 * Translates pattern fill preset names into integer codes and back using one static EnumTable. The
 * names run from "nil" and "clear" through the stripe and cross patterns to the percentage fills.
 * parse first checks that the table contains the string and returns 0 otherwise, so an
 * unrecognised name yields 0 instead of reaching getValue. format does the reverse lookup by code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumTable;

public class PatternFillType
{
    /**
     * The list order fixes each name's code, so adding or moving a name changes the code of every
     * name after it.
     */
    private static final EnumTable table = new EnumTable
        (
            1,
            new String[]
                {
                    "nil",
                    "clear",
                    "solid",
                    "horzStripe",
                    "vertStripe",
                    "reverseDiagStripe",
                    "diagStripe",
                    "horzCross",
                    "diagCross",
                    "thinHorzStripe",
                    "thinVertStripe",
                    "thinReverseDiagStripe",
                    "thinDiagStripe",
                    "thinHorzCross",
                    "thinDiagCross",
                    "pct5",
                    "pct10",
                    "pct12",
                    "pct15",
                    "pct20",
                    "pct25",
                    "pct30",
                    "pct35",
                    "pct37",
                    "pct40",
                    "pct45",
                    "pct50",
                    "pct55",
                    "pct60",
                    "pct62",
                    "pct65",
                    "pct70",
                    "pct75",
                    "pct80",
                    "pct85",
                    "pct87",
                    "pct90",
                    "pct95"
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
