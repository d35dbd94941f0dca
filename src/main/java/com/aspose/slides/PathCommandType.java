/*
 * Defines the byte codes for geometry path commands and registers them by name with the enum
 * support, so values can be converted to and from names.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

public final class PathCommandType extends  EnumBase
{
	/// Close path command.
	public static final byte Close = 0;
	/// Move command.
	public static final byte MoveTo = 1;
	/// Line command.
	public static final byte LineTo = 2;
	/// Arc command.
	public static final byte ArcTo = 3;
	/// Quad bezier command.
	public static final byte QuadBezierTo = 4;
	/// Cubic bezier command.
	public static final byte CubicBezierTo = 5;
	
	static
	{
	    // Registers each constant with its name at class load.
	    EnumBase.register(new Descriptor(PathCommandType.class, Byte.class) { { 
			addConstant("Close", (long)Close);
			addConstant("MoveTo", (long)MoveTo);
			addConstant("LineTo", (long)LineTo);
			addConstant("ArcTo", (long)ArcTo);
			addConstant("QuadBezierTo", (long)QuadBezierTo);
			addConstant("CubicBezierTo", (long)CubicBezierTo);}});
	}
	
	private PathCommandType()  {}
}
