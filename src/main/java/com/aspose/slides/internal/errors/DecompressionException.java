package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.Exception;

/**
 * Raised when compressed data cannot be inflated in the form asked for.
 */
public class DecompressionException extends Exception {
    public DecompressionException(String message) {
        super(message);
    }
}
