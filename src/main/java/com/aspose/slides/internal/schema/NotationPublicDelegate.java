/*
 * Forwards each apply call unchanged to XsdBuilder.buildNotationPublic with the same builder and
 * tag, and reports a fixed identifier string naming that builder method.
 */
package com.aspose.slides.internal.schema;

public final class NotationPublicDelegate extends XsdBuilder.BuildHandler {

    NotationPublicDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildNotationPublic(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildNotation_Public(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
