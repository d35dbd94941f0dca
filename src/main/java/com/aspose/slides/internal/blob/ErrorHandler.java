package com.aspose.slides.internal.blob;

/**
 * Where the blob services report the errors and warnings they do not throw.
 */
public interface ErrorHandler {
    void logError(String msg);

    void logWarning(String msg);
}
