/*
 * Wraps XsdBuilder.buildAttributeName as a BuildHandler: apply forwards the builder and string
 * value unchanged, and getDelegateId returns a constant signature string identifying that method.
 */
package com.aspose.slides.internal.schema;

public final class BuildAttributeNameHandler extends XsdBuilder.BuildHandler {
    BuildAttributeNameHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildAttributeName(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAttribute_Name(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
