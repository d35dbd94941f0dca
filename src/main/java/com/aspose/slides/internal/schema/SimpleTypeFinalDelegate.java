/*
 * Forwards each apply call unchanged to XsdBuilder.buildSimpleTypeFinal with the same builder and
 * tag, and reports a fixed identifier string naming that builder method.
 */
package com.aspose.slides.internal.schema;

public final class SimpleTypeFinalDelegate extends XsdBuilder.BuildHandler {

    SimpleTypeFinalDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildSimpleTypeFinal(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildSimpleType_Final(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
