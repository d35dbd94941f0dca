/*
 * Holds its constant as a plain Object; a visitor learns what kind of value it is only from its
 * runtime class.
 */
package com.aspose.slides.internal.ast;

/**
 * A constant value.
 */
public class LiteralNode extends ExpressionNode {
    private final Object value;

    public LiteralNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitLiteral(this);
    }
}
