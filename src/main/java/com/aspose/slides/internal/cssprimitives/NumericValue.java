package com.aspose.slides.internal.cssprimitives;

import com.aspose.slides.internal.cssvalues.CssValue;
import java.math.BigDecimal;

/**
 * A number with its unit, numbered as the DOM Level 2 CSS primitive types (1 a plain number).
 */
public class NumericValue extends CssValue
{
	public static final int NUMBER = 1;
	private final float value;
	private final int unit;

	public NumericValue(float value, int unit)
	{
		this.value = value;
		this.unit = unit;
	}

	public final int getUnit()
	{
		return unit;
	}

	@Override
	public String toCssString()
	{
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}
}
