/*
 * Describes the XML digital signature part: its content type, its signature relationship type, and
 * a schema set that every instance shares.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class DigitalSignaturePart extends MarkupNamespaceBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public final SchemaSet getSchema() {
        return SCHEMAS;
    }

    public static final RelationshipType RELATIONSHIP_TYPE = new RelationshipType("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/signature");
    public static final String[] SCHEMA_FILES = { "opc-digSig.xsd" };
    /**
     * Must stay below SCHEMA_FILES, because static fields initialize in textual order and the
     * array would otherwise still be null here.
     */
    public static final SchemaSet SCHEMAS = PartContentType.loadSchema(DigitalSignaturePart.SCHEMA_FILES);
}
