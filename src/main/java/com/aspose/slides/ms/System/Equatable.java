package com.aspose.slides.ms.System;

/**
 * Marks a value type whose equals compares values with another T (ValueEqualityHelper).
 */
public interface Equatable<T> {
}
