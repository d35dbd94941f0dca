package com.aspose.slides.internal.nodes;

/**
 * One group entry value, written as a single byte.
 */
public class EntryE {
    private final int value;

    public EntryE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
