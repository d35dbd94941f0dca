package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Type2ReaderTest
{
	@Test
	public void decodesOperandsInsideTheGlyphWindow()
	{
		byte[] one = Type2Reader.encodeInteger(1000);
		// Two bytes of other data, then 1000 (code 29), -200 (code 28), 0 (139) and -2.25 (real).
		byte[] data = { 7, 7, one[0], one[1], one[2], one[3], one[4], 28, (byte) 0xFF, 0x38, (byte) 139,
			30, (byte) 0xE2, (byte) 0xA2, 0x5F, 9 };
		Type2Reader reader = new Type2Reader(new ByteStream(data, 2, data.length - 3));

		reader.moveNext();
		assertEquals(1000, reader.readInteger());
		reader.moveNext();
		assertEquals(-200, reader.readInteger());
		reader.moveNext();
		assertEquals(0, reader.readInteger());
		reader.moveNext();
		assertEquals(2, reader.getOperandLength());
		assertEquals(-2.25, reader.readReal(), 0.0);
		// The window ends before the last array byte.
		assertEquals(false, reader.moveNext());
	}
}
