/*
 * Checks whether two equal-sized raster images match within a per-pixel tolerance and can record
 * where they differ. compare converts both images to 24 bpp and serializes them to BMP bytes, then
 * reads their headers so getPixel can address pixels directly. It builds an empty 8-bit palettized
 * BMP for the result and fills pixelData with each image's 3x3 weighted averages and a shared
 * tolerance. For every pixel inside the mask, it then searches the other image within the radius
 * for a pixel whose colour lies inside that tolerance, in both directions. The calls must run in a
 * fixed order: loadImages, then createResultBitmap, then computeStatistics for component 0 and
 * then component 1, because each step reads fields set by the one before it.
 */
package com.aspose.slides.internal.dither;

import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Compares two raster images pixel by pixel within a tolerance taken from each pixel's neighbourhood
 * and can save both images and an 8-bit difference map.
 */
public final class ImageQuantizer {
	/**
	 * Three ints per pixel: the weighted average colour of the first image, of the second image and the
	 * tolerance, each packed as 0x00BBGGRR.
	 */
	private int[] pixelData;
	/**
	 * When true, compare keeps scanning after a mismatch, marks the result bitmap and saves all
	 * three bitmaps at the end; the constructor also sets it when the environment variable is
	 * present and non-empty.
	 */
	private boolean saveResult = false;
	/**
	 * When true, the result bitmap is filled like saveResult, but the files are written only if at
	 * least one masked pixel failed to match.
	 */
	private boolean saveOnMismatch = false;
	/**
	 * When true, compare skips neighbour marking and computeDistances replaces the result map
	 * before saving.
	 */
	private boolean distanceMode = false;

	/**
	 * Raw BMP file bytes plus the geometry needed to address rows directly inside them; fileName
	 * is used only by save.
	 */
	public static class BitmapBuffer {
		public long width;
		/**
		 * Bytes per stored row, including the padding that rounds each row up to a multiple of
		 * four.
		 */
		public long stride;
		public long height;
		/**
		 * Once a header has been read, this is the byte index of the top image row, which BMP
		 * stores last, so lower rows lie at smaller addresses.
		 */
		public long dataOffset;
		public byte[] data;
		public String fileName;

		private BitmapBuffer() {
		}

		/**
		 * Decodes the stored BMP bytes as an image and writes them to fileName as PNG, disposing
		 * the image and the stream even if saving throws.
		 */
		public final void save() {
			MemoryStream stream = new MemoryStream(data);
			try {
				Image image = Image.fromStream(stream);
				try {
					image.save(fileName, ImageFormat2.getPng());
				} finally {
					if (image != null) image.dispose();
				}
			} finally {
				stream.dispose();
			}
		}
	}

	/**
	 * The two inputs and the difference map; compare refills their contents on each call.
	 */
	private BitmapBuffer firstBitmap = new BitmapBuffer();
	private BitmapBuffer secondBitmap = new BitmapBuffer();
	private BitmapBuffer resultBitmap = new BitmapBuffer();

	/**
	 * Number of bytes per pixel in stream data (137224 is the 24 bpp RGB pixel format).
	 */
	private long bytesPerPixel = ((Image.getPixelFormatSize(137224) & 0xffffffffL) / 8L) & 0xffffffffL;

	/**
	 * Ring distance searched by hasMatchInRadius; with 0, only the pixel at the same position is
	 * tested.
	 */
	private final int radius;
	/**
	 * Scales the tolerance: it adds a flat 255 * strength / 3 and widens the neighbourhood range
	 * term by strength * 4 + 1.
	 */
	private final double strength;
	private final ImageMask mask;
	/**
	 * 256 entries: 0..127 fade from white to red and 128..255 fade from white to blue, so result
	 * bytes map straight to colours.
	 */
	private Color[] palette;

