/*
 * Keeps only a body node; this class holds no parameter list, and visitLambda receives just the
 * body through getBody.
 */
package com.aspose.slides.internal.ast;

/**
 * A function literal.
 */
public class LambdaNode extends ExpressionNode {
    private final ExpressionNode body;

    public LambdaNode(ExpressionNode body) {
        this.body = body;
    }

    public ExpressionNode getBody() {
        return body;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitLambda(this);
    }
}
