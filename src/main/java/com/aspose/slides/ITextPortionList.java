/*
 * Enumerable sequence of ITextPortion with a count, character offsets, indent and length, and
 * lookup by index or position. It has end-of-text and read-only flags, returns ITextPortionList
 * from sliceFrom and truncateTo, and reports its parent block and style resolver.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface ITextPortionList extends IGenericEnumerable<ITextPortion>
{
	public int getCount();
	public int getEndOffset();
	public int getIndent();
	public int getLengthInChars();
	public int getStartOffset();

	public ITextPortion getPortion(int portion);
	public ITextPortion getPortionAt(int startingAt, int length);

	public boolean isEndOfText();
	public boolean isReadOnly();

	public ITextPortionList sliceFrom(int start);

	public ITextPortionList truncateTo(int start);

	public ITextBlock getParent();
	public ITextStyleResolver getFormat();
}