	public ImageQuantizer(ImageMask mask) {
		this.radius = mask.getRadius();
		this.strength = mask.getStrength();
		this.mask = mask;
		this.palette = new Color[256];
		// For entry i, c = 255 - 2i: entry 0 is (255,255,255), entry 63 is (255,129,129), entry
		// 127 is (255,1,1), and entry 255 is (1,1,255).
		for (int colorsCount = 0; colorsCount < 128; colorsCount++) {
			this.palette[colorsCount] = new Color();
			this.palette[colorsCount + 128] = new Color();
			int c = 255 - colorsCount * 2;
			Color x = Color.fromRgb(255, c, c);
			x.copyTo(this.palette[colorsCount]);
			Color y = Color.fromRgb(c, c, 255);
			y.copyTo(this.palette[colorsCount + 128]);
		}

		// This switch lets saving be turned on from the environment without calling setSaveResult.
		if (!StringUtil.isNullOrEmpty(Environment.getEnvironmentVariable("testSaveCompareResult"))) {
			saveResult = true;
		}
	}

	/**
	 * Reads one palette index from the result bitmap; moving down a row subtracts stride, because
	 * dataOffset points at the top row.
	 */
	private byte getResultByte(int x, int y) {
		long address = (((resultBitmap.dataOffset & 0xffffffffL)
				- (resultBitmap.stride & 0xffffffffL) * ((long) y)) & 0xffffffffL)
				+ (x & 0xffffffffL) & 0xffffffffL;
		// An address past the end returns the final byte instead of throwing.
		if (address > resultBitmap.data.length - 1) {
			return resultBitmap.data[resultBitmap.data.length - 1];
		}

		return resultBitmap.data[(int) address];
	}

	/**
	 * Returns the 24-bit colour at (x, y) by stepping down rows from dataOffset and across pixels
	 * by bytesPerPixel.
	 */
	private Color getPixel(BitmapBuffer bitmap0, int x, int y) {
		long address = ((((bitmap0.dataOffset & 0xffffffffL)
				- ((bitmap0.stride & 0xffffffffL) * y & 0xffffffffL)) & 0xffffffffL)
				+ (x * (bytesPerPixel & 0xffffffffL) & 0xffffffffL))
				& 0xffffffffL;
		long unsignedAddress = address & 0xffffffffL;
		// BMP stores each pixel as blue, green, red, so red sits at offset +2 and blue at offset
		// +0.
		return Color.fromRgb(
				bitmap0.data[(int) (2L + unsignedAddress & 0xffffffffL)] & 0xff,
				bitmap0.data[(int) (unsignedAddress + 1L & 0xffffffffL)] & 0xff,
				bitmap0.data[(int) address] & 0xff);
	}

	/**
	 * The file names must already be set with setFileNames, since each buffer saves under its own
	 * fileName.
	 */
	private void saveBitmaps() {
		resultBitmap.save();
		firstBitmap.save();
		secondBitmap.save();
	}

	/**
	 * Writes one palette index at (x, y), using the same addressing as getResultByte.
	 */
	private void setResultByte(int x, int y, byte value) {
		long address = (((resultBitmap.dataOffset & 0xffffffffL)
				- (resultBitmap.stride & 0xffffffffL) * ((long) y)) & 0xffffffffL)
				+ (x & 0xffffffffL) & 0xffffffffL;
		// An address beyond the buffer is silently ignored.
		if (address < resultBitmap.data.length) {
			resultBitmap.data[(int) address] = value;
		}
	}

	/**
	 * The tolerance is the third int of each pixel's triple, at index (y * width + x) * 3 + 2;
	 * width comes from firstBitmap for both images.
	 */
	private void setTolerance(int x, int y, int color) {
		long address = (((long) y * (firstBitmap.width & 0xffffffffL)) & 0xffffffffL) + (long) x;
		pixelData[(int) (address * 3 + 2)] = color;
	}

	/**
	 * component 0 stores the first image's average and component 1 stores the second image's
	 * average, in the same triple as the tolerance.
	 */
	private void setAverage(int x, int y, int component, int value) {
		long tmp = ((y * (firstBitmap.width & 0xffffffffL)) & 0xffffffffL) + x;
		long address = tmp * 3 + component;
		pixelData[(int) address] = value;
	}

