package com.aspose.slides.ms.System;

/**
 * Delegate that tells whether an item matches.
 */
public abstract class Predicate<T> extends Delegate
{
    public abstract boolean invoke(T obj);
}
