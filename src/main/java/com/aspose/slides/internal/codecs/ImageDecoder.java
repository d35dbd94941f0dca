package com.aspose.slides.internal.codecs;

/**
 * Reads one image format; a back end's GraphicsFactory.ImageFactory.createImageDecoder gives the
 * one for a format id.
 */
public abstract class ImageDecoder {
}
