/*
 * Sized, enumerable collection of T with add, remove, clear, membership test and copy into an
 * array; a collection can report itself read-only.
 */
package com.aspose.slides.Collections.Generic;

public interface IGenericCollection<T> extends IGenericEnumerable<T>
{
    int size();

    boolean isReadOnly();

    void addItem(T item);

    void clear();

    boolean containsItem(T item);

    void copyToTArray(T[] array, int arrayIndex);

    boolean removeItem(T item);
}
