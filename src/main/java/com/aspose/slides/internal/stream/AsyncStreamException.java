package com.aspose.slides.internal.stream;

import com.aspose.slides.exceptions.ExternalException;

/**
 * A socket error, carrying the native error code (10035 would block, 10049 address not
 * available, ...) in its message.
 */
public class AsyncStreamException extends ExternalException {
    public AsyncStreamException(int errorCode) {
        super("Socket error " + errorCode);
    }
}
