/*
 * Builds a two-table WOFF font by hand, with one table stored as-is and one zlib-compressed, and
 * runs it through WoffWriter. It then checks the sfnt header, the table directory and the unpacked
 * table bodies. The directory comes out sorted by tag, and each table body starts on a four-byte
 * boundary.
 */
package com.aspose.slides.internal.woff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.Deflater;
import org.junit.Test;

public class WoffWriterTest
{
	@Test
	public void unpacksTablesSortedByTagOntoFourByteBoundaries()
	{
		byte[] plain = { 1, 2, 3 };
		byte[] big = new byte[40];
		Arrays.fill(big, (byte) 7);
		Deflater d = new Deflater();
		d.setInput(big);
		d.finish();
		byte[] buf = new byte[64];
		byte[] packed = Arrays.copyOf(buf, d.deflate(buf));
		// The input is a 44-byte header plus two 20-byte directory entries, which puts the data at
		// offset 84. After that come 3 stored bytes, 1 padding byte, and then the deflated bytes
		// at offset 88.
		ByteBuffer woff = ByteBuffer.allocate(84 + 4 + packed.length);
		woff.putInt(0x774F4646).putInt(0x00010000).putInt(0).putShort((short) 2).putShort((short) 0);
		woff.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
		// The entry fields are tag, offset, compressed length, original length and checksum. Equal
		// lengths (3 and 3) mark the table as stored rather than compressed.
		woff.putInt(0x7A7A7A7A).putInt(84).putInt(3).putInt(3).putInt(11); // "zzzz", stored
		woff.putInt(0x61616161).putInt(88).putInt(packed.length).putInt(40).putInt(22); // "aaaa", zlib
		woff.put(plain).put((byte) 0).put(packed);
		MemoryStream out = new MemoryStream();
		new WoffWriter().writeFont(new MemoryStream(woff.array()), out);
		ByteBuffer ttf = ByteBuffer.wrap(out.toArray());

		assertEquals(0x00010000, ttf.getInt());
		assertEquals(2, ttf.getShort());
		assertEquals(32, ttf.getShort()); // searchRange: largest power of two <= 2, times 16
		assertEquals(1, ttf.getShort()); // entrySelector: log2 of it
		assertEquals(0, ttf.getShort()); // rangeShift
		int[] dir = new int[8];
		for (int i = 0; i < 8; i++)
			dir[i] = ttf.getInt();
		// Each output entry holds tag, checksum, offset and length. "aaaa" sorts first and sits at
		// 44, which is a 12-byte header plus two 16-byte entries. "zzzz" follows at 44 + 40 = 84,
		// which is already a multiple of four.
		assertArrayEquals(new int[] { 0x61616161, 22, 44, 40, 0x7A7A7A7A, 11, 84, 3 }, dir);
		// Offsets 44 to 87 hold the 40 inflated bytes followed by the 3 stored ones.
		byte[] body = Arrays.copyOfRange(out.toArray(), 44, 87);
		assertArrayEquals(big, Arrays.copyOf(body, 40));
		assertArrayEquals(plain, Arrays.copyOfRange(body, 40, 43));
	}
}
