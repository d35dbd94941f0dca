/*
 * Describes the DrsShape XML part, giving its content type, the shapeXml relationship type and a
 * schema set shared by all instances.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class DrsShapePart extends MarkupNamespaceBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-office.DrsShape+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public SchemaSet getSchema() {
        return SCHEMAS;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/shapeXml");
    public static final String[] SCHEMA_FILES = { "" };
    /**
     * Relies on SCHEMA_FILES being initialized first, since static fields run in declaration
     * order.
     */
    public static final SchemaSet SCHEMAS = PartContentType.loadSchema(DrsShapePart.SCHEMA_FILES);
}
