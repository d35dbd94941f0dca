/*
 * Image part type for GIF pictures, including whether the format is preferred.
 */
package com.aspose.slides.internal.opc;

public class GifImageType extends ImageType {
    @Override
    public String getContentType() {
        return "image/gif";
    }

    /**
     * Marks GIF as not preferred; the BMP, EMF, PICT and unknown types keep the inherited answer.
     */
    @Override
    public boolean isPreferredFormat() {
        return false;
    }

    @Override
    public String getExtension() {
        return "gif";
    }
}
