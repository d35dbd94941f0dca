/*
 * Supplies the content type, relationship type and schema set for a diagram quick style part.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Quick style part of a SmartArt diagram.
 */
public class DiagramQuickStyleContentType extends MarkupNamespaceBase {
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");
    public static final String[] schemaNames = new String[]{"dml-diagram.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        // Ends in diagramStyle while the relationship type ends in diagramQuickStyle; each string
        // is matched exactly as written, apart from letter case for the content type.
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }
}
