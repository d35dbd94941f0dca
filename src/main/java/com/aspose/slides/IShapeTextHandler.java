package com.aspose.slides;

/**
 * Callbacks for applying portion text and for shape addition and removal.
 */
public interface IShapeTextHandler
{
	void applyPortionText(Portion portion, TextFrame textFrame);

	void onShapeAdded(Shape shape);

	void onShapeRemoved(Shape shape);
}
