/*
 * Abstract base requiring Clone, which returns a T, and CloneTo, which takes one.
 */
package com.aspose.slides.ms.System;

public abstract class ValueCloneable<T> {
    public abstract T Clone();

    public abstract void CloneTo(T obj);
}
