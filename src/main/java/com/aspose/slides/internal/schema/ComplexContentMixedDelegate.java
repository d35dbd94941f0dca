/*
 * Forwards each apply call unchanged to XsdBuilder.buildComplexContentMixed with the same builder
 * and tag, and reports a fixed identifier string naming that static builder method.
 */
package com.aspose.slides.internal.schema;

public final class ComplexContentMixedDelegate extends XsdBuilder.BuildHandler {

    ComplexContentMixedDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildComplexContentMixed(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildComplexContent_Mixed(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
