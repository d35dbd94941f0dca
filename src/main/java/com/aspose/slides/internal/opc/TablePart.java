/*
 * Describes the SpreadsheetML table part by its fixed content type, its table relationship type
 * and its schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class TablePart extends TypedPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/table");
    public static final String[] schemaNames = new String[]{"sml-table.xsd"};
    /**
     * Loaded once, when the class is initialized; getSchema is final, so subclasses cannot swap
     * the schema.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";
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