	/**
	 * Builds an in-memory 8-bit BMP of the given size with the class palette; its pixel bytes
	 * start at zero, which is palette entry 0 (white), meaning no difference.
	 */
	private void createResultBitmap(long width, long height) {
		BitmapBuffer bmp = resultBitmap;
		bmp.width = width;
		bmp.height = height;
		bmp.stride = width;
		// The 14-byte file header and the 40-byte info header take 54 bytes, and 256 palette
		// entries of 4 bytes follow, so pixel data starts at byte 1078.
		bmp.dataOffset = 54 + (palette.length & 0xffffffffL) * 4;

		// rows are padded to a multiple of four bytes
		if (((width & 0xffffffffL) % 4) > 0) {
			// For example, width 5 gives 5 % 4 = 1, so stride = 5 + 3 = 8.
			bmp.stride = (width & 0xffffffffL) + (4 - ((width & 0xffffffffL) % 4));
		}

		// Total file size; for width 5 and height 2 this is 1078 + 2 * 8 = 1094.
		long length = (bmp.dataOffset & 0xffffffffL)
				+ (((height & 0xffffffffL) * (bmp.stride & 0xffffffffL)) & 0xffffffffL) & 0xffffffffL;
		long unsignedDataLen = (length & 0xffffffffL);
		bmp.data = new byte[(int) unsignedDataLen];

		// bitmap file header
		byte[] signature = ByteConverter.intToBytes(0x4D42);
		System.arraycopy(signature, 0, bmp.data, 0, signature.length);
		// The file size is written over bytes 2 onward, right after the signature.
		byte[] fileSize = ByteConverter.uintToBytes(length);
		System.arraycopy(fileSize, 0, bmp.data, 2, fileSize.length);
		// Offset 10 holds where the pixel data begins.
		byte[] pixelOffset = ByteConverter.uintToBytes((bmp.dataOffset & 0xffffffffL));
		System.arraycopy(pixelOffset, 0, bmp.data, 10, pixelOffset.length);

		// bitmap info header: 8 bits per pixel with a palette
		bmp.data[14] = 40;
		// The height is written as positive, which marks the rows as stored bottom-up.
		byte[] widthBytes = ByteConverter.uintToBytes(width);
		System.arraycopy(widthBytes, 0, bmp.data, 18, widthBytes.length);
		byte[] heightBytes = ByteConverter.uintToBytes(height);
		System.arraycopy(heightBytes, 0, bmp.data, 22, heightBytes.length);
		// One colour plane and 8 bits per pixel, so each byte is a palette index.
		bmp.data[26] = 1;
		bmp.data[28] = 8;

		byte[] horizontalResolution = ByteConverter.intToBytes(3780);
		System.arraycopy(horizontalResolution, 0, bmp.data, 38, horizontalResolution.length);
		byte[] verticalResolution = ByteConverter.intToBytes(3780);
		System.arraycopy(verticalResolution, 0, bmp.data, 42, verticalResolution.length);

		// Colours used and colours important both equal the palette length, 256.
		byte[] colorsUsed = ByteConverter.uintToBytes((palette.length & 0xffffffffL));
		System.arraycopy(colorsUsed, 0, bmp.data, 46, colorsUsed.length);
		byte[] colorsImportant = ByteConverter.uintToBytes((palette.length & 0xffffffffL));
		System.arraycopy(colorsImportant, 0, bmp.data, 50, colorsImportant.length);

		// The palette entries start right after the 54 header bytes, 4 bytes each.
		for (int i = 0; i < palette.length; i++) {
			byte[] entry = ByteConverter.intToBytes(palette[i].toArgb());
			System.arraycopy(entry, 0, bmp.data, i * 4 + 54, entry.length);
		}

		// rows are stored bottom-up, so the offset points at the top row
		bmp.dataOffset = (length & 0xffffffffL) - (bmp.stride & 0xffffffffL) & 0xffffffffL;
	}

