/*
 * Comment list part of a presentation, reporting the PresentationML comments content type and the
 * comments relationship type and taking all other behaviour from CommentsPart.
 */
package com.aspose.slides.internal.opc;

public class CommentListPart extends CommentsPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/comments");

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.comments+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

}
