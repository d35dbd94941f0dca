package com.aspose.slides.internal.imagecodecs;

import java.util.ArrayList;

/**
 * The pictures ImageCodec.writeFrames writes, in order.
 */
public class PictureCollection extends ArrayList<ImagePicture> {
	public int getCount() {
		return size();
	}
}