	/**
	 * Reads width and height from the BMP info header and derives stride and the top-row offset.
	 * This assumes the data is 24 bpp and stored bottom-up, as loadImages produces it. For
	 * example, width 5 gives 15 bytes per row, padded to a stride of 16. With pixel offset 54 and
	 * height 2, dataOffset becomes 54 + 1 * 16 = 70.
	 */
	private void readHeader(BitmapBuffer bmp) {
		bmp.width = ByteConverter.readUnsignedInt(bmp.data, 18);
		bmp.height = ByteConverter.readUnsignedInt(bmp.data, 22);
		bmp.stride = ((bmp.width & 0xffffffffL) * (bytesPerPixel & 0xffffffffL)) & 0xffffffffL;
		if (((bmp.stride & 0xffffffffL) % 4) > 0) {
			bmp.stride = (bmp.stride & 0xffffffffL)
					+ (4 - ((bmp.stride & 0xffffffffL) % 4));
		}

		// rows are stored bottom-up, so the offset points at the top row
		bmp.dataOffset = (ByteConverter.readUnsignedInt(bmp.data, 10) & 0xffffffffL)
				+ ((((bmp.height & 0xffffffffL) - 1 & 0xffffffffL) * (bmp.stride & 0xffffffffL)) & 0xffffffffL)
				& 0xffffffffL;
	}

