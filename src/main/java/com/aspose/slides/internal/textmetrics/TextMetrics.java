package com.aspose.slides.internal.textmetrics;

import com.aspose.slides.internal.layouts.TextLayoutResult;
import com.aspose.slides.internal.textinput.TextInput;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsContext;

/**
 * The measured form of a text range: its height, its layout of a text input, and drawing it at a
 * point of a back end's graphics context.
 */
public interface TextMetrics {
    float getHeight();

    TextLayoutResult layout(TextInput text);

    void draw(GraphicsContext graphics, float x, float y);
}
