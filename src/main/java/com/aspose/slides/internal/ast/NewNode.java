/*
 * Keeps the constructor expression and the argument list as given, the list by reference and in
 * order; unlike CallNode the callee is an expression node, not a name, and visitNew decides how
 * both are evaluated.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * An object creation: the constructor and its arguments.
 */
public class NewNode extends ExpressionNode {
    private final ExpressionNode constructor;
    private final List<ExpressionNode> arguments;

    public NewNode(ExpressionNode constructor, List<ExpressionNode> arguments) {
        this.constructor = constructor;
        this.arguments = arguments;
    }

    public ExpressionNode getConstructor() {
        return constructor;
    }

    public List<ExpressionNode> getArguments() {
        return arguments;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitNew(this);
    }
}
