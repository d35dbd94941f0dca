/*
 * Pairs a declared target with an optional initializer; since the node leaves the no-initializer
 * case to the visitor, visitDeclaration must test getInitializer for null before visiting it.
 */
package com.aspose.slides.internal.ast;

/**
 * A variable declaration; the initializer is null when there is none.
 */
public class DeclarationNode extends ExpressionNode {
    private final ExpressionNode target;
    private final ExpressionNode initializer;

    public DeclarationNode(ExpressionNode target, ExpressionNode initializer) {
        this.target = target;
        this.initializer = initializer;
    }

    public ExpressionNode getTarget() {
        return target;
    }

    public ExpressionNode getInitializer() {
        return initializer;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitDeclaration(this);
    }
}
