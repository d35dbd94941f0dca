/*
 * Forwards each apply call unchanged to XsdBuilder.buildSchemaBlockDefault with the same builder
 * and tag, and reports a fixed identifier string naming that static builder method.
 */
package com.aspose.slides.internal.schema;

public final class SchemaBlockDefaultDelegate extends XsdBuilder.BuildHandler {

    SchemaBlockDefaultDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildSchemaBlockDefault(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildSchema_BlockDefault(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