	/**
	 * Fills the average slot for component and widens the shared tolerance for every pixel of
	 * image. Call it with 0 first, because that call allocates a fresh zeroed array, and the call
	 * with 1 then merges into the same tolerances.
	 */
	private void computeStatistics(BitmapBuffer image, int component) {
		// A new array holds three ints per pixel, and its zeroed tolerances are the starting point
		// for the per-channel max below.
		if (component == 0) {
			long dataLen = (image.width & 0xffffffffL) * (image.height & 0xffffffffL) & 0xffffffffL;
			pixelData = new int[(int) ((dataLen & 0xffffffffL) * 3 & 0xffffffffL)];
		}

		// The outer loop walks columns and the inner loop walks rows; each pixel is independent,
		// so the order does not change the result.
		for (int x = 0; (long) x < (image.width & 0xffffffffL); x++) {
			for (int y = 0; (long) y < (image.height & 0xffffffffL); y++) {
				Color color = getPixel(image, x, y);
				int red = color.getRed() & 0xff;
				int green = color.getGreen() & 0xff;
				int blue = color.getBlue() & 0xff;

				// Weighted sum over the 3x3 neighbourhood (centre 12, sides 2, corners 1, 24 in all);
				// neighbours outside the image count as the centre pixel.
				int sumRed = red * 12;
				int sumGreen = green * 12;
				int sumBlue = blue * 12;
				int minRed = red;
				int maxRed = red;
				int minGreen = green;
				int maxGreen = green;
				int minBlue = blue;
				int maxBlue = blue;

				if (x > 0) {
					Color pixel = getPixel(image, x - 1, y);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed * 2;
					sumGreen += neighborGreen * 2;
					sumBlue += neighborBlue * 2;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red * 2;
					sumGreen += green * 2;
					sumBlue += blue * 2;
				}

				if (y > 0) {
					Color pixel = getPixel(image, x, y - 1);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed * 2;
					sumGreen += neighborGreen * 2;
					sumBlue += neighborBlue * 2;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red * 2;
					sumGreen += green * 2;
					sumBlue += blue * 2;
				}

				if (x < (image.width & 0xffffffffL) - 1) {
					Color pixel = getPixel(image, x + 1, y);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed * 2;
					sumGreen += neighborGreen * 2;
					sumBlue += neighborBlue * 2;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red * 2;
					sumGreen += green * 2;
					sumBlue += blue * 2;
				}

				if (y < (image.height & 0xffffffffL) - 1) {
					Color pixel = getPixel(image, x, y + 1);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed * 2;
					sumGreen += neighborGreen * 2;
					sumBlue += neighborBlue * 2;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red * 2;
					sumGreen += green * 2;
					sumBlue += blue * 2;
				}

				if (x > 0 && y > 0) {
					Color pixel = getPixel(image, x - 1, y - 1);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed;
					sumGreen += neighborGreen;
					sumBlue += neighborBlue;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red;
					sumGreen += green;
					sumBlue += blue;
				}

				if (x < (image.width & 0xffffffffL) - 1 && y > 0) {
					Color pixel = getPixel(image, x + 1, y - 1);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed;
					sumGreen += neighborGreen;
					sumBlue += neighborBlue;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red;
					sumGreen += green;
					sumBlue += blue;
				}

				if (x > 0 && y < (image.height & 0xffffffffL) - 1) {
					Color pixel = getPixel(image, x - 1, y + 1);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed;
					sumGreen += neighborGreen;
					sumBlue += neighborBlue;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red;
					sumGreen += green;
					sumBlue += blue;
				}

				if (x < (image.width & 0xffffffffL) - 1 && y < (image.height & 0xffffffffL) - 1) {
					Color pixel = getPixel(image, x + 1, y + 1);
					int neighborRed = pixel.getRed() & 0xff;
					int neighborGreen = pixel.getGreen() & 0xff;
					int neighborBlue = pixel.getBlue() & 0xff;
					sumRed += neighborRed;
					sumGreen += neighborGreen;
					sumBlue += neighborBlue;
					minRed = Math.min(minRed, neighborRed);
					maxRed = Math.max(maxRed, neighborRed);
					minGreen = Math.min(minGreen, neighborGreen);
					maxGreen = Math.max(maxGreen, neighborGreen);
					minBlue = Math.min(minBlue, neighborBlue);
					maxBlue = Math.max(maxBlue, neighborBlue);
				} else {
					sumRed += red;
					sumGreen += green;
					sumBlue += blue;
				}

				// Dividing by the total weight of 24 gives the average; a uniform neighbourhood of
				// 100 stays 100 (2400 / 24).
				int medValueRed = sumRed / 24;
				int medValueGreen = sumGreen / 24;
				int medValueBlue = sumBlue / 24;
				double strength = this.strength;
				// For example, strength 0.3 gives medValue = (int)(76.5 / 3) = 25 and factor 2.2.
				int medValue = (int) ((255 * strength) / 3.0);
				float factor = (float) strength * 4.0f + 1.0f;
				// The channel range over the pixel and its in-image neighbours is scaled and
				// offset; with range 10 and strength 0.3, (10 * 2.2) / 2 + 25 = 36, capped at 255.
				int max1 = (int) (((maxRed - minRed) * factor) / 2.0f) + medValue;
				int max2 = (int) (((maxGreen - minGreen) * factor) / 2.0f) + medValue;
				int max3 = (int) (((maxBlue - minBlue) * factor) / 2.0f) + medValue;
				if (max1 > 255) {
					max1 = 255;
				}

				if (max2 > 255) {
					max2 = 255;
				}

				if (max3 > 255) {
					max3 = 255;
				}

				// The average is packed with red in the low byte, green next and blue above that.
				setAverage(x, y, component, medValueRed | ((medValueGreen << 8) | (medValueBlue << 16)));
				int color1 = getTolerance(x, y);
				// Each channel keeps the larger of the stored and the new tolerance, so after both
				// passes the tolerance covers the rougher of the two images.
				setTolerance(x, y, (MathUtil.max(color1 & 0xFF, max1))
						| (MathUtil.max((0xFF00 & color1) >> 8, max2) << 8)
						| (MathUtil.max((color1 & 0xFF0000) >> 16, max3) << 16));
			}
		}
	}

