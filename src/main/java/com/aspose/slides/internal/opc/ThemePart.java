/*
 * Supplies the content type, relationship type and schema set for a theme part; MediaTypeFactory
 * registers one instance of it.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Theme part of a presentation, master or layout.
 */
public class ThemePart extends DrawingPartBase {
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    public static final String[] schemaNames = new String[]{"dml-main.xsd"};
    /**
     * Loaded from the DrawingML main schema file when the class initializes, which happens at the
     * latest when MediaTypeFactory is first used.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.theme+xml";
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
