/*
 * Holds the single operand of a negation; unlike UnaryNode it carries no operator string, because
 * the node type itself names the operation.
 */
package com.aspose.slides.internal.ast;

/**
 * A negated operand.
 */
public class NegationNode extends ExpressionNode {
    private final ExpressionNode operand;

    public NegationNode(ExpressionNode operand) {
        this.operand = operand;
    }

    public ExpressionNode getOperand() {
        return operand;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitNegation(this);
    }
}
