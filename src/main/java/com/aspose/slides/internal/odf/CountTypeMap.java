/*
 * Converts count-type tokens such as "pos" or "depth" to integer codes and back; a token not in
 * VALUES parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class CountTypeMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"cnt", "pos", "revPos", "posEven", "posOdd", "var", "depth", "maxDepth"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
