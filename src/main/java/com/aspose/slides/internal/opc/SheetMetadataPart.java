/*
 * Describes the spreadsheet sheet metadata part: its content type, sheetMetadata relationship type
 * and a schema set built from one schema name, which the final getSchema returns.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class SheetMetadataPart extends TypedPart {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public final SchemaSet getSchema() {
        return SCHEMAS;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/sheetMetadata");
    public static final String[] SCHEMA_FILES = { "sml-sheetMetadata.xsd" };
    /**
     * Must follow SCHEMA_FILES, since static initializers run in textual order.
     */
    public static final SchemaSet SCHEMAS = PartContentType.loadSchema(SheetMetadataPart.SCHEMA_FILES);
}
