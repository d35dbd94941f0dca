/*
 * Names the called function by string and keeps the argument list by reference in the order given;
 * resolving the name and evaluating the arguments are left to visitCall, which receives the whole
 * node.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * A call of a function by name with its arguments.
 */
public class CallNode extends ExpressionNode {
    private final String name;
    private final List<ExpressionNode> arguments;

    public CallNode(String name, List<ExpressionNode> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public List<ExpressionNode> getArguments() {
        return arguments;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitCall(this);
    }
}
