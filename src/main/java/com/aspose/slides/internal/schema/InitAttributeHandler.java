/*
 * Wraps XsdBuilder.initAttribute as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitAttributeHandler extends XsdBuilder.InitHandler {
    InitAttributeHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initAttribute(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitAttribute(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
