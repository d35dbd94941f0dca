/*
 * Countable collection contract: size, copying into an array from an index, and synchronization
 * support.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.ms.System.ArrayBase;

public interface ICollection extends IEnumerable
{
    int size();

    void copyTo(ArrayBase array, int arrayIndex);

    Object getSyncRoot();

    boolean isSynchronized();
}
