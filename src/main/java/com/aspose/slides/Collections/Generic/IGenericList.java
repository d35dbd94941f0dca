/*
 * Collection of T reached by position: read, overwrite, search, insert and remove at an index.
 */
package com.aspose.slides.Collections.Generic;

public interface IGenericList<T> extends IGenericCollection<T>
{
    T get_Item(int index);

    void set_Item(int index, T value);

    int indexOfItem(T item);

    void insertItem(int index, T item);

    void removeAt(int index);
}
