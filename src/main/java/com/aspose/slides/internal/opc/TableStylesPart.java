/*
 * Presentation table styles part, built on the drawing part base, with its content type, its
 * tableStyles relationship type and a schema set taken from the DrawingML table style schema.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class TableStylesPart extends DrawingPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/tableStyles");
    public static final String[] schemaNames = new String[]{"dml-tableStyle.xsd"};
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * Unlike the spreadsheet parts, this override is not final, so a subclass may return another
     * schema set.
     */
    @Override
    public SchemaSet getSchema() {
        return schemaSet;
    }

}
