package com.aspose.slides.Collections.Generic;

/**
 * A sequence that hands out generic enumerators; usable in for-each loops.
 */
public interface IGenericEnumerable<T> extends Iterable<T>
{
    IGenericEnumerator<T> iterator();
}
