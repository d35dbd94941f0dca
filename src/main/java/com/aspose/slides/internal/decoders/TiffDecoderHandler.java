/*
 * Decodes TIFF pages into bitmaps, one frame per IFD. load reads the stream whole into a buffer,
 * picks its byte order and follows the chain of IFD offsets. readFrame reads that page's fields
 * through values, then concatenates and decompresses its strips. It undoes the horizontal
 * predictor and converts each sample row into ARGB pixels.
 */
package com.aspose.slides.internal.decoders;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageFrame;
import com.aspose.slides.internal.drawing.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a TIFF (either byte order), one frame a page (IFD): strips uncompressed, LZW, Deflate or
 * PackBits, horizontal predictor, chunky samples of 8 bits (RGB, RGBA) or one sample of 1 to 8 bits
 * (white- or black-is-zero grey, palette). The stream is read whole on the first request.
 */
public class TiffDecoderHandler extends ImageDecoder {
	/**
	 * Holds the whole file in the byte order its header names; every offset read from the file
	 * indexes into it.
	 */
	private ByteBuffer data;
	private List<Integer> pages;

	private List<Integer> load() {
		if (pages != null)
			return pages;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0;)
			bytes.write(buffer, 0, n);
		byte[] all = bytes.toByteArray();
		// A file beginning "MM" is big-endian, and any other start is read as little-endian
		// ("II").
		data = ByteBuffer.wrap(all).order(all[0] == 'M' ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		pages = new ArrayList<Integer>();
		// Each IFD is a 2-byte entry count, 12-byte entries, then the next IFD's offset; e.g. an
		// IFD at 8 with 10 entries has its next offset at 8 + 2 + 120 = 130. The walk stops at
		// offset 0, at an offset past the data, or at an IFD already seen, so a looping chain
		// ends.
		for (int ifd = data.getInt(4); ifd > 0 && ifd < data.capacity() && !pages.contains(ifd); ifd = data.getInt(ifd + 2 + 12 * (data.getShort(ifd) & 0xFFFF)))
			pages.add(ifd);
		return pages;
	}

	/** The values of a BYTE, SHORT or LONG field, or the fallback alone when the page lacks it. */
	private int[] values(int ifd, int tag, int fallback) {
		for (int i = 0, n = data.getShort(ifd) & 0xFFFF; i < n; i++) {
			// Each entry holds the tag at +0, type at +2, count at +4 and the value or its offset
			// at +8.
			int entry = ifd + 2 + 12 * i, type = data.getShort(entry + 2), count = data.getInt(entry + 4);
			if ((data.getShort(entry) & 0xFFFF) != tag)
				continue;
			// Type 3 (SHORT) takes 2 bytes and 4 (LONG) 4; any other type is read as single bytes.
			// Values that fit in 4 bytes sit in the entry itself; e.g. three SHORTs (6 bytes) are
			// read from the offset stored there.
			int size = type == 3 ? 2 : type == 4 ? 4 : 1, at = count * size > 4 ? data.getInt(entry + 8) : entry + 8;
			int[] values = new int[count];
			for (int k = 0; k < count; k++)
				values[k] = size == 2 ? data.getShort(at + 2 * k) & 0xFFFF : size == 4 ? data.getInt(at + 4 * k) : data.get(at + k) & 0xFF;
			return values;
		}
		return new int[] { fallback };
	}

	@Override
	public int getFrameCount(boolean load) {
		return load().size();
	}

