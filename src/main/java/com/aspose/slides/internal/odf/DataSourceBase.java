package com.aspose.slides.internal.odf;

/**
 * Base of a series data source (c:val, c:yVal, c:bubbleSize): the one data child it holds tells
 * its kind, its extension list and its reference text.
 */
public abstract class DataSourceBase extends ElementBase
{
	/**
	 * Kind of the data child: 0 for a reference with a cache, 2 for literal data.
	 */
	public abstract int getChildType();

	/**
	 * Extension list of the data child.
	 */
	public abstract ExtensionCollection getExtension();

	/**
	 * Reference text of the data child.
	 */
	public abstract String getValueText();
}
