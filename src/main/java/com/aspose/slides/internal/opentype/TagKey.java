package com.aspose.slides.internal.opentype;

/**
 * An OpenType table tag: four ASCII characters stored as one big-endian 32-bit number, so "head"
 * is 0x68656164. Sorting by the number sorts table records by tag, as the table directory needs.
 */
public final class TagKey
{
	private TagKey()
	{
	}

	public static String read(int value)
	{
		return new String(new char[] {
			(char) (value >>> 24 & 0xFF), (char) (value >>> 16 & 0xFF), (char) (value >>> 8 & 0xFF), (char) (value & 0xFF) });
	}

	public static long toKey(String tag)
	{
		long key = 0;
		for (int i = 0; i < 4; i++)
		{
			// A tag shorter than four characters is padded with spaces.
			key = key << 8 | (i < tag.length() ? tag.charAt(i) & 0xFF : ' ');
		}
		return key;
	}
}
