/*
 * Holds a condition and two branches; accept leaves all evaluation to visitIf, which must test
 * getElseBranch for null before visiting it.
 */
package com.aspose.slides.internal.ast;

/**
 * An if statement; the else branch is null when there is none.
 */
public class IfNode extends ExpressionNode {
    /**
     * Stored unchecked, so an expression of any kind can reach visitIf as the condition.
     */
    private final ExpressionNode condition;
    private final ExpressionNode thenBranch;
    private final ExpressionNode elseBranch;

    public IfNode(ExpressionNode condition, ExpressionNode thenBranch, ExpressionNode elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    public ExpressionNode getCondition() {
        return condition;
    }

    public ExpressionNode getThenBranch() {
        return thenBranch;
    }

    public ExpressionNode getElseBranch() {
        return elseBranch;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitIf(this);
    }
}
