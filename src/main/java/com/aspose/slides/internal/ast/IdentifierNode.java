/*
 * Holds a bare name as a string; looking it up in any scope is left to visitIdentifier.
 */
package com.aspose.slides.internal.ast;

/**
 * A name standing alone.
 */
public class IdentifierNode extends ExpressionNode {
    private final String name;

    public IdentifierNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitIdentifier(this);
    }
}
