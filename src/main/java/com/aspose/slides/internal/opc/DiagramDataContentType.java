/*
 * Supplies the content type, relationship type and schema set that identify and read a diagram
 * data part.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Data part of a SmartArt diagram.
 */
public class DiagramDataContentType extends MarkupNamespaceBase {
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");
    public static final String[] schemaNames = new String[]{"dml-diagram.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        // MediaTypeFactory stores this under its lowercased form, so a content types entry in any
        // letter case resolves to the one registered instance.
        return "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";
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
