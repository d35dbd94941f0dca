/*
 * Maps vt type names to integer codes and back through one shared EnumNameMap. parseType returns 0
 * for any name the map does not contain, so 0 means unknown.
 */
package com.aspose.slides.internal.odf;

public class VtTypeMap
{
	
	private static final com.aspose.slides.internal.markup.EnumNameMap TYPE_NAMES = new com.aspose.slides.internal.markup.EnumNameMap(1, new String[] { "variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf" });

	public static int parseType(String value)
	{
		return (TYPE_NAMES.contains(value)) ? TYPE_NAMES.getValue(value) : 0;
	}

	public static String formatType(int value)
	{
		return TYPE_NAMES.getName(value);
	}
}
