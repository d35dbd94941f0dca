/*
 * Describes relationships parts: their content type, plus a schema set loaded once from
 * opc-relationships.xsd. Such a part has no relationship type of its own, so getRelationshipType
 * throws, and addPartRelationship fails for any part described this way.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.schema.SchemaSet;

public class RelationshipsPart extends PartContentType {
    public static final String[] schemaNames = new String[]{"opc-relationships.xsd"};
    public static final SchemaSet schemaInfo = PartContentType.loadSchema(schemaNames);


    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.relationships+xml";
    }


    @Override
    public RelationshipType getRelationshipType() {
        throw new InvalidOperationException("not applicable");
    }


    @Override
    public SchemaSet getSchema() {
        return schemaInfo;
    }
}
