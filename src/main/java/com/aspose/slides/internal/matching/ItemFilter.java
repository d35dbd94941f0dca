package com.aspose.slides.internal.matching;

/**
 * A test on items: accept is true for an item the filter lets through.
 */
public abstract class ItemFilter<T> {
    public abstract boolean accept(T item);
}
