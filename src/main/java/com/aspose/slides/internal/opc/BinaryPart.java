/*
 * Describes parts that hold raw binary data. The content type is always "application/binary" and
 * there is no relationship type. The schema set is loaded once from a single empty extension name.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class BinaryPart extends MarkupNamespaceBase {
    public static final String[] defaultExtensions = new String[]{""};
    public static final SchemaSet defaultExtensionInfo = PartContentType.loadSchema(defaultExtensions);


    @Override
    public String getContentType() {
        return "application/binary";
    }


    @Override
    public RelationshipType getRelationshipType() {
        return null;
    }


    @Override
    public SchemaSet getSchema() {
        return defaultExtensionInfo;
    }
}
