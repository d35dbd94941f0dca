package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * A name-keyed style map starting with the entries of the given dictionary.
 */
public class StyleMap<TKey, TValue> extends Dictionary<TKey, TValue>
{
	public StyleMap(IGenericDictionary<TKey, TValue> entries)
	{
		super(entries);
	}
}
