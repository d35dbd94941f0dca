package com.aspose.slides.internal.schema;

/**
 * Passes the tag to buildGroupRef. The id string names BuildGroupRef_Ref.
 */
public final class GroupRefDelegate extends XsdBuilder.BuildHandler {

    GroupRefDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildGroupRef(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildGroupRef_Ref(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
