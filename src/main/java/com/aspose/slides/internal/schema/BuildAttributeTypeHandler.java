/*
 * Wraps XsdBuilder.buildAttributeType as a BuildHandler: apply forwards the builder and string
 * value unchanged, and getDelegateId returns a constant signature string identifying that method.
 */
package com.aspose.slides.internal.schema;

public final class BuildAttributeTypeHandler extends XsdBuilder.BuildHandler {
    BuildAttributeTypeHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildAttributeType(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAttribute_Type(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
