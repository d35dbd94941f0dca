/*
 * Splits a stream of numbers, fed one value at a time through add, into a group of left segments
 * and a group of right segments.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.internal.runtime.TypeHelper;
import java.util.Arrays;

public class SegmentBuffer
{
	private double[][] rightData;
	public final double[][] getRightData()
	{
		return rightData;
	}
	
	private double[][] leftData;
	public final double[][] getLeftData()
	{
		return leftData;
	}
	
	private boolean closed = false;
	public final void resetClosed()
	{
		closed = false;
	}
	
	private int index;
	private int leftCount;
	private int rightCount;
	
	/**
	 * The stream is a left count, then the left values, then a right count, then the right values.
	 * A negative value ends its segment and is stored as its absolute value. For 2, 1, -2, 3, 4,
	 * -5, leftData becomes [[1,2],[3,4,5]]. Values after the last right segment are ignored.
	 */
	public final void add(double pt)
	{
		if (leftData == null)
		{
			// The first value gives the number of left segments
			leftCount = TypeHelper.castToInt(pt, 14);
			leftData = new double[leftCount][];
		}
		else if (leftCount > 0)
		{
			// Length minus the remaining count picks the segment being filled: with 2 segments,
			// slot 0 first, then slot 1.
			leftData[leftData.length - leftCount] = append(leftData[leftData.length - leftCount], index++, MathUtil.abs(pt));
			if (pt < 0)
			{
				leftCount--;
			}
			else
			{
				return;
			}
			// The next segment starts writing at position 0.
			index = 0;
		}
		else if (rightData == null)
		{
			// The next value gives the number of right segments
			rightCount = TypeHelper.castToInt(pt, 14);
			rightData = new double[rightCount][];
		}
		else if (rightCount > 0)
		{
			rightData[rightData.length - rightCount] = append(rightData[rightData.length - rightCount], index++, MathUtil.abs(pt));
			if (pt < 0)
			{
				rightCount--;
			}
			else
			{
				return;
			}
			index = 0;
		}
	}
	
	/**
	 * A null segment starts with i + 1 slots; an existing one is grown to i + 1 slots only when i
	 * reaches its end.
	 */
	private static double[] append(double[] seg, int i, double v)
	{
		if (seg == null)
		{
			seg = new double[i + 1];
		}
		else if (seg.length <= i)
		{
			seg = Arrays.copyOf(seg, i + 1);
		}
		seg[i] = v;
		return seg;
	}
}
