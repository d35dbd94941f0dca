/*
 * Holds the switched expression, a list of SwitchCaseNode entries and an optional default body;
 * SwitchCaseNode has no accept, so visitSwitch reads each case's label and body through its
 * getters.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * A switch statement: its expression, its cases (may be null) and the default case (may be null).
 */
public class SwitchNode extends ExpressionNode {
    private final ExpressionNode expression;
    private final List<SwitchCaseNode> cases;
    private final ExpressionNode defaultCase;

    public SwitchNode(ExpressionNode expression, List<SwitchCaseNode> cases, ExpressionNode defaultCase) {
        this.expression = expression;
        this.cases = cases;
        this.defaultCase = defaultCase;
    }

    public ExpressionNode getExpression() {
        return expression;
    }

    /**
     * May return null, so check before iterating.
     */
    public List<SwitchCaseNode> getCases() {
        return cases;
    }

    public ExpressionNode getDefaultCase() {
        return defaultCase;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitSwitch(this);
    }
}
