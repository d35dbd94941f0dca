/*
 * Names the EMF+ unit codes 0 to 6 as int constants and registers each name with its value through
 * EnumBase when the class loads.
 */
package com.aspose.slides.internal.enums;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The unit of a measure in an EMF+ record (EMF+ UnitType).
 */
public final class GraphicsUnit extends EnumBase
{
	public static final int World = 0;
	public static final int Display = 1;
	public static final int Pixel = 2;
	public static final int Point = 3;
	public static final int Inch = 4;
	public static final int Document = 5;
	public static final int Millimeter = 6;

	private GraphicsUnit()
	{
	}

	static
	{
		// A new constant also needs its own addConstant line here, or it stays unregistered.
		register(new EnumBase.EnumInfo(GraphicsUnit.class, Integer.class)
		{
			{
				addConstant("World", World);
				addConstant("Display", Display);
				addConstant("Pixel", Pixel);
				addConstant("Point", Point);
				addConstant("Inch", Inch);
				addConstant("Document", Document);
				addConstant("Millimeter", Millimeter);
			}
		});
	}
}
