/*
 * Counts down from a start value, returning each new value and stopping at zero.
 */
package com.aspose.slides.internal.fo;

public class CountdownCounter
{
	private int remaining;

	public CountdownCounter(int count)
	{
		remaining = count;
	}

	public final int decrement()
	{
		if (remaining > 0)
		{
			return --remaining;
		}
		else
		{
			return 0;
		}
	}
}
