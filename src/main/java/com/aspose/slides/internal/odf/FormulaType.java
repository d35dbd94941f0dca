/*
 * Converts between the four formula type names and integer codes through one NameTable, with
 * parseType for reading and formatType for writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class FormulaType
{
    private static final NameTable typeNames = new NameTable(0, new String[]{
            "normal",
            "array",
            "dataTable",
            "shared"});

    public static int parseType(String value)
    {
        return typeNames.indexOf(value);
    }

    public static String formatType(int value)
    {
        return typeNames.nameOf(value);
    }
}
