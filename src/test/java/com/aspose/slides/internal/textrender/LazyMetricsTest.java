/*
 * Checks that LazyMetrics asks its MetricsProvider for the metrics of its start and end range only
 * when first needed. It keeps a non-null result and asks again after a null one.
 */
package com.aspose.slides.internal.textrender;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.layouts.TextLayoutResult;
import com.aspose.slides.internal.textinput.TextInput;
import com.aspose.slides.internal.textmetrics.MetricsProvider;
import com.aspose.slides.internal.textmetrics.TextMetrics;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsContext;

import org.junit.Test;

public class LazyMetricsTest {
    /**
     * Counts provider calls; each test instance starts it at 0.
     */
    private int calls;

    @Test
    public void metricsAreBuiltOnceForTheRangeButANullIsAskedAgain() {
        final int[] range = new int[2];
        MetricsProvider provider = new MetricsProvider() {
            public TextMetrics createMetrics(int start, int end) {
                range[0] = start;
                range[1] = end;
                // The first call returns null, and every later call returns metrics with a height
                // of 12.5.
                if (++calls == 1) return null;
                return new TextMetrics() {
                    public float getHeight() { return 12.5f; }
                    public TextLayoutResult layout(TextInput text) { return null; }
                    public void draw(GraphicsContext graphics, float x, float y) { }
                };
            }
        };
        LazyMetrics m = new LazyMetrics(provider, 3, 9);
        try {
            // With null metrics the first getHeight throws NullPointerException, which is caught.
            m.getHeight();
        } catch (NullPointerException expected) {
        }
        assertEquals(12.5f, m.getHeight(), 0f);
        assertEquals(12.5f, m.getHeight(), 0f);
        // Two calls: the one that returned null and the one made by the second getHeight; the
        // third getHeight reuses that result.
        assertEquals(2, calls);
        assertEquals(3, range[0]);
        // The constructor's range, 3 to 9, reaches the provider.
        assertEquals(9, range[1]);
    }
}
