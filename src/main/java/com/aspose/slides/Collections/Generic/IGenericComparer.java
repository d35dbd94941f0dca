/*
 * Comparer of T values: a java.util.Comparator under the library's own type name.
 */
package com.aspose.slides.Collections.Generic;

import java.util.Comparator;

public interface IGenericComparer<T> extends Comparator<T>
{
}
