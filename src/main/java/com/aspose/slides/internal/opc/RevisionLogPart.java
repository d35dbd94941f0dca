/*
 * Describes the SpreadsheetML revision-log part by its fixed content type, its revisionLog
 * relationship type and its schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class RevisionLogPart extends TypedPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/revisionLog");
    public static final String[] schemaNames = new String[]{"sml-sharedWorkbookRevisions.xsd"};
    /**
     * Loaded once, when the class is initialized; getSchema is final, so subclasses always get
     * this instance.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml";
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
