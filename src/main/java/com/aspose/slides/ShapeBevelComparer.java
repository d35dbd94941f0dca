/*
 * Compares and hashes shape bevels by width, height and bevel type, through the shared INSTANCE.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.Int32Extensions;

public class ShapeBevelComparer extends ComparerBase<IShapeBevel, ShapeBevelComparer>
{
	public static final ShapeBevelComparer INSTANCE = new ShapeBevelComparer();

	/**
	 * The constructor is package-private, so code outside the package uses INSTANCE.
	 */
	ShapeBevelComparer()
	{
	}

	@Override
	protected int computeHashCode(IShapeBevel shapeBevel)
	{
		// Mixes the same three fields that isEqual compares. Int overflow wraps silently.
		int hash = DoubleUtil.doubleHash(shapeBevel.getWidth()) - 324743029;
		hash = hash * 486187739 + DoubleUtil.doubleHash(shapeBevel.getHeight());
		return hash * 486187739 + Int32Extensions.intHash(shapeBevel.getBevelType());
	}

	@Override
	protected boolean isEqual(IShapeBevel shapeBevel1, IShapeBevel shapeBevel2)
	{
		// All three fields must agree for a match; any enabled or effective flag of the bevel is
		// not compared.
		if (ExceptionHandler.doublesEqual(shapeBevel1.getWidth(), shapeBevel2.getWidth()) && ExceptionHandler.doublesEqual(shapeBevel1.getHeight(), shapeBevel2.getHeight()) && shapeBevel1.getBevelType() == shapeBevel2.getBevelType())
		{
			return true;
		}
		return false;
	}
}
