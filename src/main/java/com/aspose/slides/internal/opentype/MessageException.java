/*
 * Font exception built from a message string alone.
 */
package com.aspose.slides.internal.opentype;

public class MessageException extends FontException {
    public MessageException(String message) {
        super(message);
    }
}
