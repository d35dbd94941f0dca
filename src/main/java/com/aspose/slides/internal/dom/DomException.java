package com.aspose.slides.internal.dom;

/**
 * A DOM operation failed; the code is the DOM exception code (1 index out of range, 8 node not found).
 */
public class DomException extends RuntimeException {
    public DomException(byte code) {
        super("DOM exception " + code);
    }
}
