/*
 * Forwards each apply call unchanged to XsdBuilder.buildComplexContentExtensionBase with the same
 * builder and tag, and reports a fixed identifier string naming that static builder method;
 * instances are created only within this package.
 */
package com.aspose.slides.internal.schema;

public final class ComplexContentExtensionBaseDelegate extends XsdBuilder.BuildHandler {

    ComplexContentExtensionBaseDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildComplexContentExtensionBase(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildComplexContentExtension_Base(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
