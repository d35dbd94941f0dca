/*
 * Keeps grouping as a node of its own around inner; a visitor that ignores grouping just visits
 * getInner.
 */
package com.aspose.slides.internal.ast;

/**
 * An expression in parentheses.
 */
public class ParenthesizedNode extends ExpressionNode {
    private final ExpressionNode inner;

    public ParenthesizedNode(ExpressionNode inner) {
        this.inner = inner;
    }

    public ExpressionNode getInner() {
        return inner;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitParenthesized(this);
    }
}
