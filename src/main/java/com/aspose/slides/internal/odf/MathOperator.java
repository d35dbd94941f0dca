/*
 * Maps the five operator names to byte codes and back through an EnumTable built without the
 * leading 1 argument that the sibling tables pass. parse narrows the table's value to a byte and
 * does no contains check first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumTable;

public class MathOperator
{
    private static final EnumTable table = new EnumTable
        (
            new String[]
                {
                    "none",
                    "base",
                    "sum",
                    "repl",
                    "mult"
                }
        );

    public static byte parse(String str)
    {
        return (byte)table.getValue( str );
    }

    public static String format(byte value)
    {
        return table.getName(value);
    }

}
