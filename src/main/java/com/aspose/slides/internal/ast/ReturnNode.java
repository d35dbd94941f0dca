package com.aspose.slides.internal.ast;

/**
 * A return statement; the value is null when none is returned.
 */
public class ReturnNode extends ExpressionNode {
    private final ExpressionNode value;

    public ReturnNode(ExpressionNode value) {
        this.value = value;
    }

    public ExpressionNode getValue() {
        return value;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitReturn(this);
    }
}
