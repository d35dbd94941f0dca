package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * A sorted list keyed by its values' names (the resource registry's font, pattern and state lists).
 */
public class KeyedSortedList<TKey, TValue> extends SortedList<TKey, TValue>
{
}
