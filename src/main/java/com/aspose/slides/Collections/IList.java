/*
 * Index-addressed collection contract: elements are read, written, inserted and removed by
 * position or by value, and implementations report whether they are read-only or fixed-size.
 */
package com.aspose.slides.Collections;

public interface IList extends ICollection
{
    Object get_Item(int index);

    void set_Item(int index, Object value);

    /**
     * Adds value and returns its index.
     */
    int addItem(Object value);

    void clear();

    boolean contains(Object value);

    int indexOf(Object value);

    void insertItem(int index, Object value);

    void removeItem(Object value);

    void removeAt(int index);

    boolean isReadOnly();

    boolean isFixedSize();
}
