/*
 * Converts the three subtotal layout names below to integer codes and back through one static
 * table that both parse and format consult.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class SubtotalLayoutMapper
{
    // Fields
	private final static EnumNameTable valueTable = new EnumNameTable(1, new String[]{
        "tabular-layout",
        "outline-subtotals-top",
        "outline-subtotals-bottom"});

    // Methods
    public static int parse(String value)
    {
        // A name that is not listed parses to 0 without reaching valueOf.
        return valueTable.containsName(value) ? valueTable.valueOf(value) : 0;
    }

    public static String format(int value)
    {
        return valueTable.nameOf(value);
    }
}
