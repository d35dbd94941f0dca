package com.aspose.slides.internal.units;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.style.StyleContext;
import com.aspose.slides.internal.values.LengthValue;
import com.aspose.slides.internal.values.NumericValue;

/**
 * A property value. Each kind of value answers the reads that fit it; the others give null
 * (getCode 0, toColor the empty colour).
 */
public class MeasureValue
{
	/** What a property holds when nothing sets it and a value is asked for; its converter computes it. */
	public static final MeasureValue AUTO = new MeasureValue();

	protected MeasureValue() {
	}

	/** The keyword code; 0 when the value is no keyword. */
	public int getCode() {
		return 0;
	}

	/** The number; null when the value is no number. */
	public Object getValue() {
		return null;
	}

	public Object getRawValue() {
		return this;
	}

	public String describe() {
		return toString();
	}

	public NumericValue toNumber() {
		return null;
	}

	public LengthValue toUnitValue() {
		return null;
	}

	public Color toColor(StyleContext style) {
		return Color.empty();
	}

	public BrushValue toBrush() {
		return null;
	}

	public boolean needsComputation() {
		return this == AUTO;
	}
}
