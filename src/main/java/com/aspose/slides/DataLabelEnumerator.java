/*
 * Walks a data point collection by index and hands out each point's label. hasNext does the
 * advancing, so next and getCurrentLabel only read the current slot. Each next must follow a true
 * hasNext, and reset returns to the state before the first element.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

public class DataLabelEnumerator implements IGenericEnumerator
{
	private int currentIndex = -1;
	private IChartDataPointCollection dataPoints;

	DataLabelEnumerator(IChartDataPointCollection data)
	{
		dataPoints = data;
	}

	@Override
	public final void dispose()
	{
	}

	public final IDataLabel getCurrentLabel()
	{
		try
		{
			// Before the first hasNext the index is -1, and an out-of-range index is reported as
			// InvalidOperationException.
			return dataPoints.get_Item(currentIndex).getLabel();
		}
		catch (IndexOutOfRangeException indexOutOfRangeException)
		{
			throw new InvalidOperationException();
		}

	}

	// Advances to the next data point and reports whether it exists.
	@Override
	public final boolean hasNext()
	{
		return ++currentIndex < dataPoints.size();
	}

	@Override
	public Object next()
	{
		return getCurrentLabel();
	}

	@Override
	public void remove()
	{
		throw new java.lang.UnsupportedOperationException();
	}

	@Override
	public final void reset()
	{
		currentIndex = -1;
	}
}
