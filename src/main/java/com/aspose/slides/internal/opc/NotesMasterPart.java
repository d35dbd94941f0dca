/*
 * Describes the notes master part by its content type and notesMaster relationship type; the
 * relationship object is static and shared by all instances.
 */
package com.aspose.slides.internal.opc;

public class NotesMasterPart extends NotesPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");
}
