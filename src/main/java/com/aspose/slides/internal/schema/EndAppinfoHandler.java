/*
 * Wraps XsdBuilder.endAppinfo as an EndHandler: apply takes only the builder and forwards it, and
 * getDelegateId returns a constant signature string.
 */
package com.aspose.slides.internal.schema;

public final class EndAppinfoHandler extends XsdBuilder.EndHandler {
    EndAppinfoHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder)
    {
        XsdBuilder.endAppinfo(builder);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.EndAppinfo(com.aspose.ms.System.Xml.Schema.XsdBuilder)";
    }
}
