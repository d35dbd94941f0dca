package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing.Image;

/**
 * Writes one BMP, PNG or JPEG image (the format set on it) through Image.save.
 */
public class StandardCodecHandler extends ImageEncoder {
	@Override
	public boolean isMultiFrame() {
		return false;
	}

	@Override
	public void saveImage(ImageFrame frame) {
		((Image) frame).save(stream, format);
	}

	/** These formats hold one image, so a frame is saved as the whole image. */
	@Override
	public void writeFrame(ImageFrame frame) {
		saveImage(frame);
	}

	@Override
	public void flush() {
		stream.flush();
	}

	@Override
	public void finish() {
		stream.flush();
	}

	@Override
	public void close() {
		stream = null;
	}
}
