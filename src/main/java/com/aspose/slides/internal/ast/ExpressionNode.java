package com.aspose.slides.internal.ast;

/**
 * Base of the expression and statement nodes.
 */
public abstract class ExpressionNode implements GeometryContainer {
}
