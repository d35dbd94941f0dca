/*
 * Wraps XsdBuilder.initChoice as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitChoiceHandler extends XsdBuilder.InitHandler {
    InitChoiceHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initChoice(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitChoice(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
