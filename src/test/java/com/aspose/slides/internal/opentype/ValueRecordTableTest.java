/*
 * Reads one OpenType value record, whose format bits pick which big-endian fields are present, and
 * checks that each value reaches its own getter.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.aspose.slides.internal.charstring.FontDataReader;

import org.junit.Test;

public class ValueRecordTableTest
{
	@Test
	public void readsEachFieldIntoTheOneItsFlagNames()
	{
		// Format 0x0046: y placement 5, x advance -20, x advance device at 6 (sizes 12 to 12).
		byte[] data = { 0, 5, -1, -20, 0, 6, 0, 12, 0, 12, 0, 3, 0, 0 };
		// Bits 0x02, 0x04 and 0x40 select three fields in that order. The bytes 0,5 give 5, the
		// bytes -1,-20 give 0xFFEC = -20, and 6 points at the device table bytes.
		ValueRecordTable record = FontTable2.readTable(new ValueRecordTable(0x0046, 0, 0, false), new FontDataReader(data));
		assertEquals(-20, record.getXAdvance());
		assertEquals(5, record.getYPlacement());
		assertNotNull(record.getXAdvDevice());
	}
}
