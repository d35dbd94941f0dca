/*
 * Wraps XsdBuilder.initSimpleType as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitSimpleTypeHandler extends XsdBuilder.InitHandler {
    InitSimpleTypeHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initSimpleType(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitSimpleType(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
