/*
 * Main presentation part for slide shows; its content type is the only thing that differs from the
 * base.
 */
package com.aspose.slides.internal.opc;

public class SlideShowMainPart extends PresentationMainPartBase {
    @Override
    public String getContentType() {
        return
                "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";
    }

}
