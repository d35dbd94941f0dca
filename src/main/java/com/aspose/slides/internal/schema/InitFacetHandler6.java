/*
 * Wraps XsdBuilder.initFacet as an InitHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class InitFacetHandler6 extends XsdBuilder.InitHandler {
    InitFacetHandler6()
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
