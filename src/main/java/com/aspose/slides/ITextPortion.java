/*
 * Node in a tree of text runs. It exposes style, level, text, start index, length, its ITextBlock
 * container and its children, plus mutators for adding children, inserting before, normalizing and
 * clearing the cache.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface ITextPortion
{
	TextStyle getStyle();

	byte getLevel();

	String getText();

	IGenericEnumerable<ITextPortion> getChildren();

	String getTextAt(int startingAt);

	String getTextWithFlag(int at, boolean raw);

	int getStartIndex();

	int getLength();

	ITextBlock getContainer();

	void clearCache();

	void addChild(ITextPortion p);

	Object getTag();

	Boolean isVisible();

	Double getScale();

	void normalize();

	void insertBefore(ITextPortion portion);
}
