package com.aspose.slides;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.imaging.ColorDefaults;
import com.aspose.slides.internal.runtime.ValueStruct;

public class ColorModifier extends ValueStruct
{
	/**
	 * Brightness above 0.4 maps type 7 to 3 and type 8 to 4. Otherwise 7 maps to 5 and 8 maps to
	 * 6.
	 */
	private static int resolveModifierIndex(Color color, int modifierType)
	{
		if (color.getBrightness() > 0.4f)
		{
			if (modifierType == 7)
			{
				return 3;
			}
			else
			{
				return 4;
			}
		}
		else
		{
			if (modifierType == 7)
			{
				return 5;
			}
			else
			{
				return 6;
			}
		}

	}
	/**
	 * Types 7 and 8 are first turned into 3–6 by the color's brightness. Only type 2 returns the
	 * argument itself.
	 */
	public static Color applyColorTransform(int modifierType,Color
		color)
	{
		if (modifierType == 7 || modifierType == 8)
			modifierType = resolveModifierIndex(color.copy(), modifierType);
		float value = 0.0f;
		switch (modifierType)
		{
			case 0:
				return Color.getDefault().copy();
			case 1:
				return ColorDefaults.getFallback();
			case 2:
				return color;
			case 3:
				// Types 3 and 5 use a magnitude of 0.3, and types 4 and 6 use 0.5. Types 3 and 4
				// are negative. For example, a bright color with type 7 becomes type 3 and is
				// adjusted by -0.3.
				value = -0.3f;
				break;
			case 4:
				value = -0.5f;
				break;
			case 5:
				value = 0.3f;
				break;
			case 6:
				value = 0.5f;
				break;
			case 9:
				return getContrastColor(color.copy());
			// Any other type is adjusted by 0.
			default:
				break;
		}
		return ColorBrightness.adjustBrightness(color.copy(), value);
	}
	private static Color getContrastColor(Color
		baseColor)
	{
		// Uses the same 0.4 brightness threshold as resolveModifierIndex.
		if (baseColor.getBrightness() > 0.4f)
			return Color.getBlack().copy();
		else
			return Color.getWhite().copy();
	}


    /**
     Compares two modifiers.
     @param other A modifier.
     @return true if modifiers are equal; otherwise, false.
    */
	private boolean isEqual(ColorModifier other)
	{
		// The type has no fields, so any two modifiers compare equal.
		return true;
	}

    /**
      Creates a clone of the original modifier.
      
    */
	@Override
	public Object Clone()
	{
		return copy();
	}

    /**
      Creates a clone of the original modifier into variable.
      
    */
	@Override
	public void CloneTo(Object dst)
	{
		copyTo((ColorModifier)dst);
	}

    /**
      Creates a clone of the original modifier.
      
    */
	@Override
	public Object clone()
	{
		return copy();
	}

    /**
      Creates a clone of the original modifier.
      
    */
	public ColorModifier copy()
	{
		ColorModifier dst = new ColorModifier();
		copyTo(dst);
		return dst;
	}

    /**
      Creates a clone of the original modifier into variable.
      
    */
	public void copyTo(ColorModifier dst)
	{
	}


	@Override
	public boolean equals(Object other)
	{
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, other)) return false;
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, other)) return true;

		// An object that is not a ColorModifier is never equal to this one.
		ColorModifier modifier = ( other instanceof ColorModifier ? (ColorModifier)other : (ColorModifier)null);
        return modifier == null ? false : isEqual(modifier);
	}
}
