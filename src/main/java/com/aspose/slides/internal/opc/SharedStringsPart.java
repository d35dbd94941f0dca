/*
 * Describes the SpreadsheetML shared-strings part by its fixed content type, its sharedStrings
 * relationship type and its schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class SharedStringsPart extends TypedPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/sharedStrings");
    public static final String[] schemaNames = new String[]{"sml-sharedStringTable.xsd"};
    /**
     * Loaded once, when the class is initialized, from the shared string table schema; getSchema
     * is final and returns this instance every time.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml" +
                ".sharedStrings+xml";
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
