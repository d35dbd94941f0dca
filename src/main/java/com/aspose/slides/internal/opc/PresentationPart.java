/*
 * Gives the ordinary presentation main part its content type; everything else comes from
 * PresentationMainPartBase.
 */
package com.aspose.slides.internal.opc;

public class PresentationPart extends PresentationMainPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
    }
}
