/*
 * Describes a notes slide part by content type and the notesSlide relationship type, whose static
 * object every instance returns.
 */
package com.aspose.slides.internal.opc;

public class NotesSlidePart extends NotesPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
}
