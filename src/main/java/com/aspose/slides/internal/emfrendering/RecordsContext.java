package com.aspose.slides.internal.emfrendering;

import com.aspose.slides.internal.fn.ColorValue;

/**
 * Playback state of a metafile's records that objects read when they are realized: the text
 * colour and the background colour (black and white until a record sets them, as in [MS-EMF]).
 */
public class RecordsContext {
    private ColorValue textColor = ColorValue.fromArgb(0xFF000000);
    private ColorValue backgroundColor = ColorValue.fromArgb(0xFFFFFFFF);

    public final ColorValue getTextColor() {
        return textColor;
    }

    public final void setTextColor(ColorValue value) {
        textColor = value;
    }

    public final ColorValue getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(ColorValue value) {
        backgroundColor = value;
    }
}
