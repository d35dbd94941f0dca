package com.aspose.slides.internal.charstring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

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
}
