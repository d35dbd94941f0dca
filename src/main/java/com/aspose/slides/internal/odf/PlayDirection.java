package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.FormatException;

/**
 * Reads and writes the smil:fadeColor of a transition filter: "#rrggbb" in the document, the
 * colour as 0xRRGGBB in the element (0, black, when not given).
 */
public class PlayDirection
{
	public static int parse(String value)
	{
		if (value == null || value.length() != 7 || value.charAt(0) != '#')
			throw new FormatException("Wrong color value: " + value);
		try
		{
			return Integer.parseInt(value.substring(1), 16);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException("Wrong color value: " + value);
		}
	}

	public static String format(int value)
	{
		return String.format("#%06x", value & 0xFFFFFF);
	}
}
