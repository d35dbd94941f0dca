package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.ByteSource;

import java.io.IOException;

/**
 * Writes one image format; a back end's GraphicsFactory.ImageFactory.createImageFromStream gives
 * the one for a format id. imagecodecs.ImageCodec writes a single image with saveImage, or a
 * sequence of frames (flush, writeFrame..., finish) when the encoder is multi-frame.
 */
public abstract class ImageEncoder {
	protected ImageFormat2 format;
	protected ByteSource stream;

	public void setFormat(ImageFormat2 format) {
		this.format = format;
	}

	public void setInputStream(ByteSource stream) {
		this.stream = stream;
	}

	public abstract boolean isMultiFrame();

	public abstract void saveImage(ImageFrame frame) throws IOException;

	public abstract void writeFrame(ImageFrame frame) throws IOException;

	public abstract void flush() throws IOException;

	public abstract void finish() throws IOException;

	public abstract void close();
}
