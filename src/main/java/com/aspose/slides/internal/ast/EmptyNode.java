/*
 * Holds no data; visitEmpty is called with the node alone.
 */
package com.aspose.slides.internal.ast;

/**
 * An empty statement.
 */
public class EmptyNode extends ExpressionNode {

    @Override
    public void accept(ExpressionVisitor visitor) {
        visitor.visitEmpty(this);
    }
}
