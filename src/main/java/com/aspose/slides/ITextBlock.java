/*
 * Text container that returns its IStateHolder, its name, and ITextPortion items by position or
 * range. getPortionsByFormat takes an ITextStyleResolver and returns an ITextPortionList.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;

public interface ITextBlock
{
	public IStateHolder getState();

	public ITextPortionList getPortionsByFormat(ITextStyleResolver style);

	public ITextPortion getPortionAt(int start, int lineNumber);

	public ITextPortion findPortion(int start, int end);
	public IGenericList<ITextPortion> getPortionsInRange(int start, int length, int minStart, int maxStart);

	public String getBlockName();
}
