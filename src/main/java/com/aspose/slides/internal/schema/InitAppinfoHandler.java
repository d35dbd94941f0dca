/*
 * Wraps XsdBuilder.initAppinfo as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitAppinfoHandler extends XsdBuilder.InitHandler {
    InitAppinfoHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAppinfo(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAppinfo(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
