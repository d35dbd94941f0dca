/*
 * Exception subtype that only passes its message to the base exception.
 */
package com.aspose.slides.internal.errors;

import com.aspose.slides.exceptions.Exception;

public class SimpleException extends Exception {
    public SimpleException(String message) {
        super(message);
    }
}
