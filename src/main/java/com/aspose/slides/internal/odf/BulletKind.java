/*
 * Converts bullet-kind text to a byte code and back through one shared EnumNames table; parsing
 * narrows the table's int result to a byte.
 */
package com.aspose.slides.internal.odf;

public class BulletKind
{
	public static byte parseBulletKind(String value)
	{
		return (byte) table.parse(value);
	}

	public static String formatBulletKind(byte value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"pt", "img"});
}
