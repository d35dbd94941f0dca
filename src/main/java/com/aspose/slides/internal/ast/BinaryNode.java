/*
 * Stores the operator as plain text next to its two operand nodes; the text is not checked here,
 * so whatever operator string the builder passes in reaches visitBinary unchanged.
 */
package com.aspose.slides.internal.ast;

/**
 * A binary operator applied to its left and right operands.
 */
public class BinaryNode extends ExpressionNode {
    private final String operator;
    private final ExpressionNode left;
    private final ExpressionNode right;

    public BinaryNode(String operator, ExpressionNode left, ExpressionNode right) {
        this.operator = operator;
        this.left = left;
        this.right = right;
    }

    public String getOperator() {
        return operator;
    }

    public ExpressionNode getLeft() {
        return left;
    }

    public ExpressionNode getRight() {
        return right;
    }

    /**
     * Neither operand is visited here.
     */
    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitBinary(this);
    }
}
