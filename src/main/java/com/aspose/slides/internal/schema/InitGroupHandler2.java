/*
 * Wraps XsdBuilder.initGroup as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitGroupHandler2 extends XsdBuilder.InitHandler {
    InitGroupHandler2()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initGroup(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitGroup(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
