/*
 * Describes the part that holds the properties of a custom XML data part. It supplies its own
 * content type and relationship type, and shares one schema set, built when the class initializes,
 * across all instances.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class CustomXmlPropertiesPart extends MarkupNamespaceBase {
    public static final RelationshipType relationshipType
            = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");

    public static final String[] schemaFiles = {""};
    /**
     * Evaluated once during class initialization; every instance returns this same object from
     * getSchema.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(CustomXmlPropertiesPart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.customXmlProperties+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }
}
