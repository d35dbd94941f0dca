package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Stack;

/**
 * A scanner that keeps the numbers its child scanners read; an encrypted section takes its length from the top one.
 */
public interface TokenListener
{
	Stack<Double> getOperandStack();
}
