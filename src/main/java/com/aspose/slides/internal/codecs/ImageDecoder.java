package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.io.ByteSource;

import java.io.IOException;

/**
 * Reads one image format; a back end's GraphicsFactory.ImageFactory.createImageDecoder gives the
 * one for a format id. imagecodecs.ImageCodec reads frames through it.
 */
public abstract class ImageDecoder {
	protected ByteSource stream;

	public void setInputStream(ByteSource stream) {
		this.stream = stream;
	}

	public abstract int getFrameCount(boolean load) throws IOException;

	public abstract ImageFrame readFrame(int index) throws IOException;

	public abstract int getFrameDelay(int index) throws IOException;

	public abstract void close();
}
