package com.aspose.slides.internal.decoders;

import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageFrame;
import com.aspose.slides.internal.drawing.Image;

/**
 * Reads a BMP, PNG or JPEG image, one frame, with Android's BitmapFactory (Image.fromStream);
 * decoded once.
 */
public class StandardDecoderHandler extends ImageDecoder {
	private Image image;

	@Override
	public int getFrameCount(boolean load) {
		return 1;
	}

	@Override
	public ImageFrame readFrame(int index) {
		if (image == null)
			image = Image.fromStream(stream);
		return image;
	}

	@Override
	public int getFrameDelay(int index) {
		return 0;
	}

	@Override
	public void close() {
		image = null;
		stream = null;
	}
}
