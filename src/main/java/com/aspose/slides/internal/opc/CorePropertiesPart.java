/*
 * Ties together, in one type object, the core properties content type, the relationship type that
 * reaches the part, and the schema set its XML is read with.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Content type of the core properties part (title, author, dates), reached from the package
 * relationships.
 */
public class CorePropertiesPart extends PartContentType {
    /**
     * Sits under the package relationships namespace, not the officeDocument one that the diagram
     * and theme types use.
     */
    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
    public static final String[] schemaNames = new String[]{"opc-coreProperties.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.core-properties+xml";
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
