/*
 * Describes query-table parts. Its three constants are built once per class: the query-table
 * relationship type, the schema file list and the schema set loaded from that list. The getters
 * return those same shared objects. getSchema is final, so subclasses cannot swap out the schema.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class QueryTablePart extends TypedPart {
    public static final RelationshipType queryTableRelationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");
    public static final String[] queryTableSchemas = new String[]{"sml-queryTable.xsd"};
    public static final SchemaSet queryTableExtensionInfo = PartContentType.loadSchema(queryTableSchemas);


    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml";
    }


    @Override
    public RelationshipType getRelationshipType() {
        return queryTableRelationshipType;
    }


    @Override
    public final SchemaSet getSchema() {
        return queryTableExtensionInfo;
    }
}
