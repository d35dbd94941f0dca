package com.aspose.slides.Collections;

import java.util.Iterator;

/**
 * Non-generic enumerator: hasNext moves on, next returns the current element, reset goes back
 * before the first.
 */
public interface IEnumerator extends Iterator
{
    void reset();
}
