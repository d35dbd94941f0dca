package com.aspose.slides.internal.units;

/**
 * A compound (space) value, read through MeasureValue.toBrush.
 */
public abstract class BrushValue extends MeasureValue
{
	@Override
	public BrushValue toBrush() {
		return this;
	}
}
