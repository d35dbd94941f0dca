package com.aspose.slides.internal.imagecodecs;

import com.aspose.slides.internal.codecs.ImageFrame;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat2;

/**
 * A frame an ImageCodec read, with its format, size and the dimension its frames run along.
 */
public class ImagePicture {
	private final ImageFrame frame;
	private final Object source;
	private final ImageFormat2 format;
	private final int width;
	private final int height;
	private final FrameDimension dimension;

	public ImagePicture(ImageFrame frame, Object source, ImageFormat2 format, int width, int height, FrameDimension dimension) {
		this.frame = frame;
		this.source = source;
		this.format = format;
		this.width = width;
		this.height = height;
		this.dimension = dimension;
	}

	public ImageFrame getFrame() {
		return frame;
	}
}
