package com.aspose.slides.Collections;

/**
 * Enumerator over dictionary entries: the current entry, its key and its value.
 */
public interface IDictionaryEnumerator extends IEnumerator
{
    DictionaryEntry getEntry();

    Object getKey();

    Object getValue();
}
