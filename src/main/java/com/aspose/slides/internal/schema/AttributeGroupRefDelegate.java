/*
 * Forwards each apply call unchanged to XsdBuilder.buildAttributeGroupRef with the same builder
 * and tag, and reports a fixed identifier string naming that static builder method.
 */
package com.aspose.slides.internal.schema;

public final class AttributeGroupRefDelegate extends XsdBuilder.BuildHandler {

    AttributeGroupRefDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildAttributeGroupRef(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAttributeGroupRef_Ref(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
