/*
 * Maps the length-unit keywords, from automatic through mi, to OptionTable indexes and back; parse
 * returns 0 for any string the table does not contain.
 */
package com.aspose.slides.internal.odf;

public class LengthUnitParser
{
	private static final com.aspose.slides.internal.markup.OptionTable values = new com.aspose.slides.internal.markup.OptionTable(1, new String[]{"automatic", "mm", "cm", "m", "km", "pt", "pc", "inch", "ft", "mi"});
	
	public static int parse(String value)
	{
		return (values.contains(value)) ? values.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return values.nameAt(value);
	}
}