	/**
	 * Looks for a pixel of the image that matches the stored average at (x, y), first at the point itself
	 * and then on square rings of growing distance up to the radius.
	 */
	private boolean hasMatchInRadius(int x, int y, int overlapped, BitmapBuffer image) {
		// overlapped selects whose average is tested: 0 tests the first image's average against
		// pixels of image, and 1 tests the second's.
		if (matches(overlapped, image, x, y, x, y)) {
			return true;
		}

		int width = (int) image.width;
		int height = (int) image.height;
		// Each ring is the border of the square at this distance around (x, y). The top row,
		// bottom row, left column and right column are scanned in turn, with start and end pulled
		// toward the image bounds. The search returns on the first match.
		for (int distance = 1; distance <= radius; distance++) {
			int right = x + distance;
			if (right > width) {
				right = width - 1;
			}

			int topLeftX = x - distance;
			int topLeftY;
			// The top row is scanned only while it lies inside the image.
			if ((topLeftY = y - distance) >= 0) {
				int j = topLeftX;
				if (j < 0) {
					j = 0;
				}

				for (; j < right; j++) {
					if (matches(overlapped, image, x, y, j, topLeftY)) {
						return true;
					}
				}
			}

			int bottomRightX = x + distance;
			int bottomRightY;
			// The bottom row is scanned from the same starting column as the top row.
			if ((bottomRightY = y + distance) < height) {
				int j = topLeftX;
				if (j < 0) {
					j = 0;
				}

				for (; j < right; j++) {
					if (matches(overlapped, image, x, y, j, bottomRightY)) {
						return true;
					}
				}
			}

			// The left column skips the top-row cell, which the row scan already covered.
			if (x - distance >= 0) {
				int top = bottomRightY;
				if (top > height) {
					top = height;
				}

				int left = topLeftX;
				if (topLeftX < 0) {
					left = 0;
				}

				int start = topLeftY + 1;
				if (start < 0) {
					start = 0;
				}

				for (int j = start; j < top; j++) {
					if (matches(overlapped, image, x, y, left, j)) {
						return true;
					}
				}
			}

			// The right column is at x + distance, which the row scans stop short of, so it is
			// scanned from the top row downward.
			if (bottomRightX < width) {
				int top = bottomRightY + 1;
				if (top >= height) {
					top = height - 1;
				}

				int left = topLeftY;
				if (topLeftY < 0) {
					left = 0;
				}

				for (int j = left; j < top; j++) {
					if (matches(overlapped, image, x, y, bottomRightX, j)) {
						return true;
					}
				}
			}
		}

		// No pixel within the radius was close enough.
		return false;
	}

	/**
	 * Tests whether the pixel at (minX, minY) of other lies, in all three channels, within the
	 * tolerance stored for (x, y) around the average selected by overlapped.
	 */
	private boolean matches(int overlapped, BitmapBuffer other, int x, int y, int minX, int minY) {
		Color otherColor = getPixel(other, minX, minY);
		int average = getAverage(x, y, overlapped);
		int tolerance = getTolerance(x, y);
		int averageRed = average & 0xFF;
		int averageGreen = (average & 0xFF00) >> 8;
		int averageBlue = (average & 0xFF0000) >> 16;
		int toleranceRed = tolerance & 0xFF;
		int toleranceGreen = (0xFF00 & tolerance) >> 8;
		int toleranceBlue = (tolerance & 0xFF0000) >> 16;
		// For example, average red 100 and tolerance 36 accept red 64 through 136; bounds below 0
		// or above 255 simply never reject a channel value.
		return ((otherColor.getRed() & 0xff) >= (averageRed - toleranceRed))
				&& ((otherColor.getRed() & 0xff) <= (averageRed + toleranceRed))
				&& ((otherColor.getGreen() & 0xff) >= (averageGreen - toleranceGreen))
				&& ((otherColor.getGreen() & 0xff) <= (averageGreen + toleranceGreen))
				&& ((otherColor.getBlue() & 0xff) >= (averageBlue - toleranceBlue))
				&& ((otherColor.getBlue() & 0xff) <= (averageBlue + toleranceBlue));
	}

	/**
	 * Uses a one-element array as an in/out argument: when the image is present but in another
	 * format, it draws it into a new image of format0 with the same size and resolution and stores
	 * that new image in the slot.
	 */
	private boolean convertPixelFormat(RasterImage[] pbitmap, int format0) {
		if (pbitmap[0] != null && pbitmap[0].getPixelFormat() != format0) {
			RasterImage bmp2 = new RasterImage(pbitmap[0].getWidth(),
					pbitmap[0].getHeight(), format0);
			bmp2.setResolution(pbitmap[0].getHorizontalResolution(), pbitmap[0].getVerticalResolution());

			Graphics graphics0 = Graphics.fromImage(bmp2);
			try {
				graphics0.drawImage(pbitmap[0], 0, 0);
			} finally {
				if (graphics0 != null)
					graphics0.dispose();
			}

			// The caller can tell the converted copy from its own image by reference and must
			// dispose the copy.
			pbitmap[0] = bmp2;
			return true;
		}

		return false;
	}

