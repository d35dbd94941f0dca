package com.aspose.slides.ms.System;

/**
 * Delegate that turns one item into another.
 */
public abstract class Converter<TInput, TOutput> extends Delegate
{
    public abstract TOutput convert(TInput input);
}
