package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class VerticalEdgeConverter
{
	private static final StringEnumMap edgeNames = new com.aspose.slides.internal.markup.StringEnumMap(1, new String[] { "top", "bot" }); // read-only field

	public static int parseVerticalEdge(String value)
	{
		// A name not in the map yields 0 instead of reaching getValue, so 0 stands for unknown or
		// absent.
		return edgeNames.contains(value) ? edgeNames.getValue(value) : 0;
	}

	public static String formatVerticalEdge(int edge)
	{
		return edgeNames.getName(edge);
	}
}
