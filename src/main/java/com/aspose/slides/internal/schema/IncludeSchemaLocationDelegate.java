package com.aspose.slides.internal.schema;

/**
 * Passes the tag to buildIncludeSchemaLocation. The id string names that same XsdBuilder method.
 */
public final class IncludeSchemaLocationDelegate extends XsdBuilder.BuildHandler {

    IncludeSchemaLocationDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildIncludeSchemaLocation(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildInclude_SchemaLocation(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
