/*
 * MIME type for Embedded OpenType font data, reported as application/vnd.ms-fontobject.
 */
package com.aspose.slides;

public class EotMimeType extends MimeType {
    EotMimeType() {
        ;
    }

    @Override
    public String getContentType() {
        return "application/vnd.ms-fontobject";
    }
}
