/*
 * Describes a custom XML data part. Its content type is the generic application/xml rather than a
 * vendor type, and it exposes a fixed relationship type and a class-level schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class CustomXmlPart extends MarkupNamespaceBase {
    public static final RelationshipType relationshipType =
            new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");

    public static final String[] schemaFiles = {""};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(CustomXmlPart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * This method is not final, so a subclass may supply its own schema set in place of the shared
     * one.
     */
    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }
}
