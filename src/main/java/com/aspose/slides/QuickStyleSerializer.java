/*
 * Reads and writes a SmartArt quick-style part by moving a StyleDefinitionElement between the
 * part's XML and a SmartArtContext. Reading walks the reader until it is exhausted. Writing
 * delegates all content to the stored style definition. Both methods bracket their work with the
 * base class's begin/end calls.
 */
package com.aspose.slides;

public class QuickStyleSerializer extends BaseSerializer {
    public QuickStyleSerializer(com.aspose.slides.internal.opc.PackagePart2 part, PartRegistry registry) {
        super(part, registry);
    }

    public QuickStyleSerializer(com.aspose.slides.internal.opc.PackagePart2 part, PresentationResources resources) {
        super(part, resources);
    }

    /**
     * resetFields runs before the loop and endRead runs after it. If several styleDef elements
     * appear, each one replaces the previous one in the context, so the last one wins. If none
     * appears, the context keeps whatever it held before.
     */
    void readQuickStyle(SmartArtContext ctx) {
        resetFields();

        while (getReader().read()) {
            // Every node whose type is not 1 is skipped before its name is looked at.
            if (getReader().getNodeType() != 1)
                continue;

            String elementName = getReader().getLocalName();

            if (elementName.equals("styleDef")) {
                ctx.setStyleDefinition(new com.aspose.slides.internal.odf.StyleDefinitionElement(getReader()));
            }
        }

        endRead();
    }

    void writeQuickStyle(SmartArtContext ctx) {
        beginWrite();
        // Requires the context's style definition to be non-null. It is dereferenced directly, so
        // readQuickStyle or a template load must have filled it first.
        ctx.getStyleDefinition().writeContent(null, getWriter(), "styleDef");
        endWrite();
    }

}
