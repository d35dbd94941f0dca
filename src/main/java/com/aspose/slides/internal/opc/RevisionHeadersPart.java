/*
 * Describes the SpreadsheetML revision-headers part by its fixed content type, its revisionHeaders
 * relationship type and its schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class RevisionHeadersPart extends TypedPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/revisionHeaders");
    /**
     * This is the same schema file that RevisionLogPart names; the set is loaded once, when the
     * class is initialized, and shared by every getSchema call.
     */
    public static final String[] schemaNames = new String[]{"sml-sharedWorkbookRevisions.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public final SchemaSet getSchema() {
        return schemaSet;
    }

}
