/*
 * Maps the keywords top, middle, bottom and justify to OptionTable indexes and back; parse returns
 * 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

public class VerticalAlignmentParser
{
	private static final com.aspose.slides.internal.markup.OptionTable values = new com.aspose.slides.internal.markup.OptionTable(1, new String[]{"top", "middle", "bottom", "justify"});
	
	public static int parse(String value)
	{
		return (values.contains(value)) ? values.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
