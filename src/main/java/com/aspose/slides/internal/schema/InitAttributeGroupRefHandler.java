/*
 * Wraps XsdBuilder.initAttributeGroupRef as an InitHandler: apply forwards the builder and string
 * value unchanged, and getDelegateId returns a constant signature string identifying that method.
 */
package com.aspose.slides.internal.schema;

public final class InitAttributeGroupRefHandler extends XsdBuilder.InitHandler {
    InitAttributeGroupRefHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAttributeGroupRef(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAttributeGroupRef(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
