/*
 * Wraps XsdBuilder.initNotation as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitNotationHandler extends XsdBuilder.InitHandler {
    InitNotationHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initNotation(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitNotation(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
