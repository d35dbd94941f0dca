/*
 * Describes a WMF image part with content type image/x-wmf and extension wmf.
 */
package com.aspose.slides.internal.opc;

public class WmfImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/x-wmf";
    }

    @Override
    public String getExtension() {
        return "wmf";
    }
}
