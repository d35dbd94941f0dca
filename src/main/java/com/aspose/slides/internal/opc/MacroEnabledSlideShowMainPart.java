/*
 * Main presentation part for macro-enabled slide shows; its content type is the only thing that
 * differs from the base.
 */
package com.aspose.slides.internal.opc;

public class MacroEnabledSlideShowMainPart extends PresentationMainPartBase {
    @Override
    public String getContentType() {
        return
                "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml";
    }

}
