/*
 * Decides glow equality and hashing from the radius and the color, handing the color part to
 * ColorFormatComparer.INSTANCE; callers share the single INSTANCE.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.DoubleUtil;

public class GlowComparer extends EqualityComparerBase<IGlow, GlowComparer> 
{
	GlowComparer()
	{
	}

	@Override
	protected int getHashCode(IGlow glow)
	{
		int h = DoubleUtil.doubleHash(glow.getRadius());
		// Offsets and multiplies the radius hash before adding the color hash, so both parts
		// affect the result.
		h = (h - 324743029) * 486187739;
		h += ColorFormatComparer.INSTANCE.getHash(glow.getColor());
		return h;
	}
	
	@Override
	protected boolean areEqual(IGlow glow1, IGlow glow2)
	{
		return ExceptionHandler.doubleEquals(glow1.getRadius(), glow2.getRadius())
			   && ColorFormatComparer.INSTANCE.equals(glow1.getColor(), glow2.getColor());
	}

	public static final GlowComparer INSTANCE = new GlowComparer();
}
