/*
 * Holds four immutable int values in order, first to fourth, as a NodeData node; int fields fit
 * unsigned 16-bit values up to 65535, and the constructor makes no range check.
 */
package com.aspose.slides.internal.nodes;

/**
 * Four unsigned 16-bit values.
 */
public class ShapeNode extends NodeData {
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;

    public ShapeNode(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }
}
