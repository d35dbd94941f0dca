/*
 * Wraps a plain number as a measure, storing whole values as Integer or Long and all others as
 * Double, with conversions to double, int, pixel lengths and an empty color. Its two nested
 * converters turn incoming measures into numbers: tagged values become AutoValue wrappers, inputs
 * with a null payload fall back to the base default, and the rest become doubles or positive
 * rounded ints.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.style.StyleContext;
import com.aspose.slides.internal.util.ObjectUtil;
import com.aspose.slides.internal.values.LengthValue;
import com.aspose.slides.internal.values.NumericValue;
import com.aspose.slides.internal.values.ValueContext;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;

public class NumberValue extends MeasureValue implements NumericValue
{
	private static ValueCache cache = new ValueCache();
	private Object value;
	
	/**
	 * Example: 3.0 becomes Integer 3 and 2.5 stays Double 2.5, while whole numbers at or above
	 * Integer.MAX_VALUE, such as 3e9, become Long. Because 3.0 and 3 both end up as Integer 3,
	 * fromDouble(3.0) equals fromInt(3).
	 */
	private NumberValue(double number) {
		// whole numbers are kept as Integer or Long, all others as Double
		value = MathUtil.floor(number) == number
			? (number < Integer.MAX_VALUE)
				? (Number) Integer.valueOf(com.aspose.slides.internal.runtime.TypeHelper.castToInt(Double.valueOf(number), 14))
				: Long.valueOf(com.aspose.slides.internal.runtime.TypeHelper.castToLong(Double.valueOf(number), 14))
			: number;
	}

	private NumberValue(int number) {
		value = number;
	}
	
	public static NumberValue fromDouble(double number) {
		return (NumberValue)cache.intern(new NumberValue(number));
	}
	
	public static NumberValue fromInt(int number) {
		return (NumberValue)cache.intern(new NumberValue(number));
	}

	@Override
	public Object getValue() {
		return value;
	}
	
	@Override
	public LengthValue toUnitValue() {
		// The number is taken as pixels at scale 1, which gives 1000 millipoints per unit; 2
		// becomes 2000mpt.
		return UnitValue.fromUnit(toDouble(), "px");
	}
	
	@Override
	public final double toDouble() {
		return Convert.toDouble(value);
	}

	@Override
	public final double toDoubleWith(ValueContext context) {
		return toDouble();
	}
	
	@Override
	public Color toColor(StyleContext style) {
		// Plain numbers carry no color, so this returns an empty color.
		return Color.empty();
	}
	
	@Override
	public final void noOp(int index) { }

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		NumberValue that = com.aspose.slides.internal.runtime.TypeHelper.asType(other, NumberValue.class);
		if (that == null) {
			return false;
		}
		return ObjectUtil.areEqual(value, that.value);
	}
	
	@Override
	public final boolean isSpecified() {
		return true;
	}

	@Override
	public final int toInt() {
		return com.aspose.slides.internal.runtime.TypeHelper.unbox(value, int.class).intValue();
	}
	
	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public Object getRawValue() {
		return value;
	}
	
	@Override
	public final int getTypeCode() {
		return 0;
	}
	
	@Override
	public final int toIntWith(ValueContext context) {
		return toInt();
	}

	@Override
	public NumericValue toNumber() {
		return this;
	}

	public static class PositiveIntConverter extends ConverterBase implements Cloneable
	{
		public PositiveIntConverter(int id) {
			super(id);
		}

		@Override
		public MeasureValue convert(MeasureValue source, PropertyMap properties, LayoutContext context) {
			if (com.aspose.slides.internal.runtime.TypeHelper.isType(source, TaggedValue.class)) {
				return AutoValue.of(source);
			}
			Object val = source.getValue();
			if (val != null) {
				// The payload is converted to float and rounded half-to-even, and any result of
				// zero or below becomes 1. Example: 2.5 gives 2, 3.5 gives 4, 0.4 gives 0 and so
				// 1, and -3 gives 1.
				int res = com.aspose.slides.internal.runtime.TypeHelper.castToInt(MathUtil.roundHalfEven(Convert.toSingle(val)), 14);
				return NumberValue.fromInt(res <= 0 ? 1 : res);
			}
			return convertDefault(source, properties, context);
		}
	}
	
	public static class DoubleConverter extends ConverterBase implements Cloneable
	{
		public DoubleConverter(int id) {
			super(id);
		}

		@Override
		public MeasureValue convert(MeasureValue source, PropertyMap properties, LayoutContext context) {
			// Numbers that are already wrapped pass through unchanged; other payloads are unboxed
			// to double and wrapped, and only a null payload reaches the base default.
			if (com.aspose.slides.internal.runtime.TypeHelper.isType(source, NumberValue.class)) {
				return source;
			}
			if (com.aspose.slides.internal.runtime.TypeHelper.isType(source, TaggedValue.class)) {
				return AutoValue.of(source);
			}
			Object res = source.getValue();
			if (res != null) {
				return NumberValue.fromDouble(com.aspose.slides.internal.runtime.TypeHelper.unbox(res, double.class).doubleValue());
			}
			return convertDefault(source, properties, context);
		}
	}
}
