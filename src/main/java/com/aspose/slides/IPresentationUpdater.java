package com.aspose.slides;

/**
 * Refreshes state, or applies updates to a presentation for given shape indexes.
 */
public interface IPresentationUpdater
{
	void refresh();

	void apply(IPresentation presentation, int[] shapeIndexes);
}
