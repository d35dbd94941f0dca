/*
 * Wraps XsdBuilder.initAttributeGroup as an InitHandler: apply forwards the builder and string
 * value unchanged, and getDelegateId returns a constant signature string identifying that method.
 */
package com.aspose.slides.internal.schema;

public final class InitAttributeGroupHandler extends XsdBuilder.InitHandler {
    InitAttributeGroupHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAttributeGroup(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAttributeGroup(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
