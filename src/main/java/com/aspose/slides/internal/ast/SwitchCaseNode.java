package com.aspose.slides.internal.ast;

/**
 * One case of a switch: its label and its body.
 */
public class SwitchCaseNode {
    private final ExpressionNode label;
    private final ExpressionNode body;

    public SwitchCaseNode(ExpressionNode label, ExpressionNode body) {
        this.label = label;
        this.body = body;
    }

    public ExpressionNode getLabel() {
        return label;
    }

    public ExpressionNode getBody() {
        return body;
    }
}
