package com.aspose.slides.internal.ast;

/**
 * An operand held in a local slot of the generated code.
 */
public interface LocalOperand extends Operand {
}
