package com.aspose.slides.internal.emfplusobjects;

/**
 * An EMF+ rectangle in a record body, 16-bit integers when compressed, floats otherwise; the
 * same value as geometry.RectData under the name these records use.
 */
public class RectData extends com.aspose.slides.internal.geometry.RectData
{
	public RectData(float x, float y, float width, float height, boolean compressed)
	{
		super(x, y, width, height, compressed);
	}
}
