package com.aspose.slides.internal.charstring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.aspose.slides.Collections.Generic.Dictionary;

import org.junit.Test;

public class FontDataReaderTest
{
	// An sfnt header start: version 1.0 (16.16 fixed), numTables 2, then a tag and a 24-bit value.
	private static final byte[] DATA = {
		0x00, 0x01, 0x00, 0x00, 0x00, 0x02, 'O', 'S', '/', '2', 0x01, 0x02, 0x03, (byte) 0xFF, (byte) 0xFE
	};

	@Test
	public void readsBigEndianValuesByTypeCode()
	{
		FontDataReader reader = new FontDataReader(DATA);
		assertEquals(1.0, (Double) reader.readValue(6, 0L), 0.0);
		assertEquals(2, reader.readValue(3, 4L));
		// Code 11 is a four-byte tag read as raw bytes.
		assertArrayEquals(new byte[] { 'O', 'S', '/', '2' }, (byte[]) reader.readValue(11, 6L));
		assertEquals(10L, reader.getPosition());
		assertEquals(0x010203L, reader.readUInt24());
		assertEquals((short) -2, reader.readShort());
	}

	@Test
	public void rejectsReadsPastTheEnd()
	{
		FontDataReader reader = new FontDataReader(DATA);
		try
		{
			reader.readValue(5, 12L);
			fail();
		}
		catch (RuntimeException e)
		{
			assertEquals("Wrong offset.", e.getMessage());
		}
	}

	@Test
	public void cffTopDictAndCharsetResolveStringIdsAndDefaults()
	{
		Object[] strings = { "MyFont" };
		byte[] dict = {
			28, 0x01, (byte) 0x87, 0,                // version: SID 391, the font's first string
			28, 0x01, (byte) 0x84, 4,                // Weight: SID 388, a standard string
			(byte) 127, 12, 2,                       // ItalicAngle -12 (two-byte operator 12 2)
			(byte) 250, 124, 17,                     // CharStrings offset 1000
			0, 0, 1, 1, (byte) 0x87                  // charset format 0: SIDs 1 and 391
		};
		FontDataReader reader = new FontDataReader(dict);

		Dictionary<String, Object[]> top = CffParser.readTopDict(reader, 0, 14, strings);

		assertEquals("MyFont", top.get_Item("version")[0]);
		assertEquals("Regular", top.get_Item("Weight")[0]);
		assertEquals(-12, top.get_Item("ItalicAngle")[0]);
		assertEquals(1000, top.get_Item("CharStrings")[0]);
		assertEquals(-100, top.get_Item("UnderlinePosition")[0]);
		assertArrayEquals(new String[] { ".notdef", "space", "MyFont" }, CffParser.readCharset(reader, 14, 3, strings));
	}
}
