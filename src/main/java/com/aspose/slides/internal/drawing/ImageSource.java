package com.aspose.slides.internal.drawing;

/**
 * Something a picture can be taken from for painting: a raster image or a metafile.
 */
public interface ImageSource
{
}
