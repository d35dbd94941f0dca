/*
 * Holds the thrown expression; raising anything is left to visitThrow, and the value is not
 * checked for null.
 */
package com.aspose.slides.internal.ast;

/**
 * A throw statement.
 */
public class ThrowNode extends ExpressionNode {
    private final ExpressionNode value;

    public ThrowNode(ExpressionNode value) {
        this.value = value;
    }

    public ExpressionNode getValue() {
        return value;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitThrow(this);
    }
}
