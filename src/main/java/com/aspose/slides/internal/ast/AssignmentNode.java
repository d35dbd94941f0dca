/*
 * Pairs an assignment target with the expression stored into it; both are kept as given, and
 * nothing here checks them for null or checks that the target can be assigned.
 */
package com.aspose.slides.internal.ast;

/**
 * An assignment: the value stored into the target.
 */
public class AssignmentNode extends ExpressionNode {
    private final ExpressionNode target;
    private final ExpressionNode value;

    public AssignmentNode(ExpressionNode target, ExpressionNode value) {
        this.target = target;
        this.value = value;
    }

    public ExpressionNode getTarget() {
        return target;
    }

    public ExpressionNode getValue() {
        return value;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitAssignment(this);
    }
}
