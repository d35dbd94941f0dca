package com.aspose.slides.internal.odf;

/**
 * Converts between the polygon kind names below and integer codes through EnumNames.
 */
public class PolygonKind
{
	public static int parsePolygonKind(String value)
	{
		return table.parse(value);
	}

	public static String formatPolygonKind(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"diamond", "hexagon"});
}
