package com.aspose.slides.internal.ast;

/**
 * A node that takes an ExpressionVisitor (every ExpressionNode; the member values of ObjectInitNode).
 */
public interface GeometryContainer {
    void accept(ExpressionVisitor visitor);
}
