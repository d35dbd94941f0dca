/*
 * Wraps XsdBuilder.initAny as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitAnyHandler extends XsdBuilder.InitHandler {
    InitAnyHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAny(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAny(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
