/*
 * Forwards each apply call unchanged to XsdBuilder.buildAnnotatedId with the same builder and tag,
 * and reports a fixed identifier string naming that builder method.
 */
package com.aspose.slides.internal.schema;

public final class AnnotatedIdDelegate9 extends XsdBuilder.BuildHandler {

    AnnotatedIdDelegate9() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildAnnotatedId(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildAnnotated_Id(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
