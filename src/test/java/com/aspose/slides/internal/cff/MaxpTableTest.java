/*
 * MaxpTable reads a big-endian table whose fields depend on its 16.16 version. Version 0.5 stops
 * after the glyph count, version 1.0 also reads the TrueType limits, and other versions are
 * refused.
 */
package com.aspose.slides.internal.cff;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.charstring.FontDataReader;
import org.junit.Test;

public class MaxpTableTest
{
	/**
	 * Writes the version into bytes 0–3, most significant byte first (shifts 24, 16, 8, 0). Each
	 * other value sits in the low byte of its big-endian field: 9 at offset 4–5, 40 at 6–7 and 2
	 * at 30–31.
	 */
	private static MaxpTable read(int version)
	{
		byte[] data = new byte[32];
		for (int i = 0; i < 4; i++)
			data[i] = (byte) (version >> (24 - 8 * i));
		data[5] = 9; // numGlyphs
		data[7] = 40; // maxPoints
		data[31] = 2; // maxComponentDepth
		return new MaxpTable(new FontDataReader(data));
	}

	@Test
	public void version05StopsAfterGlyphCount()
	{
		MaxpTable t = read(0x00005000);
		assertEquals(9, t.numGlyphs);
		// maxPoints is left at 0 because the version 0.5 layout has no such field.
		assertEquals(0, t.maxPoints);
	}

	@Test
	public void version1ReadsTheTrueTypeLimits()
	{
		MaxpTable t = read(0x00010000);
		assertEquals(40, t.maxPoints);
		assertEquals(2, t.maxComponentDepth);
	}

	@Test(expected = NotSupportedException.class)
	public void otherVersionsAreRefused()
	{
		read(0x00020000);
	}
}
