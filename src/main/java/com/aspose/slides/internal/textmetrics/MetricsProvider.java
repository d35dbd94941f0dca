package com.aspose.slides.internal.textmetrics;

/**
 * Measures a range of text on demand; LazyMetrics asks it once per range and keeps the result.
 */
public interface MetricsProvider {
    TextMetrics createMetrics(int startIndex, int endIndex);
}
