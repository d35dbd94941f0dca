/*
 * Translates the strings parOf, presOf, presParOf and unknownRelationship to integer codes and
 * back through one table; parse gives 0 for unknown strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class ModelTypeMapper
{
	private static final StringEnumTable VALUES = new StringEnumTable(1, new String[] { "parOf", "presOf", "presParOf", "unknownRelationship" });
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int model)
	{
		return VALUES.get_Item(model);
	}
}
