/*
 * Converts between the five auditing action names listed below and integer codes through one
 * shared static table that both parse and format consult.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class AuditingTypeMapper
{
    // Fields
	private final static EnumNameTable valueTable = new EnumNameTable(1, new String[]{
        "trace-dependents",
        "remove-dependents",
        "trace-precedents",
        "remove-precedents",
        "trace-errors"});

    // Methods
    public static int parse(String value)
    {
        // Any name outside the table parses to 0, so unknown input never reaches valueOf.
        return valueTable.containsName(value) ? valueTable.valueOf(value) : 0;
    }

    public static String format(int value)
    {
        return valueTable.nameOf(value);
    }
}
