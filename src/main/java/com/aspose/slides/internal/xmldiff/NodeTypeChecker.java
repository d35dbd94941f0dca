/*
 * Treats every kind except 4 and 22 as significant.
 */
package com.aspose.slides.internal.xmldiff;

public class NodeTypeChecker
{
	public static boolean isSignificantType(int type)
	{
		return 4 != type && 22 != type;
	}
}
