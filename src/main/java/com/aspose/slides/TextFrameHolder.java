/*
 * Holds a text body element and a flag saying whether text is enabled, with no checks on the
 * values. The constructor is package-private.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RecolorInfoElement;

public class TextFrameHolder extends TransformPoints {

    TextFrameHolder() {

    }

    public final RecolorInfoElement getTextBody() {
        return this.private_TextBody;
    }

    private RecolorInfoElement private_TextBody;

    public final void setTextBody(RecolorInfoElement value) {
        this.private_TextBody = value;
    }

    private boolean private_TextEnabled;

    public final void setTextEnabled(boolean value) {
        this.private_TextEnabled = value;
    }

    public final boolean isTextEnabled() {
        return private_TextEnabled;
    }
}
