/*
 * Fixes the officeDocument relationship type and the presentation schema set for main presentation
 * parts; both getters are final, so subclasses differ only in content type.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public abstract class PresentationMainPartBase extends OpcPartBase {
    @Override
    public final RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public final SchemaSet getSchema() {
        return SCHEMAS;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    public static final String[] SCHEMA_FILES = { "pml-presentation.xsd" };
    /**
     * Initialized after SCHEMA_FILES, which it reads during class initialization.
     */
    public static final SchemaSet SCHEMAS = PartContentType.loadSchema(PresentationMainPartBase.SCHEMA_FILES);
}
