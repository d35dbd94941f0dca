/*
 * Maps marker symbol names to integer codes and back through one shared string-to-enum table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumMap;

public class MarkerSymbols
{
	private static final StringEnumMap markerNames = new StringEnumMap(1,
			new String[]{
			"circle",
			"dash",
			"diamond",
			"dot",
			"plus",
			"square",
			"star",
			"triangle",
			"x"});

	public static int parseMarkerSymbol(String symbol)
	{
		// Checking contains first makes an unknown or null-free unlisted name give 0 instead of
		// reaching getValue.
		return markerNames.contains(symbol) ? markerNames.getValue(symbol) : 0;
	}

	public static String formatMarkerSymbol(int value)
	{
        return markerNames.getName(value);
	}
}
