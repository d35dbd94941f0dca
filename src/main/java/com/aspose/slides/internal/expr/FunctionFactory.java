package com.aspose.slides.internal.expr;

import com.aspose.slides.internal.ast.LayoutEngineBase;
import com.aspose.slides.internal.ast.Operand;

/**
 * Resolves a function by name in a context and gives the operand of its call on args.
 */
public interface FunctionFactory {
    Operand createCall(String name, LayoutEngineBase context, Operand[] args);
}
