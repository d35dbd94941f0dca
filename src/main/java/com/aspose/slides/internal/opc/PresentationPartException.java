/*
 * Signals a presentation-part failure, such as a package without a presentation part, as a subtype
 * of OpcException.
 */
package com.aspose.slides.internal.opc;

public class PresentationPartException extends OpcException {

    public PresentationPartException() {
    }

    public PresentationPartException(String message) {
        super(message);
    }

    public PresentationPartException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
