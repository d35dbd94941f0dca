/*
 * Describes the presentation properties part: its content type, its presProps relationship type,
 * and a schema set that all instances share.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class PresPropsPart extends OpcPartBase {
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
    public static final String[] SCHEMA_FILES = { "" };
    /**
     * Placed after SCHEMA_FILES because static fields initialize top to bottom.
     */
    public static final SchemaSet SCHEMAS = PartContentType.loadSchema(PresPropsPart.SCHEMA_FILES);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public SchemaSet getSchema() {
        return SCHEMAS;
    }
}
