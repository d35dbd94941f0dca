/*
 * Maps the keywords "enabled" and "disabled" to integer codes and back through a shared name
 * table; unrecognised text parses to 0.
 */
package com.aspose.slides.internal.odf;

public class ToggleState 
{
	private static final com.aspose.slides.internal.markup.NameTable flagNames = new com.aspose.slides.internal.markup.NameTable(1, new String[] { "enabled", "disabled" });

	public static int parseState(String s)
	{
		return flagNames.contains(s) ? flagNames.getValue(s) : 0;
	}

	public static String formatState(int state)
	{
		return flagNames.getName(state);
	}
}
