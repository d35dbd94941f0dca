/*
 * Image part type for BMP pictures, giving their MIME content type and file extension.
 */
package com.aspose.slides.internal.opc;

public class BmpImageType extends ImageType {
    @Override
    public String getContentType() {
        return "image/bmp";
    }

    @Override
    public String getExtension() {
        return "bmp";
    }
}
