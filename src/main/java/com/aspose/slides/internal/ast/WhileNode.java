/*
 * Holds a loop condition and body; testing the condition before each pass and ending the loop are
 * left to visitWhile, as accept visits neither child.
 */
package com.aspose.slides.internal.ast;

/**
 * A while loop.
 */
public class WhileNode extends ExpressionNode {
    private final ExpressionNode condition;
    private final ExpressionNode body;

    public WhileNode(ExpressionNode condition, ExpressionNode body) {
        this.condition = condition;
        this.body = body;
    }

    public ExpressionNode getCondition() {
        return condition;
    }

    public ExpressionNode getBody() {
        return body;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitWhile(this);
    }
}
