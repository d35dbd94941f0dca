/*
 * Converts the pixels of a Bitmap into one int per pixel, stored row by row at index y*width+x.
 * unpackPixels picks a decoder by the bitmap's pixel format code and uses the four-byte decoder
 * for any code it does not list. Every decoder follows the same steps: lock the whole image in its
 * own format, copy all locked bytes into a managed array, read each pixel at its byte offset, pack
 * its channels into an int, then unlock. The class keeps no state, and each call locks and unlocks
 * the bitmap itself.
 */
package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.imaging.RasterLock;
import com.aspose.slides.internal.marshal.PointerAccess;

public class PixelUnpacker
{
	// Unpack RGB(A)555 to RGB(A)888
	private static int[] unpackRgba5551(Bitmap srcImage)
	{
		// The output has exactly width*height entries; any padding bytes at row ends are skipped
		// because pixelNum counts only visible pixels.
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		// The value from getBitsPerPixel is used as the byte length of one source row, both to
		// size the copy and to step from one row to the next.
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		// abs turns a negative row length into a positive one, so the buffer size and the row
		// offsets stay non-negative; the copy covers height full rows.
		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		// All locked bytes are copied before the loop, so every pixel read below comes from this
		// managed array.
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Two bytes per pixel; for example, with a row length of 100, pixel (3, 2) starts
				// at byte 2*100 + 3*2 = 206.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 2;

				// Bits are read from the first byte high to low. Its top five bits are red. Its
				// low three bits join the top two bits of the second byte to form a five-bit
				// green. The next five bits of the second byte are blue, and its lowest bit is
				// alpha. For example, bytes 0xFF and 0x81 give red 31, green 28|2 = 30, blue 0 and
				// alpha 1.
				byte red = (byte)((data[pixelIdx] & 0xFF) >> 3);
				byte greenBegin = (byte)((data[pixelIdx] & 0xFF & 0x07) << 2);
				byte greenEnd = (byte)((data[pixelIdx + 1] & 0xFF) >> 6);
				byte blue = (byte)((data[pixelIdx + 1] & 0xFF) >> 1 & 0x1F);
				byte alpha = (byte)((data[pixelIdx + 1] & 0xFF & 0x01));

				// Red goes to bits 0-7, green to 8-15 and blue to 16-23; each channel stays in the
				// 0-31 range and is not scaled.
				int value = (red & 0xFF)
						| (((greenBegin | greenEnd) & 0xFF) << 8)
						| ((blue & 0xFF) << 16);

				// A clear alpha bit leaves the top byte zero. A set bit fills it with 0xFF, so the
				// example above becomes 0xFF001E1F.
				if ((alpha & 0xFF) == 0)
				{
					buf[pixelNum] = (int)(value & 0xFFFFFFFFL);
				}
				else
				{
					value |= 0xff000000;
					buf[pixelNum] = (int)(value & 0xFFFFFFFFL);
				}
			}
		}

		// The lock taken at the start is released only after the loop finishes.
		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack RGB565 to RGB888
	private static int[] unpackRgb565(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 2;

				// Same two-byte layout, but green has six bits: the three low bits of the first
				// byte shifted up by three, plus the top three bits of the second byte. Blue is
				// the second byte's low five bits. For example, bytes 0xF8 and 0x1F give red 31,
				// green 0 and blue 31, packed as 0x001F001F.
				byte red = (byte)((data[pixelIdx] & 0xFF) >> 3);
				byte greenBegin = (byte)((data[pixelIdx] & 0xFF & 0x07) << 3);
				byte greenEnd = (byte)((data[pixelIdx + 1] & 0xFF) >> 5);
				byte blue = (byte)((data[pixelIdx + 1] & 0xFF & 0x1F));

				int value = (red & 0xFF)
						| (((greenBegin | greenEnd) & 0xFF) << 8)
						| ((blue & 0xFF) << 16);

				// No alpha is read, so the top byte of every result is zero.
				buf[pixelNum] = (int)(value & 0xFFFFFFFFL);
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack RGB555 to RGB888
	private static int[] unpackRgb555(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 2;

				// Channel extraction matches unpackRgba5551, except that the second byte's lowest
				// bit is ignored and the top byte stays zero.
				byte red = (byte)((data[pixelIdx] & 0xFF) >> 3);
				byte greenBegin = (byte)((data[pixelIdx] & 0xFF & 0x07) << 2);
				byte greenEnd = (byte)((data[pixelIdx + 1] & 0xFF) >> 6);
				byte blue = (byte)((data[pixelIdx + 1] & 0xFF) >> 1 & 0x1F);

				int value = (red & 0xFF)
						| (((greenBegin | greenEnd) & 0xFF) << 8)
						| ((blue & 0xFF) << 16);

				buf[pixelNum] = (int)(value & 0xFFFFFFFFL);
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack pixels
	public static int[] unpackPixels(Bitmap srcImage)
	{
		// This array is always replaced, because every branch of the switch below assigns pixels
		// from a decoder.
		int[] pixels = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Dispatches on the pixel format code. Both 64-bit formats share one decoder, and any code
		// not listed falls through to unpackArgb32.
		switch (srcImage.getPixelFormat())
		{
			case 196865: // Format1bppIndexed
				pixels = unpackIndexed1(srcImage);
				break;
			case 197634: // Format4bppIndexed
				pixels = unpackIndexed4(srcImage);
				break;
			case 198659: // Format8bppIndexed
				pixels = unpackIndexed8(srcImage);
				break;
			case 1052676: // Format16bppGrayScale
				pixels = unpackGray16(srcImage);
				break;
			case 137224: // Format24bppRgb
				pixels = unpackRgb24(srcImage);
				break;
			case 139273: // Format32bppRgb
				pixels = unpackRgba32(srcImage);
				break;
			case 1060876: // Format48bppRgb
				pixels = unpackRgb48(srcImage);
				break;
			case 3424269: // Format64bppArgb
				pixels = unpackRgba64(srcImage);
				break;
			case 1851406: // Format64bppPArgb
				pixels = unpackRgba64(srcImage);
				break;
			case 135174: // Format16bppRgb565
				pixels = unpackRgb565(srcImage);
				break;
			case 135173: // Format16bppRgb555
				pixels = unpackRgb555(srcImage);
				break;
			case 397319: // Format16bppArgb1555
				pixels = unpackRgba5551(srcImage);
				break;
			default:
				pixels = unpackArgb32(srcImage);
				break;
		}

		return pixels;
	}

	// Unpack GRAY16 to ARGB
	private static int[] unpackGray16(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 2;

				// Reads one 16-bit sample with ByteConverter and copies the unshifted value into
				// three channel positions; for example, sample 0x0080 gives 0x00808080.
				int grayscale = com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx) & 0xFFFF;
				int r = (grayscale);
				int g = (grayscale);
				int b = (grayscale);

				// The sample sits in the low 16 bits and is ORed with itself shifted by 8 and by
				// 16. For samples up to 0xFF, this yields three equal bytes and a zero top byte.
				int value = b
						| (r << 16)
						| (g << 8);

				buf[pixelNum] = value;
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack RGB48 to ARGB
	private static int[] unpackRgb48(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Six bytes per pixel, read as three 16-bit samples in r, g, b order.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 6;

				// Each sample is shifted right by five and cast to byte, which keeps only the low
				// eight bits of the result; for example, 0x1FE0 becomes 0xFF.
				byte r = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx) & 0xFFFF) >> 5);
				byte g = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx + 2) & 0xFFFF) >> 5);
				byte b = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx + 4) & 0xFFFF) >> 5);

				// The first sample (r) lands in bits 0-7, g in bits 8-15 and the third sample (b)
				// in bits 16-23; alpha stays zero.
				int value = (r & 0xFF)
						| ((b & 0xFF) << 16)
						| ((g & 0xFF) << 8);

				buf[pixelNum] = value;
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack INDEXED8 to ARGB
	private static int[] unpackIndexed8(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// One byte per pixel, used directly as the palette index, so the palette needs an
				// entry for every index that occurs.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x;
				int paletteIdx = data[pixelIdx] & 0xFF;

				// The result is the palette colour's toArgb value; getPalette and getEntries are
				// called again for each pixel.
				buf[pixelNum] = srcImage.getPalette().getEntries()[paletteIdx & 0xFF].toArgb();
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack INDEXED4 to ARGB
	private static int[] unpackIndexed4(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Two pixels per byte: x/2 picks the byte and x%2 picks the nibble.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x / 2;
				int pixelPos = x % 2;
				int paletteIdx = data[pixelIdx] & 0xFF;
				// Even x takes the high nibble (shift 4) and odd x the low nibble (shift 0). For
				// example, byte 0xA3 gives index 10 for even x and 3 for odd x.
				paletteIdx = (paletteIdx >> (1 - pixelPos) * 4) & 0xF;

				buf[pixelNum] = srcImage.getPalette().getEntries()[paletteIdx].toArgb();
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack INDEXED1 to ARGB
	private static int[] unpackIndexed1(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Eight pixels per byte, with the most significant bit first.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x / 8;
				int pixelPos = x % 8;
				int paletteIdx = data[pixelIdx] & 0xFF;
				// Masking and then shifting leaves 0 or 1, so only palette entries 0 and 1 are
				// read. For example, x = 2 tests bit 5, so byte 0x20 gives index 1.
				paletteIdx = (paletteIdx & (1 << (7 - pixelPos))) >> (7 - pixelPos);

				buf[pixelNum] = srcImage.getPalette().getEntries()[paletteIdx].toArgb();
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack ARGB to ARGB
	private static int[] unpackArgb32(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Four bytes per pixel.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 4;

				byte r = data[pixelIdx];
				byte g = data[pixelIdx + 1];
				byte b = data[pixelIdx + 2];
				byte a = data[pixelIdx + 3];

				// Bytes 0-3 go into bits 0-7, 8-15, 16-23 and 24-31 in that order, so each result
				// equals the four bytes read as a little-endian int; for example, 0x10 0x20 0x30
				// 0xFF gives 0xFF302010.
				int value = (r & 0xFF)
						| ((a & 0xFF) << 24)
						| ((b & 0xFF) << 16)
						| ((g & 0xFF) << 8);

				buf[pixelNum] = value;
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack RGBA64 to ARGB
	private static int[] unpackRgba64(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Eight bytes per pixel, read as four 16-bit samples in r, g, b, a order.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 8;

				// Each sample, including alpha, is reduced as in unpackRgb48: shifted right by
				// five, with only the low eight bits kept.
				byte r = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx) & 0xFFFF) >> 5);
				byte g = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx + 2) & 0xFFFF) >> 5);
				byte b = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx + 4) & 0xFFFF) >> 5);
				byte a = (byte)((com.aspose.slides.ms.System.ByteConverter.readUnsignedShort(data, pixelIdx + 6) & 0xFFFF) >> 5);

				// The bytes are packed in the same order as in unpackArgb32, with the first sample
				// lowest.
				int value = (r & 0xFF)
						| ((a & 0xFF) << 24)
						| ((b & 0xFF) << 16)
						| ((g & 0xFF) << 8);

				buf[pixelNum] = value;
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack RGBA32 to ARGB
	private static int[] unpackRgba32(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 4;

				// The steps match unpackArgb32 byte for byte; on this path the fourth byte of each
				// pixel is still copied into the top byte of the result.
				byte r = data[pixelIdx];
				byte g = data[pixelIdx + 1];
				byte b = data[pixelIdx + 2];
				byte a = data[pixelIdx + 3];

				int value = (r & 0xFF)
						| ((a & 0xFF) << 24)
						| ((b & 0xFF) << 16)
						| ((g & 0xFF) << 8);

				buf[pixelNum] = value;
			}
		}

		srcImage.unlockBits(imageData);

		return buf;
	}

	// Unpack RGB24 to ARGB
	private static int[] unpackRgb24(Bitmap srcImage)
	{
		int[] buf = new int[srcImage.getWidth() * srcImage.getHeight()];

		// Locks the entire image into system memory in the same pixel format
		RasterLock imageData = srcImage.lockBits(new Rectangle(0, 0, srcImage.getWidth(),
				srcImage.getHeight()), 1, srcImage.getPixelFormat());
		int stride = imageData.getBitsPerPixel();
		com.aspose.slides.ms.System.SegmentHandle pData = imageData.getData();

		byte[] data = new byte[com.aspose.slides.ms.System.MathUtil.abs(stride) * srcImage.getHeight()];
		PointerAccess.readBytes(pData, data, 0, data.length);

		for (int y = 0; y < srcImage.getHeight(); y++)
		{
			for (int x = 0; x < srcImage.getWidth(); x++)
			{
				int pixelNum = y * srcImage.getWidth() + x;
				// Three bytes per pixel with no fourth byte, so the top byte of each result stays
				// zero.
				int pixelIdx = y * com.aspose.slides.ms.System.MathUtil.abs(stride) + x * 3;

				byte r = data[pixelIdx];
				byte g = data[pixelIdx + 1];
				byte b = data[pixelIdx + 2];

				// The first byte goes into bits 0-7, the second into 8-15 and the third into
				// 16-23; for example, 0x10 0x20 0x30 gives 0x00302010.
				int value = (r & 0xFF)
						| ((b & 0xFF) << 16)
						| ((g & 0xFF) << 8);

				buf[pixelNum] = value;
			}
		}

		// The lock is released only after every row has been converted from the copied bytes.
		srcImage.unlockBits(imageData);

		return buf;
	}

	// End unpack Methods
}
