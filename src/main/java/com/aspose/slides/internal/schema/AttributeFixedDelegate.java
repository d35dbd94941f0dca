/*
 * Forwards each apply call unchanged to XsdBuilder.buildAttributeFixed with the same builder and
 * tag, and reports a fixed identifier string naming that builder method.
 */
package com.aspose.slides.internal.schema;

public final class AttributeFixedDelegate extends XsdBuilder.BuildHandler {

    AttributeFixedDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildAttributeFixed(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAttribute_Fixed(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
