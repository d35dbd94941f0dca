/*
 * Describes the SpreadsheetML calculation-chain part by its fixed content type, its calcChain
 * relationship type and its schema set.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class CalcChainPart extends TypedPart {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats" +
            ".org/officeDocument/2006/relationships/calcChain");
    public static final String[] schemaNames = new String[]{"sml-calculationChain.xsd"};
    /**
     * Built once, when the class is initialized, from the listed schema name; getSchema is final
     * and returns this same instance on every call.
     */
    public static final SchemaSet schemaSet = PartContentType.loadSchema(schemaNames);

    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public final SchemaSet getSchema() {
        return schemaSet;
    }

}
