/*
 * Instances are made only through create; toCssString returns the name unchanged, so "Bold" stays
 * "Bold" and is not lower-cased.
 */
package com.aspose.slides.internal.cssprimitives;

import com.aspose.slides.internal.cssvalues.CssValue;

/** An identifier (keyword or name), kept as written. */
public class IdentifierValue extends CssValue
{
	private final String name;

	private IdentifierValue(String name)
	{
		this.name = name;
	}

	public static IdentifierValue create(String name)
	{
		return new IdentifierValue(name);
	}

	@Override
	public String toCssString()
	{
		return name;
	}
}
