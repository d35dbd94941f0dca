/*
 * A factory whose createFontResource returns a new default FontResource on each call.
 */
package com.aspose.slides.internal.opentype;

public class DefaultPrimaryFactory extends PrimaryFactory
{
	@Override
	public FontResource createFontResource()
	{
		return new FontResource();
	}
}
