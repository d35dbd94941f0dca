/*
 * Yields a single data point value once. The first hasNext call reports either its string, read
 * directly or after resolving it against the coordinate source, or its resolved number as a
 * double. Every later hasNext returns false and clears both results until reset is called.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.Operators;

public class SeriesValueIterator implements IStringDoubleEnumerator {
	private double value;
	private void setValue(double value) {
		this.value = value;
	}
	private String stringValue;
	private void setStringValue(String value) {
		stringValue = value;
	}
	private boolean done;
	private DataPointValue current = new DataPointValue();
	private ResolveContext coordinateSource;

	public SeriesValueIterator(DataPointValue seriesValue, ResolveContext coordinateSource) {
		// Reset runs before the copy so the value starts as NaN and the name as null.
		reset();
		seriesValue.copyTo(current);
		this.coordinateSource = coordinateSource;
	}

	@Override
	public final void dispose() {
	}

	@Override
	public final String getCurrentName() {
		return stringValue;
	}

	@Override
	public final boolean hasNext() {
		if (done) {
			setValue(Float.NaN);
			setStringValue(null);

			return false;
		}

		// Value type 3 holds a string
		if (current.getValueType() == 3) {
			setStringValue((String) current.getBoxedValue());
			done = true;
			return true;
		}
		else {
			final DataPointValue resolved = current.resolve(coordinateSource).getResolvedValue();

			int type = resolved.getValueType();
			Object boxedValue = resolved.getBoxedValue();
			if (type == 3) {
				setStringValue((String) boxedValue);
			}
			else {
				// A numeric result leaves the name null, and a string result leaves the value at
				// NaN, which next and getValue then return.
				setValue(Operators.unbox(boxedValue, double.class).doubleValue());
			}

			done = true;

			return true;
		}
	}

	public Double getValue() {
		return value;
	}

	@Override
	public Object next() {
		return getValue();
	}

	@Override
	public final void reset() {
		setValue(Float.NaN);
		setStringValue(null);
		done = false;
	}
}
