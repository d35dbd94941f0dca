package com.aspose.slides.internal.ast;

/**
 * The object a call node is bound to.
 */
public interface DelegateTarget {
}
