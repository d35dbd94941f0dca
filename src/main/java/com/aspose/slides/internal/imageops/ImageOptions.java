package com.aspose.slides.internal.imageops;

/**
 * Options an image XObject is made with; part of the XObject cache key (by identity).
 */
public class ImageOptions {
}
