/*
 * Describes the presentation handout master part. It supplies only a content type and a
 * relationship type, and leaves schema handling to BasePart.
 */
package com.aspose.slides.internal.opc;

public class HandoutMasterPart extends BasePart {
    public static final RelationshipType relationshipType
            = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster");

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }
}
