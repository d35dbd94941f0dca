/*
 * Converts point-role tokens such as "node" or "sibTrans" to integer codes and back; parse returns
 * 0 for a token VALUES does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class PointRoleMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"node", "asst", "doc", "pres", "parTrans", "sibTrans"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
