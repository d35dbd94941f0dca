/*
 * Wraps XsdBuilder.initAll as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitAllHandler extends XsdBuilder.InitHandler {
    InitAllHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAll(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAll(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
