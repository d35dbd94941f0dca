/*
 * Keeps its statement list by reference, in the order given; nothing here rejects an empty or null
 * list, and visitBlock must walk the statements itself.
 */
package com.aspose.slides.internal.ast;

import com.aspose.slides.Collections.Generic.List;

/**
 * A block of statements.
 */
public class BlockNode extends ExpressionNode {
    private final List<ExpressionNode> statements;

    public BlockNode(List<ExpressionNode> statements) {
        this.statements = statements;
    }

    public List<ExpressionNode> getStatements() {
        return statements;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitBlock(this);
    }
}
