package com.aspose.slides.internal.ast;

/**
 * A value the generated code works on (the code generator's operand).
 */
public interface Operand {
}
