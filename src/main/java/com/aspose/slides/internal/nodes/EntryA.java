/*
 * Holds two immutable short values, so each is held to the range -32768 to 32767 by its type.
 */
package com.aspose.slides.internal.nodes;

/**
 * Two signed 16-bit values.
 */
public class EntryA {
    private final short first;
    private final short second;

    public EntryA(short first, short second) {
        this.first = first;
        this.second = second;
    }

    public short getFirst() {
        return first;
    }

    public short getSecond() {
        return second;
    }
}
