package com.aspose.slides.Collections;

import java.util.Iterator;

/**
 * Enumerator: hasNext moves on, next returns the current element, reset goes back before the
 * first. Used raw for untyped elements.
 */
public interface IEnumerator<T> extends Iterator<T>
{
    void reset();
}
