/*
 * Hands out sequential ids for one chart write and carries its serialization context; counter
 * starts at 1, so the first nextId call returns 2, then 3.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

public class ChartIdGenerator {
    private int lastIndex;
    private long counter;
    private OleSerializationContextV2 context;
    private Dictionary<Long, Object> objects;

    ChartIdGenerator(OleSerializationContextV2 context) {
        this.lastIndex = -1;
        this.counter = 1L;
        this.context = context;
        this.objects = new Dictionary<>();
    }

    public OleSerializationContextV2 getContext() {
        return this.context;
    }

    long nextId() {
        return ++this.counter;
    }
}
