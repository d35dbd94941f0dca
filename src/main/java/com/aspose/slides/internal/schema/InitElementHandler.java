/*
 * Wraps XsdBuilder.initElement as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitElementHandler extends XsdBuilder.InitHandler {
    InitElementHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initElement(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitElement(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
