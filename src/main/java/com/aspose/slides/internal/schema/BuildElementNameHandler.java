/*
 * Wraps XsdBuilder.buildElementName as a BuildHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementNameHandler extends XsdBuilder.BuildHandler {
    BuildElementNameHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildElementName(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildElement_Name(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
