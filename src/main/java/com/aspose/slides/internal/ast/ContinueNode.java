/*
 * Carries no label or data; visitContinue gets only the node itself.
 */
package com.aspose.slides.internal.ast;

/**
 * A continue statement.
 */
public class ContinueNode extends ExpressionNode {

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitContinue(this);
    }
}
