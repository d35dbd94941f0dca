package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.Exception;

/**
 * Never yields an instance; callers receive the base Exception type instead.
 */
public class ThrowOnCreateException extends Exception {
    // Construction always ends by throwing a plain base exception with the message
    public ThrowOnCreateException(String message) {
        throw new Exception(message);
    }
}
