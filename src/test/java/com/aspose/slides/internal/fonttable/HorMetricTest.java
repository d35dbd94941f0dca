/*
 * Checks that HorMetric reads a big-endian unsigned advance width and a signed left side bearing,
 * and writes them back byte for byte.
 */
package com.aspose.slides.internal.fonttable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.fontio.FontWriter;
import com.aspose.slides.internal.io.DataReader;
import com.aspose.slides.internal.io.MemoryStream;
import org.junit.Test;

public class HorMetricTest
{
	@Test
	public void readsAndWritesBigEndianWithSignedBearing()
	{
		// 0x92 0x10 reads as the unsigned 0x9210 (37392); 0xFF 0xF6 as a signed 16-bit value is
		// -10.
		byte[] data = { (byte) 0x92, 0x10, (byte) 0xFF, (byte) 0xF6 };
		HorMetric m = new HorMetric(new DataReader(new MemoryStream(data)));
		assertEquals(0x9210, m.advanceWidth);
		assertEquals(-10, m.leftSideBearing);
		MemoryStream out = new MemoryStream();
		m.writeTo(new FontWriter(out));
		// The round trip must reproduce the same four bytes, sign included.
		assertArrayEquals(data, out.toArray());
	}
}
