package com.aspose.slides.internal.cssvalues;

/** A CSS value as a property's parser gives it; toCssString writes it back as CSS text. */
public abstract class CssValue
{
	public abstract String toCssString();

	@Override
	public String toString()
	{
		return toCssString();
	}
}
