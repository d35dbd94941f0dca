/*
 * Describes an HD Photo image part with the wdp extension, marked as not embeddable.
 */
package com.aspose.slides.internal.opc;

public class HdPhotoImagePart extends ImageType {
    @Override
    public String getContentType() {
        return "image/vnd.ms-photo";
    }

    @Override
    public boolean isEmbeddable() {
        return false;
    }

    @Override
    public RelationshipType getRelationshipType() {
        // Builds a fresh RelationshipType on every call instead of returning a shared one.
        return new RelationshipType("http://schemas.microsoft.com/office/2007/relationships/hdphoto");
    }

    @Override
    public String getExtension() {
        return "wdp";
    }
}
