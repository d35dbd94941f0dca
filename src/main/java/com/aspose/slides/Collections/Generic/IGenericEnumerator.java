package com.aspose.slides.Collections.Generic;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Generic enumerator: hasNext moves to the next element and next returns the current one; reset
 * goes back before the first element; dispose releases it.
 */
public interface IGenericEnumerator<T> extends Iterator<T>, IDisposable
{
    void reset();
}
