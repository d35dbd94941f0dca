/*
 * Wraps a TaggedValue as a numeric measure whose number, int and type-code conversions all yield
 * 0, while equality, hash, raw value, code and description come from the wrapped value; the
 * converters in NumberValue use it for tagged inputs.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.util.ObjectUtil;
import com.aspose.slides.internal.values.NumericValue;
import com.aspose.slides.internal.values.ValueContext;

public class AutoValue extends MeasureValue implements NumericValue
{
	private static ValueCache cache = new ValueCache();
	private TaggedValue value;
	
	private AutoValue(MeasureValue source) {
		value = (TaggedValue)source;
	}
	
	public static AutoValue of(MeasureValue source) {
		// Both this cast and the constructor's need a TaggedValue, so any other MeasureValue
		// throws ClassCastException; the shown converters call this only after checking the
		// input's type.
		return (AutoValue)cache.intern(new AutoValue((TaggedValue)source));
	}

	@Override
	public final double toDouble() {
		return 0;
	}

	@Override
	public final double toDoubleWith(ValueContext context) {
		return 0;
	}

	@Override
	public final void noOp(int index) { }

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		AutoValue that = com.aspose.slides.internal.runtime.TypeHelper.asType(other, AutoValue.class);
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
		return 0;
	}
	
	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public Object getRawValue() {
		return value.getRawValue();
	}

	@Override
	public final int getTypeCode() {
		return 0;
	}
	
	@Override
	public final int toIntWith(ValueContext context) {
		return 0;
	}

	@Override
	public String describe() {
		return value.toString();
	}

	@Override
	public int getCode() {
		return value.getCode();
	}

	@Override
	public NumericValue toNumber() {
		return this;
	}
}
