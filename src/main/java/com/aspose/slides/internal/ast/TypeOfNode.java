/*
 * Holds one operand; working out its type is left to visitTypeOf, as accept passes the node
 * without visiting the operand.
 */
package com.aspose.slides.internal.ast;

/**
 * The type of its operand.
 */
public class TypeOfNode extends ExpressionNode {
    private final ExpressionNode operand;

    public TypeOfNode(ExpressionNode operand) {
        this.operand = operand;
    }

    public ExpressionNode getOperand() {
        return operand;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitTypeOf(this);
    }
}
