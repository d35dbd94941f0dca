/*
 * Wraps XsdBuilder.initFacet as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitFacetHandler extends XsdBuilder.InitHandler {
    InitFacetHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initFacet(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitFacet(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
