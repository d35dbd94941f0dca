/*
 * Wraps XsdBuilder.initSelector as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitSelectorHandler extends XsdBuilder.InitHandler {
    InitSelectorHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initSelector(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitSelector(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
