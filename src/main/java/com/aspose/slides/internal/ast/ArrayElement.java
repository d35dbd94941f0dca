package com.aspose.slides.internal.ast;

/**
 * One element of an ArrayInitNode; its value is the element's expression node.
 */
public class ArrayElement {
    private final Object value;

    public ArrayElement(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
