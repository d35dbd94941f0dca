/*
 * Wraps XsdBuilder.initAnyAttribute as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitAnyAttributeHandler extends XsdBuilder.InitHandler {
    InitAnyAttributeHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAnyAttribute(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAnyAttribute(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
