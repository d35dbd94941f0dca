/*
 * Reads the four border widths and the fill and line brushes out of a PropertyMap once, at
 * construction, into public fields that later changes to the map do not update.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.values.LengthValue;

public class BorderSettings
{
	public LengthValue bottomBorder;
	public LengthValue leftBorder;
	public LengthValue topBorder;
	public LengthValue rightBorder;
	public BrushValue fillColor;
	public BrushValue lineColor;
	
	public BorderSettings(PropertyMap properties) {
		bottomBorder = properties.get(0x97).toUnitValue();
		leftBorder = properties.get(0x94).toUnitValue();
		topBorder = properties.get(0x95).toUnitValue();
		rightBorder = properties.get(0x96).toUnitValue();
		fillColor = properties.get(0xE1).toBrush();
		lineColor = properties.get(0xE0).toBrush();
	}
}
