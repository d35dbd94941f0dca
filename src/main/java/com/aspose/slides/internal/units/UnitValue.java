/*
 * Stores a length as a whole number of millipoints, converting from px, in, cm, mm, pt, pc or mpt
 * on creation. Every numeric read returns that integer, and equality and hash depend on it alone.
 */
package com.aspose.slides.internal.units;

import com.aspose.slides.internal.values.ValueContext;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Int32Helper;

public class UnitValue extends UnitBase
{
	private static ValueCache cache = new ValueCache();
	public static UnitValue zero = new UnitValue(0.0, "mpt", 1.0f);
	private int mpt;

	private UnitValue(double value, String unit, float scale) {
		mpt = toMpt(value, unit, scale);
	}
	
	public static UnitValue fromMpt(double value) {
		return of(value, "mpt", 1);
	}

	public static UnitValue fromUnit(double value, String unit) {
		return of(value, unit, 1);
	}

	public static UnitValue of(double value, String unit, float scale) {
		// Any zero value returns the shared zero instance, whatever the unit.
		if (value == 0) {
			return zero;
		}
		return (UnitValue)cache.intern(new UnitValue(value, unit, scale));
	}
	
	/**
	 * Example: 1 in gives 72000, 2.5 pt gives 2500, and 3 px at scale 2 gives 6000. An
	 * unrecognised unit gives 0, which still equals zero because equality compares only
	 * millipoints.
	 */
	private static int toMpt(double value, String unit, float scale) {
		if (StringUtil.equal(unit, "px")) {
			value *= scale * 1000;
		} else if (StringUtil.equal("in", unit)) {
			value *= 72000;
		} else if (StringUtil.equal("cm", unit)) {
			value *= 28346.4567;
		} else if (StringUtil.equal("mm", unit)) {
			value *= 2834.64567;
		} else if (StringUtil.equal("pt", unit)) {
			value *= 1000;
		} else if (StringUtil.equal("pc", unit)) {
			value *= 12000;
		} else if (StringUtil.equal("mpt", unit)) {
			// already in millipoints
			;
		} else {
			value = 0;
		}
		return com.aspose.slides.internal.runtime.TypeHelper.castToInt(value, 14);
	}

	@Override
	public double toDouble() {
		return mpt;
	}

	@Override
	public double toDoubleWith(ValueContext context) {
		return mpt;
	}

	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (this == other) {
			return true;
		}
		UnitValue that = com.aspose.slides.internal.runtime.TypeHelper.asType(other, UnitValue.class);
		if (that != null && that.mpt == mpt) {
			return result;
		}
		return false;
	}
	
	@Override
	public boolean isSpecified() {
		return true;
	}
	
	@Override
	public int toInt() {
		return mpt;
	}

	@Override
	public int hashCode() {
		return mpt;
	}

	@Override
	public int toIntWith(ValueContext context) {
		return mpt;
	}

	@Override
	public String toString() {
		// Example: 2500 millipoints prints as "2500mpt".
		return StringUtil.concat(Int32Helper.toString(mpt), "mpt");
	}
}
