/*
 * Wraps XsdBuilder.buildElementMaxOccurs as a BuildHandler: apply forwards the builder and string
 * value unchanged, and getDelegateId returns a constant signature string identifying that method.
 */
package com.aspose.slides.internal.schema;

public final class BuildElementMaxOccursHandler extends XsdBuilder.BuildHandler {
    BuildElementMaxOccursHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.buildElementMaxOccurs(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildElement_MaxOccurs(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
