/*
 * Converts the nine result display names below to integer codes and back through one static table
 * that parse and format share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ResultDisplayMapper
{
    // Fields
	private final static EnumNameTable valueTable = new EnumNameTable(1, new String[]{
        "none",
        "member-difference",
        "member-percentage",
        "member-percentage-difference",
        "running-total",
        "row-percentage",
        "column-percentage",
        "total-percentage",
        "index"});

    // Methods
    public static int parse(String value)
    {
        // A name not in the table yields 0 instead of a lookup. This means "none" and an unknown
        // name are told apart only by the table's own code for "none".
        return valueTable.containsName(value) ? valueTable.valueOf(value) : 0;
    }

    public static String format(int value)
    {
        return valueTable.nameOf(value);
    }
}
