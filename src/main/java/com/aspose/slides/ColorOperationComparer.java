/*
 * Treats two color operations as equal when their operation types match and their float parameters
 * are equal under singleEquals.
 */
package com.aspose.slides;

public class ColorOperationComparer
	extends EqualityComparerBase<IColorOperation, ColorOperationComparer>
{
	ColorOperationComparer()
	{
	}

	public static final ColorOperationComparer INSTANCE =
		new ColorOperationComparer();

	@Override
	protected int computeHash (IColorOperation c)
	{
		int hash0 = com.aspose.slides.ms.System.EnumUtil.getHashCode(c.getOperationType());
		int hash1 = com.aspose.slides.ms.System.SingleUtil.getHashCode (c.getParameter ());
		// The type hash is offset and multiplied before the parameter hash is added, so one
		// parameter under two types usually hashes differently; overflow wraps.
		return (hash0 - 324743029) * 486187739 + hash1;
	}

	@Override
	protected boolean areEqual (IColorOperation a, IColorOperation b)
	{
		return a.getOperationType() == b.getOperationType() &&
			   com.aspose.slides.internal.markup.ExceptionHandler.singleEquals (a.getParameter(), b.getParameter());
	}
}
