/*
 * Serves the image side of the Android graphics factory. Both format lookups compare the request
 * against the ImageCodec constants in a fixed order and return a new handler per call, while the
 * bitmap methods build library bitmaps from dimensions or from an existing Android Bitmap.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.Bitmap;

import com.aspose.slides.internal.codecs.GifCodecHandler;
import com.aspose.slides.internal.codecs.StandardCodecHandler;
import com.aspose.slides.internal.codecs.TiffCodecHandler;
import com.aspose.slides.internal.decoders.GifDecoderHandler;
import com.aspose.slides.internal.decoders.StandardDecoderHandler;
import com.aspose.slides.internal.decoders.TiffDecoderHandler;
import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageEncoder;
import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.ms.System.GeometryContainer;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;

/**
 * Chooses codec and decoder handlers by image format, and creates drawing.Bitmap wrappers for Android
 * Bitmap.
 */
public class BitmapGraphicsFactory implements GraphicsFactory.ImageFactory<Bitmap>
{
    /**
     * Package-private, so instances are created only from within this package.
     */
    BitmapGraphicsFactory()
    {
    }

    @Override
    public ImageEncoder createImageFromStream(GeometryContainer imageFormat)
    {
        // BMP, PNG and JPEG share the standard handler, while GIF and TIFF get their own. Icon and
        // any unmatched format return null, and callers must handle that. Because equals is called
        // on the constants, a null format falls through to null instead of throwing.
        if (ImageCodec.bmpFormat.equals(imageFormat))
            return new StandardCodecHandler();
        if (ImageCodec.pngFormat.equals(imageFormat))
            return new StandardCodecHandler();
        if (ImageCodec.jpegFormat.equals(imageFormat))
            return new StandardCodecHandler();
        if (ImageCodec.gifFormat.equals(imageFormat))
            return new GifCodecHandler();
        if (ImageCodec.tiffFormat.equals(imageFormat))
            return new TiffCodecHandler();
        if (ImageCodec.iconFormat.equals(imageFormat))
            return null;

        return null;
    }

    @Override
    public com.aspose.slides.internal.drawing.Bitmap createBitmap(int width, int height, int flags)
    {
        // Width, height and flags are passed through unchanged.
        return new com.aspose.slides.internal.drawing.Bitmap(width, height, flags);
    }

    @Override
    public com.aspose.slides.internal.drawing.Bitmap createBitmapFromImage(Bitmap image)
    {
        // Wraps an existing Android bitmap rather than allocating a new one from dimensions.
        return com.aspose.slides.internal.drawing.Bitmap.fromAndroidBitmap(image);
    }

    @Override
    public ImageDecoder createImageDecoder(GeometryContainer imageFormat)
    {
        // Uses the same format order and null cases as the encoder lookup, so a format decodes
        // only where it also encodes.
        if (ImageCodec.bmpFormat.equals(imageFormat))
            return new StandardDecoderHandler();
        if (ImageCodec.pngFormat.equals(imageFormat))
            return new StandardDecoderHandler();
        if (ImageCodec.jpegFormat.equals(imageFormat))
            return new StandardDecoderHandler();
        if (ImageCodec.gifFormat.equals(imageFormat))
            return new GifDecoderHandler();
        if (ImageCodec.tiffFormat.equals(imageFormat))
            return new TiffDecoderHandler();
        if (ImageCodec.iconFormat.equals(imageFormat))
            return null;

        return null;
    }
};
