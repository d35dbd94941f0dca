/*
 * Describes the picture XML drawing part. Each instance reports its own content type and
 * relationship type, and returns a schema set that is loaded once when the class initializes.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class PictureXmlPart extends MarkupNamespaceBase {
    public static final RelationshipType relationshipType
            = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/pictureXml");

    public static final String[] schemaFiles = {""};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(PictureXmlPart.schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.ms-office.DrsPicture+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * This method is not final, so a subclass may return a schema set other than the shared one.
     */
    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }
}
