package com.aspose.slides.internal.textlayout;

/**
 * Breaks the text of a LineLayoutState: each call adds the line(s) that start at its lineStart.
 */
public interface LineBreakStrategy {
    void advanceLine();
}
