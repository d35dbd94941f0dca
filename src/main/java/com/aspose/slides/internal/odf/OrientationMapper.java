/*
 * Converts the orientation names column and row to integer codes and back through one static table
 * shared by parse and format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class OrientationMapper
{
    // Fields
	private final static EnumNameTable valueTable = new EnumNameTable(1, new String[]{
        "column",
        "row"});

    // Methods
    public static int parse(String value)
    {
        // Any other name parses to 0.
        return valueTable.containsName(value) ? valueTable.valueOf(value) : 0;
    }

    public static String format(int value)
    {
        return valueTable.nameOf(value);
    }
}
