/*
 * Presentation user-defined tags part, with its content type, its tags relationship type and a
 * schema set loaded once when the class is initialized.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class TagsPart extends OpcPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/tags");
    public static final String[] schemaNames = new String[]{"pml-userDefinedTags.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.tags+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Not final, so a subclass may replace the tags schema set.
     */
    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }

}
