/*
 * Maps the cap names rnd, sq and flat to values through StringEnumMap and back, narrowing each
 * parsed value to a byte.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class LineCapConverter
{
	// read-only field
	private static final StringEnumMap capNames = new StringEnumMap(new String[] { "rnd", "sq", "flat" });

	public static byte parseLineCap(String value)
	{
		return (byte) capNames.getValue(value);
	}

	public static String formatLineCap(byte style)
	{
		return capNames.getName(style);
	}
}
