/*
 * Image part type for JPEG pictures; the extension is spelled jpeg, not jpg.
 */
package com.aspose.slides.internal.opc;

public class JpegImageType extends ImageType {
    @Override
    public String getContentType() {
        return "image/jpeg";
    }

    /**
     * Reports JPEG as not preferred, overriding the inherited answer.
     */
    @Override
    public boolean isPreferredFormat() {
        return false;
    }

    @Override
    public String getExtension() {
        return "jpeg";
    }
}
