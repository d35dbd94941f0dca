package com.aspose.slides;

/**
 * A MIME type: each subclass (EotMimeType ...) reports its content type.
 */
public abstract class MimeType {
    public abstract String getContentType();
}
