/*
 * Holds one effect, the shape it belongs to, an order value, an enabled flag and a list of
 * effects, with plain getters and setters and no checks. getEffects returns the stored list
 * itself, so callers add to it in place.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class ShapeEffectHolder extends ChartLayoutBase
{
	private List<IEffect> effects = new List<IEffect>();

	public final List<IEffect> getEffects()
	{
		return effects;
	}

	/**
	 * Integer.MIN_VALUE until setEffectOrder is called.
	 */
	private int effectOrder = Integer.MIN_VALUE;

	public final void setEffectOrder(int value)
	{
		effectOrder = value;
	}

	private IEffect effect;

	public final void setEffect(IEffect value)
	{
		effect = value;
	}

	private IShape shape;

	public final void setShape(IShape value)
	{
		shape = value;
	}

	private boolean enabled;

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	ShapeEffectHolder()
	{
	}

	public final int getEffectOrder()
	{
		return effectOrder;
	}

	public final IEffect getEffect()
	{
		return effect;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final IShape getShape()
	{
		return shape;
	}
}
