package com.aspose.slides.internal.collections;

import java.util.ArrayList;

/**
 * Pairs of a character code and a glyph index, in the order they were added.
 */
public class CodeMap {
    private final ArrayList<int[]> pairs = new ArrayList<int[]>();

    public final void add(int code, int glyphIndex) {
        pairs.add(new int[]{code, glyphIndex});
    }

    public final int size() {
        return pairs.size();
    }

    public final int getCode(int i) {
        return pairs.get(i)[0];
    }

    public final Integer getGlyphIndex(int i) {
        return pairs.get(i)[1];
    }

    /** The pair index of the code, or -1. */
    public final int indexOf(int code) {
        for (int i = 0; i < pairs.size(); i++) {
            if (pairs.get(i)[0] == code) {
                return i;
            }
        }
        return -1;
    }
}
