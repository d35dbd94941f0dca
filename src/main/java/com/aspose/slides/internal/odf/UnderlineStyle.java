/*
 * Converts underline style names to integer codes and back through one static EnumTable, covering
 * the single, double, dotted, dashed and wavy variants and "none". parse returns 0 for any string
 * the table does not contain, and format looks the name up by code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumTable;

public class UnderlineStyle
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
                    "single",
                    "words",
                    "double",
                    "thick",
                    "dotted",
                    "dottedHeavy",
                    "dash",
                    "dashedHeavy",
                    "dashLong",
                    "dashLongHeavy",
                    "dotDash",
                    "dashDotHeavy",
                    "dotDotDash",
                    "dashDotDotHeavy",
                    "wave",
                    "wavyHeavy",
                    "wavyDouble",
                    "none"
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
