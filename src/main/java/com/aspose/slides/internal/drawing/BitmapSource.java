package com.aspose.slides.internal.drawing;

/**
 * An image source whose pixels are held in an android.graphics.Bitmap.
 */
public interface BitmapSource extends ImageSource
{
	android.graphics.Bitmap getNativeBitmap();
}
