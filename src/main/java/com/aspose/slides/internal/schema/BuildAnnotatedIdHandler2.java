/*
 * Wraps XsdBuilder.buildAnnotatedId as a BuildHandler, so apply forwards the builder and value
 * unchanged, while getDelegateId reports a constant signature string for that same target.
 */
package com.aspose.slides.internal.schema;

public final class BuildAnnotatedIdHandler2 extends XsdBuilder.BuildHandler {
    BuildAnnotatedIdHandler2()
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
