/*
 * Holds the initializer's entries in list order; the list is kept by reference, so later changes
 * the caller makes to it show in this node.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * An array initializer; its elements are ArrayElement entries.
 */
public class ArrayInitNode extends ExpressionNode {
    /**
     * Typed Object, so a visitor must cast each entry before use.
     */
    private final List<Object> elements;

    public ArrayInitNode(List<Object> elements) {
        this.elements = elements;
    }

    public List<Object> getElements() {
        return elements;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitArrayInit(this);
    }
}
