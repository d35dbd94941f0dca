package com.aspose.slides.internal.schema;

/**
 * Passes the tag to buildImportNamespace. The id string names that same XsdBuilder method.
 */
public final class ImportNamespaceDelegate extends XsdBuilder.BuildHandler {

    ImportNamespaceDelegate() {
    }

    @Override
    public void apply(XsdBuilder xsdBuilder, String tag) {
        XsdBuilder.buildImportNamespace(xsdBuilder, tag);
    }

    @Override
    public String getDelegateId() {
        return "com.aspose.ms.System.Xml.Schema.XsdBuilder.BuildImport_Namespace(com.aspose.ms.System.Xml.Schema.XsdBuilder,System.String)";
    }

}
