/*
 * Base for thumbnail part descriptors. A thumbnail is never external and always uses the package
 * thumbnail relationship type; subclasses supply only the content type.
 */
package com.aspose.slides.internal.opc;

public abstract class ThumbnailPart extends AbstractOpcPart {
    public static final RelationshipType thumbnailRelationshipType = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");


    @Override
    public boolean isExternal() {
        return false;
    }


    @Override
    public RelationshipType getRelationshipType() {
        return thumbnailRelationshipType;
    }
}