	@Override
	public ImageFrame readFrame(int index) {
		int ifd = load().get(index);
		// Missing fields default to 1-bit, single-sample, uncompressed; only the first
		// BitsPerSample value is used, so RGB 8,8,8 reads as 8.
		int width = values(ifd, 256, 0)[0], height = values(ifd, 257, 0)[0], bits = values(ifd, 258, 1)[0];
		int samples = values(ifd, 277, 1)[0], compression = values(ifd, 259, 1)[0], photometric = values(ifd, 262, 0)[0];
		int[] offsets = values(ifd, 273, 0), counts = values(ifd, 279, 0), colorMap = values(ifd, 320, 0);
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int i = 0; i < offsets.length; i++) {
			byte[] strip = new byte[counts[i]];
			// duplicate gives a private position, so reading a strip leaves data's own position
			// unchanged.
			data.duplicate().position(offsets[i]).get(strip);
			byte[] unpacked = decompress(strip, compression);
			raw.write(unpacked, 0, unpacked.length);
		}
		byte[] s = raw.toByteArray();
		// Rows are padded to whole bytes: width 10 at 1 bit gives (10 + 7) / 8 = 2 bytes a row.
		int rowBytes = (width * samples * bits + 7) / 8, max = (1 << bits) - 1;
		// With Predictor 2 each byte after the first pixel of a row adds the same-channel byte of
		// the previous pixel, wrapping at 256 through byte overflow.
		if (values(ifd, 317, 1)[0] == 2)
			for (int y = 0; y < height; y++)
				for (int i = samples; i < width * samples; i++)
					s[y * rowBytes + i] += s[y * rowBytes + i - samples];
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) {
				int at = y * rowBytes + x * samples, pixel;
				if (samples >= 3 && bits == 8)
					pixel = (samples > 3 && photometric == 2 ? s[at + 3] & 0xFF : 255) << 24 | (s[at] & 0xFF) << 16 | (s[at + 1] & 0xFF) << 8 | s[at + 2] & 0xFF;
				else if (samples == 1 && bits <= 8) {
					// Samples are packed high bit first: at 4 bits, x = 3 is in byte 12 / 8 = 1
					// with shift 8 - 4 - 4 = 0, the low nibble.
					int v = s[y * rowBytes + x * bits / 8] >> (8 - bits - x * bits % 8) & max;
					if (photometric == 3)
						pixel = 0xFF000000 | (colorMap[v] >> 8) << 16 | (colorMap[v + max + 1] >> 8) << 8 | colorMap[v + 2 * max + 2] >> 8;
					else {
						// Photometric 0 (white is zero) inverts the sample; the result is scaled
						// to 0..255, e.g. 4-bit v = 5 gives 5 * 255 / 15 = 85, and multiplying by
						// 0x010101 copies it to red, green and blue.
						int grey = (photometric == 0 ? max - v : v) * 255 / max;
						pixel = 0xFF000000 | grey * 0x010101;
					}
				} else
					throw new NotSupportedException("TIFF samples of " + samples + " x " + bits + " bits are not supported.");
				pixels[y * width + x] = pixel;
			}
		Bitmap frame = new Bitmap(width, height);
		frame.getNativeBitmap().setPixels(pixels, 0, width, 0, 0, width, height);
		return frame;
	}

	private static byte[] decompress(byte[] strip, int compression) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Code 1 is uncompressed, so the strip is returned as it is.
		if (compression == 1)
			return strip;
		if (compression == 8 || compression == 32946) {
			Inflater inflater = new Inflater();
			inflater.setInput(strip);
			byte[] buffer = new byte[8192];
			try {
				// Stops when the stream ends or the strip's input runs out, so a truncated strip
				// yields what inflated so far.
				while (!inflater.finished() && !inflater.needsInput())
					out.write(buffer, 0, inflater.inflate(buffer));
			} catch (DataFormatException e) {
				throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
			}
		} else if (compression == 32773) {
			// PackBits: n >= 0 copies n + 1 bytes, n in -127..-1 repeats the next byte 1 - n times
			for (int i = 0; i < strip.length;) {
				int n = strip[i++];
				if (n >= 0)
					out.write(strip, i, Math.min(n + 1, strip.length - i));
				for (int k = 0; n < 0 && n != -128 && k < 1 - n && i < strip.length; k++)
					out.write(strip[i]);
				// The advance matches what was written: n + 1 literal bytes, one repeated byte, or
				// nothing for -128; e.g. FE AA writes AA three times and moves on two bytes.
				i += n >= 0 ? n + 1 : n != -128 ? 1 : 0;
			}
		} else if (compression == 5) {
			// LZW: codes of 9 to 12 bits from the high bit down, growing one code early
			byte[][] table = new byte[4096][];
			byte[] previous = null;
			// Codes 256 (clear) and 257 (end) are reserved, so new table entries start at 258 and
			// codes begin 9 bits wide.
			for (int next = 258, width = 9, bit = 0; bit + width <= strip.length * 8;) {
				int code = 0;
				for (int i = 0; i < width; i++, bit++)
					code = code << 1 | strip[bit >> 3] >> (7 - (bit & 7)) & 1;
				if (code == 257)
					break;
				if (code == 256) {
					next = 258;
					width = 9;
					previous = null;
					continue;
				}
				// A code not yet in the table is the one being defined now, so its text is the
				// previous text plus that text's first byte.
				byte[] entry = code < 256 ? new byte[] { (byte) code } : code < next ? table[code] : append(previous, previous[0]);
				if (previous != null && next < 4096)
					table[next++] = append(previous, entry[0]);
				out.write(entry, 0, entry.length);
				previous = entry;
				// Width grows one code early: once next reaches 511, 512 >= 1 << 9 and codes
				// become 10 bits, up to 12.
				if (next + 1 >= 1 << width && width < 12)
					width++;
			}
		} else
			throw new NotSupportedException("TIFF compression " + compression + " is not supported.");
		return out.toByteArray();
	}

	private static byte[] append(byte[] bytes, byte last) {
		byte[] longer = java.util.Arrays.copyOf(bytes, bytes.length + 1);
		longer[bytes.length] = last;
		return longer;
	}

	@Override
	public int getFrameDelay(int index) {
		// TIFF pages carry no timing, so every page reports a delay of 0.
		return 0;
	}

	@Override
	public void close() {
		data = null;
		pages = null;
		stream = null;
	}
}
