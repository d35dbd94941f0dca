/*
 * Stores a 32-bit packed value in a long, starting at 0xFFFFFFFF, which the serializer treats as
 * unset. setPackedValue stores the value and notifies only when it differs, and notification
 * reaches the owner only if that owner is a PVIObject.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.runtime.TypeHelper;

public class PortionFormatWrapper extends ChartLayoutBase
{
	private long packedValue = 0xFFFFFFFFL;
	private IBasePortionFormat basePortionFormat;

	public PortionFormatWrapper(IBasePortionFormat portionFormat) {
		basePortionFormat = portionFormat;
	}

	private void notifyOwner()
	{
		if (TypeHelper.isInstanceOf(basePortionFormat, PVIObject.class))
		{
			((PVIObject)basePortionFormat).getChangeNotifier().notifyChanged();
		}
	}

	public final long getPackedValue()
	{
		return packedValue;
	}
	public final void setPackedValue(long value)
	{
        if (!ExceptionHandler.areEqual(TypeHelper.box(packedValue, 10), TypeHelper.box(value, 10)))
        {
            packedValue = value;
            notifyOwner();
        }
	}
}
