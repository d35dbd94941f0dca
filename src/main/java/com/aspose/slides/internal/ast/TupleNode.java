/*
 * Holds the tuple's items by reference in the given order; an empty list is not rejected, and
 * visitTuple walks the items itself.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * A tuple of items.
 */
public class TupleNode extends ExpressionNode {
    private final List<ExpressionNode> items;

    public TupleNode(List<ExpressionNode> items) {
        this.items = items;
    }

    public List<ExpressionNode> getItems() {
        return items;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitTuple(this);
    }
}
