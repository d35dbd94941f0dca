/*
 * Adapts XsdBuilder.buildAnnotatedId to the BuildHandler contract: apply passes the builder and
 * string value straight through, and getDelegateId returns a fixed signature string naming that
 * target.
 */
package com.aspose.slides.internal.schema;

public final class BuildAnnotatedIdHandler extends XsdBuilder.BuildHandler {
    BuildAnnotatedIdHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildAnnotatedId(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAnnotated_Id(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
