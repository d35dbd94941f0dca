/*
 * Wraps XsdBuilder.initGroupRef as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitGroupRefHandler extends XsdBuilder.InitHandler {
    InitGroupRefHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initGroupRef(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitGroupRef(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
