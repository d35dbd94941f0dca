package com.aspose.slides.internal.codecs;

/**
 * One frame an ImageDecoder reads or an ImageEncoder writes; the codec stores the decoder's delay
 * for the frame on it.
 */
public abstract class ImageFrame {
	private int frameDelay;

	public abstract int getWidth();

	public abstract int getHeight();

	public int getFrameDelay() {
		return frameDelay;
	}

	public void setFrameDelay(int frameDelay) {
		this.frameDelay = frameDelay;
	}
}
