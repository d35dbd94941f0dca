/*
 * Image part type for EMF metafiles, giving their MIME content type and extension.
 */
package com.aspose.slides.internal.opc;

public class EmfImageType extends ImageType {
    @Override
    public String getContentType() {
        return "image/x-emf";
    }

    @Override
    public String getExtension() {
        return "emf";
    }
}
