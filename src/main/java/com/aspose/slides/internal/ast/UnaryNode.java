/*
 * Stores a unary operator as text with its operand; the text is not checked, so one node class
 * serves every unary operator the builder emits, and visitUnary has to interpret the string.
 */
package com.aspose.slides.internal.ast;

/**
 * A unary operator applied to its operand.
 */
public class UnaryNode extends ExpressionNode {
    private final String operator;
    private final ExpressionNode operand;

    public UnaryNode(String operator, ExpressionNode operand) {
        this.operator = operator;
        this.operand = operand;
    }

    public String getOperator() {
        return operator;
    }

    public ExpressionNode getOperand() {
        return operand;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitUnary(this);
    }
}
