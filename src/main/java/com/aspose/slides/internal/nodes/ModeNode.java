/*
 * Pairs two ElementNode references as a NodeData node; both are fixed at construction, and null is
 * accepted because the constructor makes no check.
 */
package com.aspose.slides.internal.nodes;

/**
 * A pair of element nodes.
 */
public class ModeNode extends NodeData {
    private final ElementNode first;
    private final ElementNode second;

    public ModeNode(ElementNode first, ElementNode second) {
        this.first = first;
        this.second = second;
    }

    public ElementNode getFirst() {
        return first;
    }

    public ElementNode getSecond() {
        return second;
    }
}
