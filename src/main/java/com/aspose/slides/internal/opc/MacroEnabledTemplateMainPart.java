/*
 * Main presentation part for macro-enabled templates; its content type is the only thing that
 * differs from the base.
 */
package com.aspose.slides.internal.opc;

public class MacroEnabledTemplateMainPart extends PresentationMainPartBase {
    @Override
    public String getContentType() {
        return
                "application/vnd.ms-powerpoint.template.macroEnabled.main+xml";
    }

}
