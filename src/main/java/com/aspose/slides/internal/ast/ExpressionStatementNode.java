/*
 * Wraps one expression so it can stand in a statement list; the wrapper adds no data, and
 * visitExpressionStatement reaches the expression through getExpression.
 */
package com.aspose.slides.internal.ast;

/**
 * An expression used as a statement.
 */
public class ExpressionStatementNode extends ExpressionNode {
    private final ExpressionNode expression;

    public ExpressionStatementNode(ExpressionNode expression) {
        this.expression = expression;
    }

    public ExpressionNode getExpression() {
        return expression;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitExpressionStatement(this);
    }
}
