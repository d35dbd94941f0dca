/*
 * Wraps XsdBuilder.buildElementForm as a BuildHandler: apply forwards the builder and string value
 * unchanged, and getDelegateId returns a constant signature string naming it.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementFormHandler extends XsdBuilder.BuildHandler {
    BuildElementFormHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildElementForm(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildElement_Form(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
