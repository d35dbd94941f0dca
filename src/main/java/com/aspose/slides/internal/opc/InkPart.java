/*
 * Describes an InkML part: its content type, a relationship of the customXml type, and a schema
 * set built from the InkML schema name.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class InkPart extends MarkupNamespaceBase {
    @Override
    public String getContentType() {
        return "application/inkml+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public SchemaSet getSchema() {
        return SCHEMAS;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
    public static final String[] SCHEMA_FILES = { "Inkml.xsd" };
    /**
     * Declared after SCHEMA_FILES so the array is already set when this static initializer reads
     * it.
     */
    public static final SchemaSet SCHEMAS = PartContentType.loadSchema(InkPart.SCHEMA_FILES);
}
