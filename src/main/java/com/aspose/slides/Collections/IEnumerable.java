/*
 * Narrows Iterable so that iteration yields the resettable IEnumerator type.
 */
package com.aspose.slides.Collections;

public interface IEnumerable extends Iterable
{
    IEnumerator iterator();
}
