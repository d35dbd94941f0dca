/*
 * Describes the package part that holds a spreadsheet chart sheet. Every instance reports the same
 * content type and the same relationship type, and validates against one SchemaSet that is loaded
 * from sml-sheet.xsd when the class initializes.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class ChartSheetPart extends TypedPart {
    public static final RelationshipType relationshipType
            = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");

    public static final String[] schemaFiles = { "sml-sheet.xsd" };
    /**
     * Built once when the class initializes and then shared by every instance through getSchema.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(ChartSheetPart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";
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
