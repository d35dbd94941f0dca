package com.aspose.slides.internal.ast;

/**
 * The code generator the nodes emit into; push leaves an operand on its evaluation stack.
 */
public interface IlGenerator {
    void push(Operand operand);
}
