/*
 * Holds no value; the node type alone stands for null.
 */
package com.aspose.slides.internal.ast;

/**
 * The null literal.
 */
public class NullNode extends ExpressionNode {

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitNull(this);
    }
}
