/*
 * Carries no label or data; the node's type alone tells visitBreak.
 */
package com.aspose.slides.internal.ast;

/**
 * A break statement.
 */
public class BreakNode extends ExpressionNode {

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitBreak(this);
    }
}
