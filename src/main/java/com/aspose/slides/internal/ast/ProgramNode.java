/*
 * Roots a parsed program and holds its top-level statement list by reference, in order;
 * visitProgram must walk the statements, since accept does not visit them.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * A parsed program: its statements in order.
 */
public class ProgramNode extends ExpressionNode {
    private final List<ExpressionNode> statements;

    public ProgramNode(List<ExpressionNode> statements) {
        this.statements = statements;
    }

    public List<ExpressionNode> getStatements() {
        return statements;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitProgram(this);
    }
}
