/*
 * Gives the package code the content type, relationship type and schema set of a diagram colors
 * part.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Colors part of a SmartArt diagram.
 */
public class DiagramColorsContentType extends MarkupNamespaceBase {
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");
    public static final String[] schemaNames = new String[]{"dml-diagram.xsd"};
    /**
     * Loaded once at class initialization and returned by every instance; the other three diagram
     * types name the same schema file but keep their own sets.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";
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
