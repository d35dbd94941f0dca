/*
 * Passes one short UTF-8 text through gzip in both directions. GzipStream decompresses what
 * GZIPOutputStream wrote, and GZIPInputStream decompresses what GzipStream wrote.
 */
package com.aspose.slides.internal.zip;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.io.MemoryStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

/**
 * GzipStream against the JDK's gzip: what one writes the other reads (header, deflate data, CRC).
 */
public class GzipStreamTest
{
	private static final byte[] DATA = "<svg>gzip gzip gzip gzip</svg>".getBytes(StandardCharsets.UTF_8);

	@Test
	public void readsWhatTheJdkCompressed() throws IOException
	{
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		GZIPOutputStream out = new GZIPOutputStream(packed);
		out.write(DATA);
		// Closing writes the gzip trailer with the CRC and length; without it the data would end
		// early.
		out.close();

		GzipStream gzip = new GzipStream(new MemoryStream(packed.toByteArray()), 1);
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		// DATA is 30 bytes, so a 7-byte buffer takes reads of 7, 7, 7, 7 and 2.
		byte[] buffer = new byte[7];
		int n;
		// The loop stops on the first read that returns 0 or less.
		while ((n = gzip.read(buffer, 0, buffer.length)) > 0)
			read.write(buffer, 0, n);
		gzip.dispose();
		assertArrayEquals(DATA, read.toByteArray());
	}

	@Test
	public void writesWhatTheJdkReads() throws IOException
	{
		MemoryStream packed = new MemoryStream();
		GzipStream gzip = new GzipStream(packed, 0, 6, true);
		gzip.write(DATA, 0, DATA.length);
		// Close has to come before packed is read, so that the trailer is in the buffer.
		gzip.close();

		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(packed.toArray()));
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		byte[] buffer = new byte[64];
		int n;
		// GZIPInputStream returns -1 at the end, which stops the loop.
		while ((n = in.read(buffer)) > 0)
			read.write(buffer, 0, n);
		assertArrayEquals(DATA, read.toByteArray());
	}
}
