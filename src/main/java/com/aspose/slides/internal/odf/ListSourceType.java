/*
 * Maps the list-source names table, query, sql, sql-pass-through, value-list and table-fields to
 * int codes. parse returns 0 for any other name, and format maps a code back to its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNames;

public class ListSourceType
{
	private static final EnumNames values = new EnumNames(1, new String[] { "table", "query", "sql", "sql-pass-through", "value-list", "table-fields" });
	
	public static int parse(String value)
	{
		return values.contains(value) ? values.getValue(value) : 0;
	}
	
	public static String format(int value)
	{
		return values.getName(value);
	}
}
