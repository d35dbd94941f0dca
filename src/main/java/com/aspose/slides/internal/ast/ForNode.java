/*
 * Holds the four parts of a for loop as separate nodes; the order they run in, how often the
 * condition and step are evaluated, and any break or continue inside the body are all handled by
 * visitFor, not here.
 */
package com.aspose.slides.internal.ast;

/**
 * A for loop: init, condition, step and body.
 */
public class ForNode extends ExpressionNode {
    private final ExpressionNode init;
    private final ExpressionNode condition;
    private final ExpressionNode step;
    private final ExpressionNode body;

    public ForNode(ExpressionNode init, ExpressionNode condition, ExpressionNode step, ExpressionNode body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    public ExpressionNode getInit() {
        return init;
    }

    public ExpressionNode getCondition() {
        return condition;
    }

    public ExpressionNode getStep() {
        return step;
    }

    public ExpressionNode getBody() {
        return body;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitFor(this);
    }
}
