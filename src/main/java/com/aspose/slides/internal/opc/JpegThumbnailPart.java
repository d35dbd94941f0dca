/*
 * Thumbnail part that reports the JPEG image content type.
 */
package com.aspose.slides.internal.opc;

public class JpegThumbnailPart extends ThumbnailPart {
    @Override
    public String getContentType() {
        return "image/jpeg";
    }
}
