/*
 * Immutable name and value of one CSS declaration; CssParser may produce an empty name.
 */
package com.aspose.slides;

public class NameValuePair
{
	public NameValuePair(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	private final String name;

	public final String getName()
	{
		return name;
	}

	private final String value;

	public final String getValue()
	{
		return value;
	}
}
