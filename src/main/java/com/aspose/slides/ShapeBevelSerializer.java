/*
 * Moves bevel width, height and type between an IShapeBevel and a preset-geometry element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PresetGeometry2;

public class ShapeBevelSerializer
{
	public static void write(IShapeBevel bevel, PresetGeometry2.PresetGeometryFactory factory)
	{
		// Type -1 means there is no bevel, so no element is created.
		if (bevel.getBevelType() == -1)
		{
			return;
		}
		PresetGeometry2 obj = factory.create();
		obj.setWidth(bevel.getWidth());
		obj.setHeight(bevel.getHeight());
		obj.setPreset(bevel.getBevelType());
	}

	public static void read(IShapeBevel bevel, PresetGeometry2 presetGeometryData)
	{
		// With no element, the bevel keeps its current values.
		if (presetGeometryData != null)
		{
			bevel.setWidth(presetGeometryData.getWidth());
			bevel.setHeight(presetGeometryData.getHeight());
			bevel.setBevelType(presetGeometryData.getPreset());
		}
	}
}
