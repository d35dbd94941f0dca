package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/// Specifies how the first outline color modifier and the shape fill are combined to produce the geometry's final fill color.
public final class PathFillModeType extends  EnumBase
{
	
	/**
	 * Byte constants. A value is chosen by its number, so changing a number changes which mode it
	 * picks.
	 */
	public static final byte None = 0;
	public static final byte Normal = 1;
	public static final byte Lighten = 2;
	public static final byte LightenLess = 3;
	public static final byte Darken = 4;
	public static final byte DarkenLess = 5;
	
	static
	{
	    // Registration lets EnumBase map each name to its byte value, so names here must match the
	    // constants.
	    EnumBase.register(new Descriptor(PathFillModeType.class, Byte.class) { { 
			addConstant("None", (long)None);
			addConstant("Normal", (long)Normal);
			addConstant("Lighten", (long)Lighten);
			addConstant("LightenLess", (long)LightenLess);
			addConstant("Darken", (long)Darken);
			addConstant("DarkenLess", (long)DarkenLess);}});
	}
	
	private PathFillModeType()  {}
}
