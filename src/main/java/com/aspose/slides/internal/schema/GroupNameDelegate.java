package com.aspose.slides.internal.schema;

/**
 * Passes the tag to buildGroupName. The id string names that same XsdBuilder method.
 */
public final class GroupNameDelegate extends XsdBuilder.BuildHandler {

    GroupNameDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildGroupName(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildGroup_Name(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
