package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * A sorted list with string keys in ordinal order.
 */
public class StringKeySortedList<TKey, TValue> extends SortedList<TKey, TValue>
{
}
