package com.aspose.slides.internal.textlayout;

/**
 * Measures the text being broken into lines, in layout units.
 */
public interface TextMeasurer {
    /** Returns the first index from start whose text no longer fits in width. */
    int indexAtWidth(int start, float width);

    /** Converts a width given in the layout's units into measuring units. */
    float toLayoutWidth(float width);

    /** Returns the width of the characters from start up to end (exclusive). */
    float measureRange(int start, int end);

    /** Tells whether lines may be broken at word boundaries. */
    boolean supportsWordBreaks(boolean wordWrap);
}
