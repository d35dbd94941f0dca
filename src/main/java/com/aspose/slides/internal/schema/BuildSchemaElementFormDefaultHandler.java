/*
 * Wraps XsdBuilder.buildSchemaElementFormDefault as a BuildHandler: apply forwards the builder and
 * string value unchanged, and getDelegateId returns a constant signature string identifying that
 * static method; construction is package-only.
 */
package com.aspose.slides.internal.schema;

public final class BuildSchemaElementFormDefaultHandler extends XsdBuilder.BuildHandler {
    BuildSchemaElementFormDefaultHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildSchemaElementFormDefault(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildSchema_ElementFormDefault(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
