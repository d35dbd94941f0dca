package com.aspose.slides.internal.cssutil;

import java.util.HashMap;

/** A property's keywords by their text; the lookup is exact, so callers lower-case first. */
public class KeywordMap<T>
{
	private final HashMap<String, T> map = new HashMap<String, T>();

	public final void add(String keyword, T value)
	{
		map.put(keyword, value);
	}

	/** Returns null for a text that is no keyword. */
	public final T get(String keyword)
	{
		return map.get(keyword);
	}
}
