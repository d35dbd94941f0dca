/*
 * Wraps XsdBuilder.initField as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitFieldHandler extends XsdBuilder.InitHandler {
    InitFieldHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initField(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitField(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
