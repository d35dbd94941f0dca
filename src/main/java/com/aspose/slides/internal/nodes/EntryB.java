/*
 * Holds two immutable int values; the constructor makes no range check, so staying within 0 to
 * 65535 is up to the caller.
 */
package com.aspose.slides.internal.nodes;

/**
 * Two unsigned 16-bit values.
 */
public class EntryB {
    private final int first;
    private final int second;

    public EntryB(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
