package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing.Image;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a GIF89a, one image a frame with its own colour table and delay (hundredths of a second).
 * A frame of at most 256 colours keeps them exactly, else each pixel takes the nearest
 * colour of a 6x6x6 cube; pixels under half alpha take a transparent index. The logical screen is
 * the first frame's size; finish writes the trailer.
 */
public class GifCodecHandler extends ImageEncoder {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Override
	public boolean isMultiFrame() {
		return true;
	}

	@Override
	public void saveImage(ImageFrame frame) {
		writeFrame(frame);
		finish();
	}

	@Override
	public void writeFrame(ImageFrame frame) {
		Image image = (Image) frame;
		int width = image.getWidth(), height = image.getHeight();
		int[] pixels = new int[width * height];
		image.getNativeBitmap().getPixels(pixels, 0, width, 0, 0, width, height);
		Map<Integer, Integer> colors = new HashMap<Integer, Integer>();
		boolean transparent = false;
		for (int pixel : pixels) {
			if (pixel >>> 24 < 128)
				transparent = true;
			else if (colors.size() <= 256 && !colors.containsKey(pixel & 0xFFFFFF))
				colors.put(pixel & 0xFFFFFF, colors.size());
		}
		boolean cube = colors.size() + (transparent ? 1 : 0) > 256;
		int[] table = new int[256];
		if (cube) {
			for (int i = 0; i < 216; i++)
				table[i] = (i / 36 * 51) << 16 | (i / 6 % 6 * 51) << 8 | i % 6 * 51;
		} else {
			for (Map.Entry<Integer, Integer> color : colors.entrySet())
				table[color.getValue()] = color.getKey();
		}
		int transparentIndex = cube ? 216 : colors.size();
		byte[] indexes = new byte[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			indexes[i] = (byte) (p >>> 24 < 128 ? transparentIndex
					: cube ? ((p >> 16 & 0xFF) + 25) / 51 * 36 + ((p >> 8 & 0xFF) + 25) / 51 * 6 + ((p & 0xFF) + 25) / 51
					: colors.get(p & 0xFFFFFF));
		}
		if (out.size() == 0) {
			write("GIF89a");
			short16(width);
			short16(height);
			// no global colour table
			out.write(new byte[] { 0, 0, 0 }, 0, 3);
		}
		out.write(new byte[] { 0x21, (byte) 0xF9, 4, (byte) (transparent ? 1 : 0) }, 0, 4);
		short16(frame.getFrameDelay());
		out.write(new byte[] { (byte) transparentIndex, 0, 0x2C }, 0, 3);
		short16(0);
		short16(0);
		short16(width);
		short16(height);
		// local colour table of 256 entries, then LZW data with 8-bit minimum code size
		out.write(0x87);
		for (int color : table)
			out.write(new byte[] { (byte) (color >> 16), (byte) (color >> 8), (byte) color }, 0, 3);
		out.write(8);
		byte[] data = compress(indexes);
		for (int at = 0; at < data.length; at += 255) {
			out.write(Math.min(255, data.length - at));
			out.write(data, at, Math.min(255, data.length - at));
		}
		out.write(0);
	}

	/** GIF LZW: codes of 9 to 12 bits from the low bit up, a clear code when the table is full. */
	private static byte[] compress(byte[] indexes) {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		Map<Integer, Integer> table = new HashMap<Integer, Integer>();
		int next = 258, width = 9, count = 9, prefix = -1;
		long buffer = 256;
		for (byte index : indexes) {
			int b = index & 0xFF;
			if (prefix < 0) {
				prefix = b;
				continue;
			}
			Integer code = table.get(prefix << 8 | b);
			if (code != null) {
				prefix = code;
				continue;
			}
			buffer |= (long) prefix << count;
			count += width;
			if (next == 4096) {
				buffer |= 256L << count;
				count += width;
				table.clear();
				next = 258;
				width = 9;
			} else {
				table.put(prefix << 8 | b, next);
				if (next++ == 1 << width)
					width++;
			}
			prefix = b;
			for (; count >= 8; count -= 8, buffer >>>= 8)
				data.write((int) buffer);
		}
		if (prefix >= 0) {
			buffer |= (long) prefix << count;
			count += width;
			// the reader adds an entry for this code too
			if (next == 1 << width && width < 12)
				width++;
		}
		buffer |= 257L << count;
		for (count += width; count > 0; count -= 8, buffer >>>= 8)
			data.write((int) buffer);
		return data.toByteArray();
	}

	private void short16(int value) {
		out.write(value);
		out.write(value >> 8);
	}

	private void write(String text) {
		for (char c : text.toCharArray())
			out.write(c);
	}

	@Override
	public void flush() {
		stream.flush();
	}

	@Override
	public void finish() {
		out.write(0x3B);
		stream.write(out.toByteArray());
		out.reset();
		stream.flush();
	}

	@Override
	public void close() {
		out.reset();
		stream = null;
	}
}
