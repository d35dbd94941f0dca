/*
 * Holds a shape's effective bevel values as overridable width, height and type, plus an enabled
 * flag. The defaults are width 6.0, height 6.0 and type 2. setFrom loads values from a ShapeBevel,
 * copyFrom and assign copy stored values from another data object, and isEqualTo and matches
 * compare those stored values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;

public class ShapeBevelData extends EffectDataHolder implements IShapeBevelEffectiveData
{
	/**
	 * These initializers are replaced by resetDefaults2 in the constructor.
	 */
	OverridableValue<Double> widthValue = new OverridableValue<Double>();

	OverridableValue<Double> heightValue = new OverridableValue<Double>();

	OverridableValue<Integer> bevelTypeValue = new OverridableValue<Integer>();

	boolean enabled;

	ShapeBevelData(boolean enabled)
	{
		resetDefaults2();
		this.enabled = enabled;
	}

	/**
	 * Each value is built with a NaN or -1 argument and then set to its default, so a fresh object
	 * reads 6.0, 6.0 and 2.
	 */
	private void resetDefaults2()
	{
		widthValue = new OverridableValue<Double>(Double.valueOf(Double.NaN));
		widthValue.set(Double.valueOf(6.0));
		heightValue = new OverridableValue<Double>(Double.valueOf(Double.NaN));
		heightValue.set(Double.valueOf(6.0));
		bevelTypeValue = new OverridableValue<Integer>(Integer.valueOf(-1));
		bevelTypeValue.set(2);
	}

	@Override
	void reset2()
	{
		// Restores the defaults on the existing value objects; enabled is left unchanged.
		widthValue.set(6.0);
		heightValue.set(6.0);
		bevelTypeValue.set(2);
	}

	@Override
	void setFrom(Object obj)
	{
		setFrom((ShapeBevel)obj);
	}

	@Override
	void onSlideSet(IBaseSlide slide)
	{
	}

	@Override
	void onSlideUpdate(IBaseSlide slide, SlideContext context)
	{
	}

	void setFrom(ShapeBevel bevel)
	{
		super.setFrom(bevel);
		// A source bevel type of -1 leaves all values and enabled as they were.
		if (bevel.getBevelType() != -1)
		{
			widthValue.assignFrom(bevel, bevel.getWidth());
			heightValue.assignFrom(bevel, bevel.getHeight());
			bevelTypeValue.assignFrom(bevel, bevel.getBevelType());
			enabled = bevel.isEnabled();
		}
	}

	void copyFrom(ShapeBevelData bevel)
	{
		// Copies stored values rather than getValue results.
		widthValue.copyFrom(bevel.widthValue.getStoredValue());
		heightValue.copyFrom(bevel.heightValue.getStoredValue());
		bevelTypeValue.copyFrom(bevel.bevelTypeValue.getStoredValue());
		enabled = bevel.enabled;
	}

	@Override
	boolean matches(EffectDataHolder effect)
	{
		// A non-ShapeBevelData argument throws ClassCastException.
		return isEqualTo((ShapeBevelData)effect);
	}

	@Override
	public final int getBevelType()
	{
		return bevelTypeValue.getValue();
	}

	@Override
	public final double getHeight()
	{
		return heightValue.getValue();
	}

	@Override
	public final double getWidth()
	{
		return widthValue.getValue();
	}

	@Override
	void assign(EffectDataHolder effect)
	{
		copyFrom((ShapeBevelData)effect);
	}

	boolean isEqualTo(ShapeBevelData other)
	{
		if (other == null)
		{
			return false;
		}
		// Width and height are compared by stored value and the type through
		// OverridableValue.equalsValues; enabled is not compared, and null is never equal.
		return ExceptionHandler.objectsEqual(widthValue.getStoredValue(), other.widthValue.getStoredValue()) && ExceptionHandler.objectsEqual(heightValue.getStoredValue(), other.heightValue.getStoredValue()) && OverridableValue.equalsValues(bevelTypeValue, other.bevelTypeValue);
	}
}
