/*
 * Main presentation part for templates; its content type is the only thing that differs from the
 * base.
 */
package com.aspose.slides.internal.opc;

public class TemplateMainPart extends PresentationMainPartBase {
    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml";
    }

}
