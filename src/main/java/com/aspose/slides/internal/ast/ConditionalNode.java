/*
 * Holds the three parts of a conditional in fixed roles; accept passes the whole node without
 * touching condition, whenTrue or whenFalse, so which branch gets evaluated, and whether both do,
 * is decided entirely by visitConditional.
 */
package com.aspose.slides.internal.ast;

/**
 * A conditional expression: whenTrue or whenFalse by the condition.
 */
public class ConditionalNode extends ExpressionNode {
    private final ExpressionNode condition;
    private final ExpressionNode whenTrue;
    private final ExpressionNode whenFalse;

    public ConditionalNode(ExpressionNode condition, ExpressionNode whenTrue, ExpressionNode whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    public ExpressionNode getCondition() {
        return condition;
    }

    public ExpressionNode getWhenTrue() {
        return whenTrue;
    }

    public ExpressionNode getWhenFalse() {
        return whenFalse;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitConditional(this);
    }
}
