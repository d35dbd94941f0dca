/*
 * Exception for package-level errors, with constructors for no message, a message, or a message
 * plus a runtime cause.
 */
package com.aspose.slides.internal.opc;

public class OpcException extends com.aspose.slides.exceptions.Exception {

    public OpcException() {
    }

    public OpcException(String message) {
        super(message);
    }

    public OpcException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
