/*
 * Forwards each apply call unchanged to XsdBuilder.buildNotationName with the same builder and
 * tag, and reports a fixed identifier string naming that builder method.
 */
package com.aspose.slides.internal.schema;

public final class NotationNameDelegate extends XsdBuilder.BuildHandler {

    NotationNameDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildNotationName(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildNotation_Name(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
