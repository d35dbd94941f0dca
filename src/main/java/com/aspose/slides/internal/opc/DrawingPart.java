/*
 * Describes the part that holds a spreadsheet drawing. Each instance reports a fixed content type
 * and relationship type, and validates against a schema set that is loaded from
 * dml-spreadsheetDrawing.xsd once, when the class initializes.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class DrawingPart extends MarkupNamespaceBase {
    public static final RelationshipType relationshipType =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");

    public static final String[] schemaFiles = {"dml-spreadsheetDrawing.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(DrawingPart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawing+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Final here, so every drawing part subclass validates against this one shared schema.
     */
    @Override
    public final SchemaSet getSchema() {
        return schemaSet;
    }
}
