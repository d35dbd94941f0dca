/*
 * Forwards each apply call unchanged to XsdBuilder.buildNotationSystem with the same builder and
 * tag, and reports a fixed identifier string naming that builder method.
 */
package com.aspose.slides.internal.schema;

public final class NotationSystemDelegate extends XsdBuilder.BuildHandler {

    NotationSystemDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildNotationSystem(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildNotation_System(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
