package com.aspose.slides.internal.ast;

/**
 * The context a call is emitted in; FunctionFactory resolves functions against it.
 */
public interface LayoutEngineBase {
}
