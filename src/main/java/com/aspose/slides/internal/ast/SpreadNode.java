/*
 * Holds only the spread operand; expanding it into the enclosing list is left to visitSpread.
 */
package com.aspose.slides.internal.ast;

/**
 * An operand spread into its enclosing list.
 */
public class SpreadNode extends ExpressionNode {
    private final ExpressionNode operand;

    public SpreadNode(ExpressionNode operand) {
        this.operand = operand;
    }

    public ExpressionNode getOperand() {
        return operand;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitSpread(this);
    }
}
