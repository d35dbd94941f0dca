/*
 * Unlike DataLabelEnumerator, next moves the index forward and hasNext only peeks at currentIndex
 * + 1, so hasNext can be called repeatedly without skipping labels.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

/** Enumerates the data labels of a data point collection. */
public class DataLabelIterator implements IGenericEnumerator {
	private int currentIndex;
	private IChartDataPointCollection dataPoints;

	DataLabelIterator(IChartDataPointCollection data) {
		currentIndex = -1;

		dataPoints = data;
	}

	@Override
	public final void dispose() {
	}

	public final IDataLabel advanceLabel() {
		try {
			// The pre-increment makes the first call read index 0; past the end the index stays
			// advanced and the range error becomes InvalidOperationException.
			return dataPoints.get_Item(++currentIndex).getLabel();
		} catch (IndexOutOfRangeException ex) {
			throw new InvalidOperationException();
		}
	}

	@Override
	public final boolean hasNext() {
		return currentIndex + 1 < dataPoints.size();
	}

	@Override
	public Object next()
	{
		return advanceLabel();
	}

	@Override
	public void remove()
	{
		throw new java.lang.UnsupportedOperationException();
	}

	@Override
	public final void reset() {
		currentIndex = -1;
	}
}
