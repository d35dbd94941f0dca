/*
 * Normal-view settings: outline icons, splitter snapping, two integer bar states and single-view
 * preference are read-write, and the restored left and top regions are returned as their own
 * objects.
 */
package com.aspose.slides;

public interface INormalViewProperties
{
	boolean getShowOutlineIcons();
	void setShowOutlineIcons(boolean value);
	boolean getSnapVerticalSplitter();
	void setSnapVerticalSplitter(boolean value);
	int getVerticalBarState();
	void setVerticalBarState(int value);
	int getHorizontalBarState();
	void setHorizontalBarState(int value);
	boolean getPreferSingleView();
	void setPreferSingleView(boolean value);
	INormalViewRestoredProperties getRestoredLeft();
	INormalViewRestoredProperties getRestoredTop();
}
