/*
 * A restored region's float size and auto-adjust flag, both writable.
 */
package com.aspose.slides;

public interface INormalViewRestoredProperties
{
	float getDimensionSize();
	void setDimensionSize(float value);
	boolean getAutoAdjust();
	void setAutoAdjust(boolean value);
}
