package com.aspose.slides.internal.zip;

/**
 * The data is not a zip archive, or its structure is broken.
 */
public class ZipFormatException extends ZipException {
    public ZipFormatException(String message) {
        super(message);
    }

    public ZipFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
