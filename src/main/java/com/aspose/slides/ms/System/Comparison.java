package com.aspose.slides.ms.System;

import java.util.Comparator;

/**
 * Delegate that orders two items: negative, zero or positive.
 */
public abstract class Comparison<T> extends Delegate implements Comparator<T>
{
    public abstract int compare(T x, T y);
}
