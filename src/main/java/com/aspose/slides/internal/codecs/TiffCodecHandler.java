/*
 * Collects frames into an in-memory TIFF. writeFrame reads an image's pixels, has a tiff-package
 * encoder pack them into a StripBuffer, and queues a page made of the strip, its bit-depth values
 * and its IFD. For the first page it queues the 8-byte header first; for later pages it patches
 * the previous page's next-IFD link. offset tracks each page's file position, and nothing reaches
 * the stream until finish writes the queue and resets. The encoder reads its field values back
 * through the IFieldSource getters.
 */
package com.aspose.slides.internal.codecs;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.PixelRectangle;
import com.aspose.slides.internal.imaging.ImageFormat3;
import com.aspose.slides.internal.imaging.ImageHeader;
import com.aspose.slides.internal.imaging.StateArray;
import com.aspose.slides.internal.pixelio.IColorPalette;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tiff.TiffPredictorDecoder;
import com.aspose.slides.internal.tiff.TiffStripDecoder;
import com.aspose.slides.internal.tiffcodec.TiffCodecBase;
import com.aspose.slides.internal.tifffields.IFieldSource;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a little-endian TIFF, one page a frame: 8-bit RGBA samples in one strip, packed by the tiff
 * package's encoders, LZW (compression 5) unless the parameters ask for none (1). The pages, each
 * its strip then its IFD, are chained and written out by finish.
 */
public class TiffCodecHandler extends ImageEncoder implements IFieldSource {
	private int compression = 5;
	private int rows;
	private final List<byte[]> pages = new ArrayList<byte[]>();
	/**
	 * File position where the next page will start; the first page follows the 8-byte header.
	 */
	private int offset = 8;

	/** The compression parameter (ImageFormat3.guidFormat3) holds an encoder value: 2 LZW, 6 none. */
	public void setParameters(StateArray parameters) {
		// When several compression parameters are given, the last one sets the value: 2 gives 5
		// and 6 gives 1.
		for (ImageHeader parameter : parameters == null ? new ImageHeader[0] : parameters.getItems()) {
			if (parameter == null || parameter.getFormat() != ImageFormat3.guidFormat3)
				continue;
			int value = parameter.getDataSize();
			if (value != 2 && value != 6)
				throw new NotSupportedException("TIFF compression value " + value + " is not supported.");
			compression = value == 6 ? 1 : 5;
		}
	}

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
		// rows also feeds getRowsPerStrip, so the encoder packs the whole frame into a single
		// strip.
		int width = image.getWidth(), height = rows = image.getHeight();
		int[] pixels = new int[width * height];
		image.getNativeBitmap().getPixels(pixels, 0, width, 0, 0, width, height);
		TiffCodecBase encoder = compression == 1 ? new TiffStripDecoder(this, width, height) : new TiffPredictorDecoder(this, width, height);
		StripBuffer strip = new StripBuffer();
		encoder.encode(pixels, new PixelRectangle(width, height), strip);
		// Pads the data to an even length so the IFD after it starts on a word boundary; 1001
		// bytes become 1002.
		int dataLength = strip.size() + (strip.size() & 1);
		// Page size: the data, four 2-byte BitsPerSample values, the 2-byte entry count, 11
		// entries of 12 bytes and the 4-byte next-IFD offset, which stays 0 on the last page.
		ByteBuffer page = ByteBuffer.allocate(dataLength + 8 + 2 + 11 * 12 + 4).order(ByteOrder.LITTLE_ENDIAN);
		page.put(strip.toByteArray()).position(dataLength);
		page.putLong(0x0008000800080008L).putShort((short) 11);
		entry(page, 256, 4, 1, width);
		entry(page, 257, 4, 1, height);
		// Four shorts do not fit in an entry, so this entry points at the 8s written just after
		// the data.
		entry(page, 258, 3, 4, offset + dataLength);
		entry(page, 259, 3, 1, compression);
		entry(page, 262, 3, 1, 2);
		entry(page, 273, 4, 1, offset);
		entry(page, 277, 3, 1, 4);
		entry(page, 278, 4, 1, strip.rows);
		entry(page, 279, 4, 1, strip.size());
		entry(page, 284, 3, 1, 1);
		// extra sample 2: unassociated alpha
		entry(page, 338, 3, 1, 2);
		int ifd = offset + dataLength + 8;
		// The previous page's last 4 bytes are its next-IFD offset.
		byte[] previous = pages.isEmpty() ? null : pages.get(pages.size() - 1);
		if (previous != null)
			ByteBuffer.wrap(previous).order(ByteOrder.LITTLE_ENDIAN).putInt(previous.length - 4, ifd);
		else
			pages.add(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 0x4949).putShort((short) 42).putInt(ifd).array());
		pages.add(page.array());
		// The header's 8 bytes are already counted in the starting offset.
		offset += page.capacity();
	}

	private static void entry(ByteBuffer ifd, int tag, int type, int count, int value) {
		ifd.putShort((short) tag).putShort((short) type).putInt(count);
		// A single SHORT sits in the first half of the 4-byte value field; any other value is
		// written as a full 4 bytes.
		if (type == 3 && count == 1)
			ifd.putShort((short) value).putShort((short) 0);
		else
			ifd.putInt(value);
	}

	@Override
	public void flush() {
		stream.flush();
	}

	@Override
	public void finish() {
		// The first queued array is the header, then the pages in order. Resetting here makes the
		// next frame begin a new file.
		for (byte[] page : pages)
			stream.write(page);
		pages.clear();
		offset = 8;
		stream.flush();
	}

	@Override
	public void close() {
		// Pages not yet written by finish are dropped.
		pages.clear();
		stream = null;
	}

	/**
	 * 1 means no predictor; the four 8-bit samples are RGB plus alpha.
	 */
	public int getPredictor() {
		return 1;
	}

	public int[] getBitsPerSample() {
		return new int[] { 8, 8, 8, 8 };
	}

	public int getBitsPerPixel() {
		return 32;
	}

	public int getPhotometric() {
		return 2;
	}

	public IColorPalette getPalette() {
		return null;
	}

	/**
	 * Holds the height of the last frame written.
	 */
	public int getRowsPerStrip() {
		return rows;
	}

	/** Collects the page's one strip and the rows the encoder reports finished in it. */
	private static class StripBuffer extends ByteArrayOutputStream implements IStripSink {
		private int rows;

		public void write(byte[] buffer, int length) {
			write(buffer, 0, length);
		}

		public void completeRows(int rows) {
			// Added up across calls; writeFrame stores the total in the RowsPerStrip entry.
			this.rows += rows;
		}

		public void complete() {
			// write keeps every byte as it comes, so nothing is pending
		}
	}
}
