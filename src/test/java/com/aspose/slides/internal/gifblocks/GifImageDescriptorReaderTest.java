package com.aspose.slides.internal.gifblocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.gifdata.GifFrameBlock;
import com.aspose.slides.internal.io.MemoryStream;
import org.junit.Test;

/**
 * A GIF frame decoded from its image descriptor: local colour table, LZW data (checked against
 * the JDK's GIF reader) and interlaced rows put back in order.
 */
public class GifImageDescriptorReaderTest
{
	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;

	private static ValueStreamBase stream(int... bytes)
	{
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			data[i] = (byte) bytes[i];
		return new ValueStreamBase(new MemoryStream(data));
	}

	@Test
	public void frameIsDecodedThroughItsColourTable()
	{
		// 2 x 2, local table {red, blue}, LZW code size 2: codes clear, 0, 1, 1, 0 (4 bits), end.
		ValueStreamBase s = stream(0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0x80, 0xFF, 0, 0, 0, 0, 0xFF, 2, 3, 0x44, 0x02, 0x05, 0, 0x3B);
		GifFrameBlock frame = (GifFrameBlock) new GifImageDescriptorReader().readBlock(s, null);
		assertEquals(2, frame.getWidth());
		assertArrayEquals(new int[] {RED, BLUE, BLUE, RED}, frame.getPixels());
		assertEquals(0x3B, s.readByte());
	}

	@Test
	public void interlacedRowsArePutInOrder()
	{
		// 1 x 8 interlaced: stored rows 0, 4, 2, 6 get indexes 0, 1, 0, 1; rows never sent stay 0.
		ValueStreamBase s = stream(0x2C, 0, 0, 0, 0, 1, 0, 8, 0, 0xC0, 0xFF, 0, 0, 0, 0, 0xFF, 2, 3, 0x44, 0x88, 0x14, 0, 0x3B);
		GifFrameBlock frame = (GifFrameBlock) new GifImageDescriptorReader().readBlock(s, null);
		assertArrayEquals(new int[] {RED, RED, RED, RED, BLUE, RED, BLUE, RED}, frame.getPixels());
	}
}
