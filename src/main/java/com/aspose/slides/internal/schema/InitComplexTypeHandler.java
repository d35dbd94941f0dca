/*
 * Wraps XsdBuilder.initComplexType as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitComplexTypeHandler extends XsdBuilder.InitHandler {
    InitComplexTypeHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initComplexType(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitComplexType(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
