/*
 * Describes a part whose content type and relationship type are fixed when it is constructed. The
 * relationship string is wrapped into a RelationshipType once, and later calls return that same
 * object.
 */
package com.aspose.slides.internal.opc;

public class FixedContentPart extends MediaTypeBase {
    public final String contentType;
    public final RelationshipType relationshipType;


    public FixedContentPart(String contentType, String relationshipType) {
        this.contentType = contentType;
        this.relationshipType = new RelationshipType(relationshipType);
    }


    @Override
    public String getContentType() {
        return this.contentType;
    }


    @Override
    public RelationshipType getRelationshipType() {
        return this.relationshipType;
    }
}
