/*
 * Decodes all frames of a GIF the first time any frame, count or delay is asked for, then serves
 * them from lists. load reads the 13-byte header and the optional global palette, then walks the
 * blocks. For each block it tries every reader, and the first whose canRead accepts it reads the
 * block. A graphic control block records the delay, and an image block is drawn onto a screen
 * buffer that persists across frames. A copy of that buffer becomes the next frame.
 */
package com.aspose.slides.internal.decoders;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageFrame;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.gif.BlockReader;
import com.aspose.slides.internal.gif.GifReaderUtils;
import com.aspose.slides.internal.gifblocks.GifApplicationExtensionReader;
import com.aspose.slides.internal.gifblocks.GifCommentExtensionReader;
import com.aspose.slides.internal.gifblocks.GifGraphicControlReader;
import com.aspose.slides.internal.gifblocks.GifImageDescriptorReader;
import com.aspose.slides.internal.gifblocks.GifPlainTextReader;
import com.aspose.slides.internal.gifdata.GifFrameBlock;
import com.aspose.slides.internal.gifdata.GifGraphicsControlBlock;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.ms.System.ByteConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every frame of a GIF with the gif package's block readers, on the first request. Each frame
 * is the logical screen with that image drawn over the previous frame; its delay (hundredths of a
 * second) is the one of the graphic control block before it. Reading stops at the trailer or at a
 * block no reader knows.
 */
public class GifDecoderHandler extends ImageDecoder {
	/**
	 * Null until load runs, and null again after close; delays holds one entry per frame at the
	 * same index.
	 */
	private List<Bitmap> frames;
	private final List<Integer> delays = new ArrayList<Integer>();

	private List<Bitmap> load() {
		if (frames != null)
			return frames;
		frames = new ArrayList<Bitmap>();
		ValueStreamBase in = new ValueStreamBase(stream);
		byte[] header = GifReaderUtils.readBytes(in, 13);
		// Bytes 6 and 8 of the header hold the logical screen size, which every frame gets
		// whatever its own image size.
		int width = ByteConverter.readUnsignedShort(header, 6), height = ByteConverter.readUnsignedShort(header, 8);
		// Bit 0x80 of the packed byte flags a global palette and its low three bits n give 2 << n
		// entries, e.g. n = 7 gives 256 colours.
		ColorPalette global = (header[10] & 0x80) != 0 ? GifReaderUtils.readColorPalette(in, 2 << (header[10] & 7)) : null;
		BlockReader[] readers = { new GifImageDescriptorReader(), new GifGraphicControlReader(), new GifApplicationExtensionReader(),
				new GifCommentExtensionReader(), new GifPlainTextReader() };
		int[] screen = new int[width * height];
		int delay = 0;
		// The loop starts with a non-null reader only so that it runs once; each pass sets reader
		// afresh and ends the loop when no reader claims the next block.
		for (BlockReader reader = readers[0]; reader != null;) {
			long at = in.getPosition();
			reader = null;
			for (BlockReader candidate : readers) {
				// canRead may consume bytes, so every candidate starts from the same saved
				// position.
				in.seek(at, 0);
				if (candidate.canRead(in)) {
					reader = candidate;
					break;
				}
			}
			if (reader == null)
				break;
			// Rewinds once more so the chosen reader reads the block from its first byte.
			in.seek(at, 0);
			AnyElementData block = reader.readBlock(in, global);
			if (block instanceof GifGraphicsControlBlock)
				delay = ((GifGraphicsControlBlock) block).getDelay();
			// Control, application, comment and plain-text blocks yield no frame; only their
			// effect on delay remains.
			if (!(block instanceof GifFrameBlock))
				continue;
			GifFrameBlock image = (GifFrameBlock) block;
			int[] pixels = image.getPixels();
			// Loops are clipped to the screen, so an image placed partly off the screen (negative
			// or past the edge) draws only its visible part.
			for (int y = Math.max(0, -image.getTop()); y < image.getHeight() && image.getTop() + y < height; y++)
				for (int x = Math.max(0, -image.getLeft()); x < image.getWidth() && image.getLeft() + x < width; x++)
					if (pixels[y * image.getWidth() + x] >>> 24 != 0)
						screen[(image.getTop() + y) * width + image.getLeft() + x] = pixels[y * image.getWidth() + x];
			Bitmap frame = new Bitmap(width, height);
			frame.getNativeBitmap().setPixels(screen, 0, width, 0, 0, width, height);
			frames.add(frame);
			delays.add(delay);
			// Resetting gives 0 to a later frame that has no graphic control block of its own.
			delay = 0;
		}
		return frames;
	}

	@Override
	public int getFrameCount(boolean load) {
		// Loads the whole file whatever load says, since the frame count is known only after every
		// block is read.
		return load().size();
	}

	@Override
	public ImageFrame readFrame(int index) {
		return load().get(index);
	}

	@Override
	public int getFrameDelay(int index) {
		load();
		return delays.get(index);
	}

	@Override
	public void close() {
		frames = null;
		delays.clear();
		stream = null;
	}
}
