package com.aspose.slides.internal.zip;

/**
 * A zip or zlib stream could not be read or written.
 */
public class ZipException extends com.aspose.slides.exceptions.Exception {
    public ZipException(String message) {
        super(message);
    }

    public ZipException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
