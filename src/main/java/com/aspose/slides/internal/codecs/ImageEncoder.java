package com.aspose.slides.internal.codecs;

/**
 * Writes one image format; a back end's GraphicsFactory.ImageFactory.createImageFromStream gives
 * the one for a format id.
 */
public abstract class ImageEncoder {
}
