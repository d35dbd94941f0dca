/*
 * Defers building TextMetrics for the range startIndex to endIndex until the first height, layout
 * or draw call. That one instance is then reused for every later call.
 */
package com.aspose.slides.internal.textrender;

import com.aspose.slides.internal.layouts.TextLayoutResult;
import com.aspose.slides.internal.textinput.TextInput;
import com.aspose.slides.internal.textmetrics.MetricsProvider;
import com.aspose.slides.internal.textmetrics.TextMetrics;

public class LazyMetrics {
    private final MetricsProvider provider;
    private final int startIndex;
    private final int endIndex;
    /**
     * Null until first use. Afterwards it holds the metrics shared by all three public methods.
     */
    private TextMetrics cachedMetrics;

    public LazyMetrics(MetricsProvider provider, int startIndex, int endIndex) {
        this.provider = provider;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * provider.createMetrics is called at most once as long as it returns non-null. A null result
     * is requested again on the next call.
     */
    private TextMetrics getCachedMetrics() {
        if (cachedMetrics == null) {
            cachedMetrics = provider.createMetrics(startIndex, endIndex);
        }
        return cachedMetrics;
    }

    public float getHeight() {
        return getCachedMetrics().getHeight();
    }

    public TextLayoutResult layoutText(TextInput text) {
        return getCachedMetrics().layout(text);
    }

    public void drawText(com.aspose.slides.ms.backend.System.Drawing.GraphicsContext graphics, float x, float y) {
        getCachedMetrics().draw(graphics, x, y);
    }
}