	/**
	 * Reads the merged per-channel tolerance for (x, y).
	 */
	private int getTolerance(int x, int y) {
		long tmp = ((y * (firstBitmap.width & 0xffffffffL)) & 0xffffffffL) + x;
		long address = tmp * 3 + 2;
		return pixelData[(int) address];
	}

	/**
	 * partSelector 0 or 1 picks the first or second image's average.
	 */
	private int getAverage(int x, int y, int partSelector) {
		long tmp = ((y * (firstBitmap.width & 0xffffffffL)) & 0xffffffffL) + x;
		long address = tmp * 3 + partSelector;
		return pixelData[(int) address];
	}

	/**
	 * For each pixel inside the mask writes the summed channel difference of the two images divided by six
	 * into the result bitmap; 128 is added when the first image is not brighter than the second. Pixels
	 * outside the mask get -1.
	 */
	private void computeDistances() {
		// Pixel differences range from 0 to 765, and 765 / 6 = 127, so the red half of the palette
		// shows darker first pixels and the blue half shows the rest.
		for (int y = 0; y < (firstBitmap.height & 0xffffffffL); y++) {
			for (int x = 0; x < (firstBitmap.width & 0xffffffffL); x++) {
				byte value;
				if (!mask.contains(x, y)) {
					// The byte -1 is palette index 255, the darkest blue.
					value = -1;
				} else {
					Color clr0 = getPixel(firstBitmap, x, y);
					Color clr1 = getPixel(secondBitmap, x, y);
					// For example, (200,100,50) against (190,110,50) gives (10 + 10 + 0) / 6 = 3,
					// or 131 when the first pixel is not brighter.
					int diff = (MathUtil.abs((clr0.getRed() & 0xff)
							- (clr1.getRed() & 0xff))
							+ MathUtil.abs((clr0.getGreen() & 0xff)
									- (clr1.getGreen() & 0xff))
							+ MathUtil.abs((clr0.getBlue() & 0xff)
									- (clr1.getBlue() & 0xff)))
							/ 6;
					if (!(clr0.getBrightness() > clr1.getBrightness())) {
						diff += 128;
					}

					value = (byte) diff;
				}

				setResultByte(x, y, value);
			}
		}
	}

	/**
	 * Turns both images into 24 bpp BMP byte arrays so that later code can read pixels by address.
	 */
	private void loadImages(RasterImage image0, RasterImage image1) {
		RasterImage[] pbitmap = new RasterImage[1];
		pbitmap[0] = image0;
		// 137224 is the same format used for bytesPerPixel, so getPixel's stride matches the saved
		// data.
		convertPixelFormat(pbitmap, 137224);
		RasterImage _bitmap0 = pbitmap[0];
		pbitmap = new RasterImage[1];
		pbitmap[0] = image1;
		convertPixelFormat(pbitmap, 137224);
		RasterImage _bitmap1 = pbitmap[0];
		MemoryStream stream = new MemoryStream();
		try {
			_bitmap0.save(stream, ImageFormat2.getBmp());
			firstBitmap.data = stream.toArray();
			stream.close();
		} finally {
			stream.dispose();
			// Only a converted copy is disposed; the caller's own image is left open.
			if (_bitmap0 != null && _bitmap0 != image0)
				_bitmap0.dispose();
		}

		stream = new MemoryStream();
		try {
			_bitmap1.save(stream, ImageFormat2.getBmp());
			secondBitmap.data = stream.toArray();
			stream.close();
		} finally {
			stream.dispose();
			if (_bitmap1 != null && _bitmap1 != image1)
				_bitmap1.dispose();
		}

		// The headers must be read before any pixel access, because they set stride and
		// dataOffset.
		readHeader(firstBitmap);
		readHeader(secondBitmap);
	}

