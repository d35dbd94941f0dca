package com.aspose.slides.internal.nodes;

/**
 * One group entry value, written as a single byte.
 */
public class EntryD {
    private final int value;

    public EntryD(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
