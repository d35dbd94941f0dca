/*
 * Pairs an integer index with a StringSlice, with package-visible fields.
 */
package com.aspose.slides.internal.markup;

public class IndexedText
{
	int index;
	StringSlice text;

	public IndexedText(int index, StringSlice text)
	{
		this.index = index;
		this.text = text;
	}
}
