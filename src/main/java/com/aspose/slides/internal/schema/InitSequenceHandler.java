/*
 * Wraps XsdBuilder.initSequence as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitSequenceHandler extends XsdBuilder.InitHandler {
    InitSequenceHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initSequence(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitSequence(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
