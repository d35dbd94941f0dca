/*
 * Forwards each apply call unchanged to XsdBuilder.buildSchemaFinalDefault with the same builder
 * and tag, and reports a fixed identifier string naming that static builder method.
 */
package com.aspose.slides.internal.schema;

public final class SchemaFinalDefaultDelegate extends XsdBuilder.BuildHandler {

    SchemaFinalDefaultDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildSchemaFinalDefault(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildSchema_FinalDefault(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