	/**
	 * The first parameter names the second image's file and the second parameter names the first
	 * image's file.
	 */
	public final void setFileNames(String secondFileName, String firstFileName, String resultFileName) {
		firstBitmap.fileName = firstFileName;
		secondBitmap.fileName = secondFileName;
		resultBitmap.fileName = resultFileName;
	}

	/**
	 * Setting this also overrides a value enabled through the environment variable.
	 */
	public final void setSaveResult(boolean saveResult) {
		this.saveResult = saveResult;
	}

	/**
	 * Returns true when every masked pixel has a match, within the radius and tolerance, in both
	 * directions. Images of different sizes, or with a side below 1, throw ApplicationException.
	 * Without any saving option, it stops at the first mismatch.
	 */
	public final boolean compare(RasterImage image0, RasterImage image1) {
		if (image0.getWidth() != image1.getWidth() || image0.getHeight() != image1.getHeight()) {
			throw new ApplicationException(
					StringUtil.format(
							"Wrong image size ({0}x{1} / {2}x{3})",
							new Object[]{
									image0.getWidth(),
									image0.getHeight(),
									image1.getWidth(),
									image1.getHeight()
							}));
		}

		if (image0.getWidth() < 1 || image0.getHeight() < 1) {
			throw new ApplicationException(
					StringUtil.format(
							"Wrong image size ({0}x{1} / {2}x{3})",
							new Object[]{
									image0.getWidth(),
									image0.getHeight(),
									image1.getWidth(),
									image1.getHeight()
							}));
		}

		// Loading must come first, because createResultBitmap takes its size from firstBitmap's
		// header.
		loadImages(image0, image1);
		createResultBitmap(firstBitmap.width, firstBitmap.height);

		// Component 0 allocates pixelData, so this call must run before component 1.
		computeStatistics(firstBitmap, 0);
		computeStatistics(secondBitmap, 1);
		boolean result = true;

		// Here x walks rows and y walks columns, so the calls below pass (y, x) as (column, row).
		for (int x = 0; x < (firstBitmap.height & 0xffffffffL); x++) {
			for (int y = 0; y < (firstBitmap.width & 0xffffffffL); y++) {
				// Unmasked pixels are never compared; when results are kept, they become palette
				// index 255.
				if (!mask.contains(y, x)) {
					if (saveResult || saveOnMismatch) {
						setResultByte(y, x, (byte) 255);
					}

					continue;
				}

				// A pixel fails if either image lacks a nearby match for the other's local
				// average.
				if (!hasMatchInRadius(y, x, 0, secondBitmap) || !hasMatchInRadius(y, x, 1, firstBitmap)) {
					// With nothing to save, the remaining pixels cannot change the answer.
					if (!saveResult && !saveOnMismatch) {
						return false;
					}

					// Index 127 is the strongest red.
					setResultByte(y, x, (byte) 127);

					if (!distanceMode) {
						// mark still unset neighbours of a mismatching pixel
						for (int column = MathUtil.max(0, y - 1); column <= MathUtil.min(y + 1,
								(firstBitmap.width & 0xffffffffL) - 1 & 0xffffffffL); column++) {
							for (int row = MathUtil.max(0, x - 1); row <= MathUtil.min(x + 1,
									(firstBitmap.height & 0xffffffffL) - 1 & 0xffffffffL); row++) {
								if (!(column == y && row == x) && column > 0 && row > 0) {
									// Only pixels still at 0 get index 63 (light red), so a
									// mismatch mark of 127 or an unmasked mark of 255 is never
									// downgraded.
									if ((getResultByte(column, row) & 0xff) == 0) {
										setResultByte(column, row, (byte) 63);
									}
								}
							}
						}
					}

					// The scan goes on so that every mismatch is marked.
					result = false;
				}
			}
		}

		// In distance mode the difference map replaces the mismatch marks before all three bitmaps
		// are written.
		if (saveResult || (saveOnMismatch && !result)) {
			if (distanceMode) {
				computeDistances();
			}

			saveBitmaps();
		}

		// The result is false if any masked pixel failed, even when the files were saved.
		return result;
	}
}
