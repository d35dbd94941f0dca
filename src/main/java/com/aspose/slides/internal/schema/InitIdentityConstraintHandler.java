/*
 * Wraps XsdBuilder.initIdentityConstraint as an InitHandler: apply forwards the builder and string
 * value unchanged, and getDelegateId returns a constant signature string identifying that method.
 */
package com.aspose.slides.internal.schema;

public final class InitIdentityConstraintHandler extends XsdBuilder.InitHandler {
    InitIdentityConstraintHandler()
    {
    }

    @Override
    public void apply(XsdBuilder builder, String value)
    {
        XsdBuilder.initIdentityConstraint(builder, value);
    }

    @Override
    public String getDelegateId()
    {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.InitIdentityConstraint(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }
}
