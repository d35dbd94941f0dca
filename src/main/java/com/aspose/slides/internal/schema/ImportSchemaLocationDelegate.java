package com.aspose.slides.internal.schema;

/**
 * Passes the tag to buildImportSchemaLocation. The id string names that same XsdBuilder method.
 */
public final class ImportSchemaLocationDelegate extends XsdBuilder.BuildHandler {

    ImportSchemaLocationDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildImportSchemaLocation(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildImport_SchemaLocation(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
