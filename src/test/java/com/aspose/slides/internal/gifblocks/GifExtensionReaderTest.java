/*
 * Feeds hand-built byte streams to the GIF extension readers. Each block begins with the 0x21
 * introducer and a label; canRead tells blocks apart by the label, and readBlock throws
 * ImageLoadException on a wrong label or on a stream that ends inside the block.
 */
package com.aspose.slides.internal.gifblocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.gifdata.GifApplicationExtensionBlock;
import com.aspose.slides.internal.gifdata.GifCommentBlock;
import com.aspose.slides.internal.gifdata.GifGraphicsControlBlock;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.io.MemoryStream;
import org.junit.Test;

/**
 * GIF extension blocks read from their bytes: sub-blocks joined up to the terminator, little-endian
 * fields, and the introducer and label checks.
 */
public class GifExtensionReaderTest
{
	/**
	 * Ints are cast to bytes so values such as 0xFE can be written without casts.
	 */
	private static ValueStreamBase stream(int... bytes)
	{
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			data[i] = (byte) bytes[i];
		return new ValueStreamBase(new MemoryStream(data));
	}

	@Test
	public void commentJoinsItsSubBlocks()
	{
		// Label 0xFE, then sub-blocks of 2 and 1 bytes and the zero terminator; the trailing 0x3B
		// shows that reading stops right after the terminator.
		ValueStreamBase s = stream(0x21, 0xFE, 2, 'H', 'i', 1, '!', 0, 0x3B);
		GifCommentBlock block = (GifCommentBlock) new GifCommentExtensionReader().readBlock(s, null);
		assertEquals("Hi!", block.getComment());
		assertEquals(0x3B, s.readByte());
	}

	@Test
	public void graphicControlAndApplicationBlocks()
	{
		GifGraphicsControlBlock control = (GifGraphicsControlBlock) new GifGraphicControlReader()
				.readBlock(stream(0x21, 0xF9, 4, 0x09, 0x2C, 0x01, 7, 0), null);
		// The delay is little-endian: 0x2C + 0x01 * 256 = 300.
		assertEquals(300, control.getDelay());
		assertEquals(7, control.getTransparentColorIndex());
		GifApplicationExtensionBlock loop = (GifApplicationExtensionBlock) new GifApplicationExtensionReader()
				.readBlock(stream(0x21, 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0), null);
		// The 11-byte block splits into an 8-byte name and a 3-byte code; the data sub-block of 3
		// bytes follows.
		assertEquals("NETSCAPE", loop.getApplication());
		assertArrayEquals(new byte[] {'2', '.', '0'}, loop.getCode());
		assertArrayEquals(new byte[] {1, 0, 0}, loop.getData());
	}

	@Test
	public void wrongLabelOrShortStreamIsRejected()
	{
		assertFalse(new GifCommentExtensionReader().canRead(stream(0x21, 0xF9)));
		assertTrue(new GifGraphicControlReader().canRead(stream(0x21, 0xF9)));
		assertThrows(ImageLoadException.class, () -> new GifCommentExtensionReader().readBlock(stream(0x21, 0xF9, 0), null));
		// Block size 4 is given but the stream ends there.
		assertThrows(ImageLoadException.class, () -> new GifGraphicControlReader().readBlock(stream(0x21, 0xF9, 4), null));
	}
}
