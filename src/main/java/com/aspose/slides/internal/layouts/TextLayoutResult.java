package com.aspose.slides.internal.layouts;

/**
 * What TextMetrics.layout gives for one text input.
 */
public abstract class TextLayoutResult {
}
