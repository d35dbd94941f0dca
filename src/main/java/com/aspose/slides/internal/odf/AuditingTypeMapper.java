package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameTable;

/**
 * Maps auditing type names to ints and back. It covers trace and remove of dependents and
 * precedents, plus trace-errors.
 */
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
        // Names not in the table parse to 0. Listed names get the table's index.
        return valueTable.contains(value) ? valueTable.indexOf(value) : 0;
    }

    public static String format(int value)
    {
        return valueTable.getName(value);
    }
}
