/*
 * Gives the macro-enabled presentation main part its content type; relationship and schema come
 * from the base class.
 */
package com.aspose.slides.internal.opc;

public class MacroEnabledPresentationPart extends PresentationMainPartBase {
    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml";
    }
}
