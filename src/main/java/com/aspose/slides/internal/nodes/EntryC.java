/*
 * Holds two immutable 32-bit int values, set once by the constructor and read back through the
 * getters.
 */
package com.aspose.slides.internal.nodes;

/**
 * Two 32-bit values.
 */
public class EntryC {
    private final int first;
    private final int second;

    public EntryC(int first, int second) {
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
