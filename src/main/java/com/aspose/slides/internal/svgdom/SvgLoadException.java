package com.aspose.slides.internal.svgdom;

/**
 * An SVG document or one of its external resources could not be loaded.
 */
public class SvgLoadException extends RuntimeException {
    public SvgLoadException(String message) {
        super(message);
    }
}
